/*
 * Holds back an image request until its ImageView has a nonzero laid-out size, then sizes the
 * request to that view and starts loading into it. The constructor registers the listener for
 * pre-draw passes. onPreDraw checks the size on each pass and unregisters once the request fires.
 * cancel drops the callback and unregisters early. The view is held weakly, so once it is
 * collected the listener does nothing.
 */
package com.solrerio;

import android.view.ViewTreeObserver;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

public class ImagePreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public ImageCallback callback;
    public final ImageRequest target;
    public final WeakReference<ImageView> viewRef;

    public ImagePreDrawListener(ImageRequest imageRequest, ImageView imageView, ImageCallback imageCallback) {
        this.target = imageRequest;
        this.viewRef = new WeakReference<>(imageView);
        this.callback = imageCallback;
        imageView.getViewTreeObserver().addOnPreDrawListener(this);
    }

    public void cancel() {
        this.callback = null;
        ImageView imageView = this.viewRef.get();
        if (imageView != null) {
            ViewTreeObserver viewTreeObserver = imageView.getViewTreeObserver();
            if (viewTreeObserver.isAlive()) {
                viewTreeObserver.removeOnPreDrawListener(this);
            }
        }
    }

    /**
     * Always returns true, so the pending frame still draws whether or not the request was
     * started.
     */
    @Override
    public boolean onPreDraw() {
        ImageView imageView = this.viewRef.get();
        if (imageView == null) {
            return true;
        }
        ViewTreeObserver viewTreeObserver = imageView.getViewTreeObserver();
        if (!viewTreeObserver.isAlive()) {
            return true;
        }
        int width = imageView.getWidth();
        int height = imageView.getHeight();
        // Wait until the view has been laid out with a real size.
        if (width > 0 && height > 0) {
            // Removing the listener first makes the request fire once; without it every later
            // frame would resize and reload the image.
            viewTreeObserver.removeOnPreDrawListener(this);
            ImageRequest imageRequest = this.target;
            imageRequest.prepare();
            imageRequest.resize(width, height);
            imageRequest.into(imageView, this.callback);
        }
        return true;
    }
}

/*
 * Makes a blurred, scaled copy of a bitmap on a background thread and hands it back as a
 * BitmapDrawable on the main thread. Resources are captured at construction, and the Context is
 * only weakly held. loadAndDisplay queues the work on a shared thread pool and posts the callback
 * through a main-looper Handler.
 */
package com.solrerio;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BitmapLoader {
    /**
     * Shared by every loader; the cached pool creates threads on demand and reuses idle ones.
     */
    public static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    public final Bitmap bitmap;
    public final WeakReference<Context> contextRef;
    public final Callback callback;
    public final Resources resources;
    public final CropSettings transformation;

    public interface Callback {
        void onBitmapLoaded(BitmapDrawable bitmapDrawable);
    }

    public BitmapLoader(Context context, Bitmap bitmap, CropSettings bitmapTransformation, Callback callback) {
        resources = context.getResources();
        transformation = bitmapTransformation;
        this.callback = callback;
        this.contextRef = new WeakReference<>(context);
        this.bitmap = bitmap;
    }

    public void loadAndDisplay() {
        EXECUTOR.execute(new Runnable() {

            @Override
            public void run() {
                // get() yields null once the Context has been garbage-collected, and that value is
                // passed to the blur helper as is.
                Context context = (Context) BitmapLoader.this.contextRef.get();

                final BitmapDrawable drawable = new BitmapDrawable(resources,
                        BitmapBlurUtils.createBlurredScaledBitmap(context, bitmap, transformation));

                // With no callback the blur still runs and the drawable is discarded.
                if (callback != null) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onBitmapLoaded(drawable);
                        }
                    });
                }
            }
        });
    }
}

/*
 * Base class for a Picasso image request whose target is held only weakly, so the target can be
 * garbage-collected while a load is pending. Subclasses supply complete and error. The class
 * itself carries the request, target size, placeholder resource or drawable, cache key, tag, and
 * the cancel and retry flags.
 */
package com.solrerio;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.Picasso;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public abstract class PicassoRequestTarget<T> {

    public final Object tag;
    public final String key;
    public final int targetWidth;
    public final boolean skipFade;
    public final int targetHeight;
    public final int resourceId;
    public final Drawable drawable;
    public final WeakReference<T> target;
    public final Picasso picasso;
    public final ImageRequest request;
    /**
     * Set only by cancel(); nothing shown here clears it once set.
     */
    public boolean cancelled;
    public boolean retrying;

    public PicassoRequestTarget(Picasso picasso, T t, ImageRequest imageRequest, int i, int i2, int i3, Drawable drawable, String str, Object obj, boolean z) {
        this.picasso = picasso;
        this.request = imageRequest;
        // A null target stays null instead of being wrapped. Otherwise the reference registers
        // with Picasso's referenceQueue and keeps a pointer back to this request, so a queued
        // reference still leads to its request after the target is collected.
        this.target = t == null ? null : new TargetReference<>(this, t, picasso.referenceQueue);
        this.targetWidth = i;
        this.targetHeight = i2;
        this.skipFade = z;
        this.resourceId = i3;
        this.drawable = drawable;
        this.key = str;
        // Falls back to this target itself when no tag was given.
        this.tag = obj != null ? obj : this;
    }

    public abstract void error();

    public void cancel() {
        this.cancelled = true;
    }

    public abstract void complete(Bitmap bitmap, Picasso.LoadedFrom loadedFrom);

    public String getKey() {
        return this.key;
    }

    public int getTargetWidth() {
        return this.targetWidth;
    }

    public int getTargetHeight() {
        return this.targetHeight;
    }

    public Picasso getPicasso() {
        return this.picasso;
    }

    public Picasso.Priority getPriority() {
        return this.request.priority;
    }

    public ImageRequest getRequest() {
        return this.request;
    }

    public Object getTag() {
        return this.tag;
    }

    /**
     * Returns null both when no target was given and when the weakly held target has already been
     * collected.
     */
    public T getTarget() {
        WeakReference<T> weakReference = this.target;
        if (weakReference == null) {
            return null;
        }
        return weakReference.get();
    }

    /**
     * Weak reference that also records the request owning its referent.
     */
    public static class TargetReference<M> extends WeakReference<M> {
        public final PicassoRequestTarget owner;

        public TargetReference(PicassoRequestTarget picassoRequestTarget, M m, ReferenceQueue<? super M> referenceQueue) {
            super(m, referenceQueue);
            this.owner = picassoRequestTarget;
        }
    }

    public boolean isCancelled() {
        return this.cancelled;
    }

    public boolean isRetrying() {
        return this.retrying;
    }
}

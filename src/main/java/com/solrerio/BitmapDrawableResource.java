/*
 * Lets a Bitmap resource be served where a BitmapDrawable resource is wanted. Instances come from
 * the constructor or from obtain, which turns a null bitmap resource into a null result. After
 * construction both fields are fixed, and each drawable wraps whatever the wrapped resource's get
 * returns.
 */
package com.solrerio;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import com.google.common.base.Preconditions;

/**
 * A BitmapDrawable resource over a Bitmap resource; the drawable is made on each get and the
 * bitmap resource's size and recycling are handed on.
 */
public final class BitmapDrawableResource implements GlideResource<BitmapDrawable> {
    public final Resources resources;
    public final GlideResource<Bitmap> bitmapResource;

    public BitmapDrawableResource(Resources resources, GlideResource<Bitmap> bitmapResource) {
        // checkNotNull throws NullPointerException for a null argument, so a constructed instance
        // never holds a null field.
        this.resources = Preconditions.checkNotNull(resources);
        this.bitmapResource = Preconditions.checkNotNull(bitmapResource);
    }

    public static GlideResource<BitmapDrawable> obtain(Resources resources, GlideResource<Bitmap> bitmapResource) {
        // Unlike the constructor, a null bitmap resource yields null here instead of an exception;
        // a null resources argument still throws.
        if (bitmapResource == null) {
            return null;
        }
        return new BitmapDrawableResource(resources, bitmapResource);
    }

    @Override
    public Class<BitmapDrawable> getResourceClass() {
        return BitmapDrawable.class;
    }

    @Override
    public BitmapDrawable get() {
        return new BitmapDrawable(this.resources, this.bitmapResource.get());
    }

    @Override
    public int getSize() {
        return this.bitmapResource.getSize();
    }

    @Override
    public void recycle() {
        // Drawables already returned by get wrap the bitmap of the resource released here.
        this.bitmapResource.recycle();
    }
}

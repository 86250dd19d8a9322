/*
 * Wraps a Bitmap resource as a BitmapDrawable resource, pairing it with the Resources given at
 * construction. The request options play no part in the result.
 */
package com.solrerio;

import com.bumptech.glide.load.Options;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import com.google.common.base.Preconditions;

public class BitmapDrawableTranscoder implements ResourceTransformer<Bitmap, BitmapDrawable> {
    public final Resources resources;

    public BitmapDrawableTranscoder(Resources resources2) {
        // Checks the Resources here, at construction, rather than when transform first uses it.
        Preconditions.checkNotNull(resources2);
        this.resources = resources2;
    }

    @Override
    public GlideResource<BitmapDrawable> transform(GlideResource<Bitmap> resource3, Options requestOptions) {
        return BitmapDrawableResource.obtain(this.resources, resource3);
    }
}

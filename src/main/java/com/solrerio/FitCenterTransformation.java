/*
 * Glide bitmap transformation that scales an image to fit inside the requested size through
 * TransformationUtils.fitCenter. Every instance is interchangeable: equals accepts any instance,
 * and both hashCode and the disk cache key come from one fixed class-name string, so instances
 * share cached results.
 */
package com.solrerio;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import android.graphics.Bitmap;

import java.security.MessageDigest;

public class FitCenterTransformation extends BitmapTransformation {
    public static final byte[] FIT_CENTER_ID = "com.bumptech.glide.load.resource.bitmap.FitCenter".getBytes(Key.CHARSET);

    @Override
    public boolean equals(final Object o) {
        return o instanceof FitCenterTransformation;
    }

    @Override
    public int hashCode() {
        return "com.bumptech.glide.load.resource.bitmap.FitCenter".hashCode();
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.fitCenter(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public void updateDiskCacheKey(final MessageDigest messageDigest) {
        // Writes the same bytes for every instance, which keeps the disk cache key consistent with
        // equals and hashCode.
        messageDigest.update(FIT_CENTER_ID);
    }
}

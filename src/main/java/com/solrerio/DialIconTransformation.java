/*
 * A Glide transformation that circle-crops the loaded bitmap to the requested output size, taking
 * the result bitmap from the pool.
 */
package com.solrerio;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Crops an icon to the circle that each hour position of the notification dial shows.
 */
public class DialIconTransformation extends BitmapTransformation {
    private static final String ID = "com.solrerio.DialIconTransformation";
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
    }

    /**
     * The class has no state, so any two instances are equal; with the constant hash code, Glide
     * sees them as one transformation in its memory cache keys.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof DialIconTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    /**
     * The fixed ID bytes keep disk cache entries of this transformation apart from those of other
     * transformations of the same source.
     */
    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }
}

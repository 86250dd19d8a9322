/*
 * Lets Glide decode a FrameDecoder into a Bitmap by taking its current frame and wrapping it in a
 * BitmapResource bound to the pool, so recycling the resource hands the bitmap back to that pool.
 */
package com.solrerio;

import android.graphics.Bitmap;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

public final class GifFrameResourceDecoder implements ResourceDecoder<FrameDecoder, Bitmap> {
    public final BitmapPool bitmapPool;

    public GifFrameResourceDecoder(BitmapPool bitmapPool2) {
        this.bitmapPool = bitmapPool2;
    }

    @Override
    public Resource<Bitmap> decode(FrameDecoder frameDecoder, int i, int i2, Options requestOptions) {
        // Requested width, height and options are ignored; the frame from getFrame is wrapped with
        // the pool as is.
        return BitmapResource.obtain(frameDecoder.getFrame(), this.bitmapPool);
    }

    @Override
    public boolean handles(FrameDecoder frameDecoder, Options requestOptions) {
        // Accepts every decoder under any options, so it never declines a source.
        return true;
    }
}

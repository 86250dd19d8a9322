package com.solrerio;

import android.graphics.Bitmap;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide's request options with the short setters the app calls; each hands on to Glide's own and
 * keeps the chain typed as pw.
 */
public class pw extends RequestOptions {

    /** diskCacheStrategy */
    public pw a(DiskCacheStrategy strategy) {
        return (pw) diskCacheStrategy(strategy);
    }

    /** skipMemoryCache */
    public pw a(boolean skip) {
        return (pw) skipMemoryCache(skip);
    }

    /** transform: the bitmap transformation applied to the loaded image. */
    public pw a(Transformation<Bitmap> transformation) {
        return (pw) transform(transformation);
    }
}

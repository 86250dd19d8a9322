package com.solrerio;

import android.graphics.Bitmap;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide's request options with the setters under the names the app calls; each hands on to Glide's
 * own and keeps the chain typed as ImageOptions.
 */
public class ImageOptions extends RequestOptions {

    /** skipMemoryCache: true keeps the result out of the memory cache. */
    public ImageOptions withSkipMemoryCache(boolean z) {
        return (ImageOptions) skipMemoryCache(z);
    }

    /** diskCacheStrategy */
    public ImageOptions withDiskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return (ImageOptions) diskCacheStrategy(diskCacheStrategy);
    }

    /** transform: the bitmap transformation applied to the loaded image. */
    public ImageOptions withTransform(Transformation<Bitmap> transformation) {
        return (ImageOptions) transform(transformation);
    }

    public static ImageOptions withType(Class<?> cls) {
        return (ImageOptions) new ImageOptions().decode(cls);
    }
}

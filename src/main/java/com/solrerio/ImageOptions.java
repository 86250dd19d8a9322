package com.solrerio;

public class ImageOptions extends jw<ImageOptions> {
    public static ImageOptions centerCropOptions;
    public static ImageOptions noAnimationOptions;

    // cached shared instances, created on first use
    public static ImageOptions withAnimation(boolean z) {
        if (z) {
            if (centerCropOptions == null) {
                // Both cached instances are built the same way and differ only in the boolean
                // passed to a.
                centerCropOptions = new ImageOptions().a(true).a();
            }
            return centerCropOptions;
        }
        if (noAnimationOptions == null) {
            noAnimationOptions = new ImageOptions().a(false).a();
        }
        return noAnimationOptions;
    }

    public static ImageOptions withSource(nq diskCacheStrategy) {
        // Unlike withAnimation, these factories build a fresh instance on every call.
        return new ImageOptions().a(diskCacheStrategy);
    }

    public static ImageOptions withTransform(hp cacheKey) {
        return new ImageOptions().a(cacheKey);
    }

    public static ImageOptions withType(Class<?> cls) {
        return new ImageOptions().a(cls);
    }
}

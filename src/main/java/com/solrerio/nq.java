package com.solrerio;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * The disk cache strategy that picture loads ask for: a is no disk caching, as the profile
 * picture loads that read a freshly picked image use it.
 */
public final class nq {
    public static final DiskCacheStrategy a = DiskCacheStrategy.NONE;

    private nq() {
    }
}

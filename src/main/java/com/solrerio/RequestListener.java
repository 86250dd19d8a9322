package com.solrerio;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

/**
 * Called with the outcome of a load: the GlideException on failure, or the resource and its
 * DataSource on success.
 */
public interface RequestListener<R> {
    boolean onLoadFailed(GlideException glideException, Object obj, RequestTarget<R> requestTarget, boolean z);

    boolean onResourceReady(R r, Object obj, RequestTarget<R> requestTarget, DataSource dataSource, boolean z);
}

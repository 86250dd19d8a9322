/*
 * Receives an image load's outcome in Glide types: a GlideException on failure, or the resource
 * and its DataSource on success.
 */
package com.solrerio;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;

public interface RequestListener<R> {
    boolean onLoadFailed(GlideException glideException, Object obj, Target<R> requestTarget, boolean z);

    boolean onResourceReady(R r, Object obj, Target<R> requestTarget, DataSource dataSource, boolean z);
}

package com.solrerio;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Glide's request listener with its two callbacks under the short name a, as the adapters write
 * them; Glide's own callbacks hand on to them.
 */
public interface ow<R> extends RequestListener<R> {
    /** The resource is ready; true means the listener has shown it itself. */
    boolean a(R resource, Object model, Target<R> target, DataSource dataSource, boolean isFirstResource);

    /** The load failed; true means the listener has handled the failure itself. */
    boolean a(GlideException e, Object model, Target<R> target, boolean isFirstResource);

    @Override
    default boolean onResourceReady(R resource, Object model, Target<R> target, DataSource dataSource, boolean isFirstResource) {
        return a(resource, model, target, dataSource, isFirstResource);
    }

    @Override
    default boolean onLoadFailed(GlideException e, Object model, Target<R> target, boolean isFirstResource) {
        return a(e, model, target, isFirstResource);
    }
}

/*
 * Converts a Glide resource of type Z into one of type R, using the request options.
 */
package com.solrerio;

import com.bumptech.glide.load.Options;


public interface ResourceTransformer<Z, R> {
    GlideResource<R> transform(GlideResource<Z> resource3, Options requestOptions);
}

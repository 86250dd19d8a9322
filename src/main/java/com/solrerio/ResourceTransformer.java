package com.solrerio;

import com.bumptech.glide.load.Options;


/**
 * Turns a resource of one type into another under the given request options.
 */
public interface ResourceTransformer<Z, R> {
    Resource3<R> transform(Resource3<Z> resource3, Options requestOptions);
}

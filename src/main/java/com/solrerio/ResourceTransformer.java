package com.solrerio;


/**
 * Turns a resource of one type into another under the given request options.
 */
public interface ResourceTransformer<Z, R> {
    Resource3<R> transform(Resource3<Z> resource3, RequestOptions requestOptions);
}

/*
 * Creates an EngineKey by passing a model, a cache key, two ints, a transformation map, two
 * classes and options straight to its constructor, unchanged.
 */
package com.solrerio;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.Transformation;

import java.util.Map;

public class DataRequestFactory {
    public EngineKey createRequest(Object obj, Key cacheKey, int i, int i2, Map<Class<?>, Transformation<?>> map, Class<?> cls, Class<?> cls2, Options requestOptions) {
        return new EngineKey(obj, cacheKey, i, i2, map, cls, cls2, requestOptions);
    }
}

/*
 * Holds the eight inputs of one image load in final fields set once by the constructor. With no
 * equals or hashCode of its own, two keys are equal only when they are the same object.
 */
package com.solrerio;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.Transformation;

import java.util.Map;

/**
 * What one load asks for: the model, its signature, target size, transformations, resource and
 * transcode classes, and options.
 */
public final class EngineKey {
    public final Object model;
    public final Key signature;
    public final int width;
    public final int height;
    public final Map<Class<?>, Transformation<?>> transformations;
    public final Class<?> resourceClass;
    public final Class<?> transcodeClass;
    public final Options options;

    public EngineKey(Object model, Key signature, int width, int height, Map<Class<?>, Transformation<?>> transformations, Class<?> resourceClass, Class<?> transcodeClass, Options options) {
        this.model = model;
        this.signature = signature;
        this.width = width;
        this.height = height;
        // The map is stored as passed, so later changes the caller makes to it show through this
        // key.
        this.transformations = transformations;
        this.resourceClass = resourceClass;
        this.transcodeClass = transcodeClass;
        this.options = options;
    }
}

package com.solrerio;

import java.lang.annotation.Annotation;

import retrofit2.SkipCallbackExecutor;

public final class MarkerAnnotation implements SkipCallbackExecutor {
    public static final SkipCallbackExecutor instance = new MarkerAnnotation();

    /**
     * Prepends the marker unless a SkipCallbackExecutor annotation is already present. Example: two annotations
     * without it give an array of three with the marker first.
     */
    public static Annotation[] withMarkerAnnotation(Annotation[] annotations) {
        if (AnnotationUtils.isAnnotationPresent(annotations, SkipCallbackExecutor.class)) {
            return annotations;
        }
        Annotation[] result = new Annotation[(annotations.length + 1)];
        result[0] = instance;
        System.arraycopy(annotations, 0, result, 1, annotations.length);
        return result;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return SkipCallbackExecutor.class;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof SkipCallbackExecutor;
    }

    /**
     * 0 follows the annotation hash rule for an annotation without members, consistent with equals
     * accepting any SkipCallbackExecutor.
     */
    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public String toString() {
        return "@" + SkipCallbackExecutor.class.getName() + "()";
    }
}

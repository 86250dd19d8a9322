package com.solrerio;

import java.lang.annotation.Annotation;

public final class MarkerAnnotation implements r55 {
    public static final r55 instance = new MarkerAnnotation();

    /**
     * Prepends the marker unless an r55 annotation is already present. Example: two annotations
     * without it give an array of three with the marker first.
     */
    public static Annotation[] withMarkerAnnotation(Annotation[] annotations) {
        if (AnnotationUtils.isAnnotationPresent(annotations, r55.class)) {
            return annotations;
        }
        Annotation[] result = new Annotation[(annotations.length + 1)];
        result[0] = instance;
        System.arraycopy(annotations, 0, result, 1, annotations.length);
        return result;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return r55.class;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof r55;
    }

    /**
     * 0 follows the annotation hash rule for an annotation without members, consistent with equals
     * accepting any r55.
     */
    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public String toString() {
        return "@" + r55.class.getName() + "()";
    }
}

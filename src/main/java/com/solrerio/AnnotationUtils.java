package com.solrerio;

import java.lang.annotation.Annotation;

/** Annotation helpers: isAnnotationPresent tells whether an annotation of the class is present. */
public final class AnnotationUtils {
    private AnnotationUtils() {
    }

    public static boolean isAnnotationPresent(Annotation[] annotations, Class<? extends Annotation> cls) {
        for (Annotation annotation : annotations) {
            if (cls.isInstance(annotation)) {
                return true;
            }
        }
        return false;
    }
}

package com.solrerio;

import java.lang.annotation.Annotation;

/** Annotation helpers under a short name: a tells whether an annotation of the class is present. */
public final class t55 {
    private t55() {
    }

    public static boolean a(Annotation[] annotations, Class<? extends Annotation> cls) {
        for (Annotation annotation : annotations) {
            if (cls.isInstance(annotation)) {
                return true;
            }
        }
        return false;
    }
}

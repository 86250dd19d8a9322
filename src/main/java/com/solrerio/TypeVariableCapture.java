package com.solrerio;

import java.lang.reflect.TypeVariable;

/**
 * Holds a type variable.
 */
public abstract class TypeVariableCapture<T> extends CapturedType<T> {
    /**
     * This field is not set in this class and stays null until assigned.
     */
    public TypeVariable<?> typeVariable;
}

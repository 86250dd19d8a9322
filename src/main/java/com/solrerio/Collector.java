package com.solrerio;

/**
 * emit is offered both with a resume callback and without one.
 */
public interface Collector {
    Object emit(Object value, ResumeCallback<? super VoidResult> callback);

    void emit(Object value);
}

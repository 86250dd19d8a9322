package com.solrerio;

/**
 * Receives values of type T through onUpdate. isActive reports the sink's state.
 */
public interface ActiveSink<T> {
    void onUpdate(T value);

    boolean isActive();
}

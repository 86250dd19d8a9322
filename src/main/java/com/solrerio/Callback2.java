package com.solrerio;

/**
 * Single-method callback that receives one result of type T.
 */
public interface Callback2<T> {

    void onResult(T result);
}

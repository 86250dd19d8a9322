package com.solrerio;

public interface Pool2<T> {
    T acquire();

    boolean release(T instance);
}

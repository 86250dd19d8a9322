/*
 * Pool contract: acquire hands out an instance, and release gives one back and answers with a
 * boolean.
 */
package com.solrerio;

public interface ObjectPool<T> {
    T acquire();

    boolean release(T instance);
}

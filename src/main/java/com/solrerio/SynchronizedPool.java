/*
 * Object pool that runs each acquire and release of SimplePool while holding the same lock object,
 * so callers on different threads never interleave inside the pool.
 */
package com.solrerio;

public class SynchronizedPool<T> extends SimplePool<T> {
    public final Object lock = new Object();

    public SynchronizedPool(int maxPoolSize) {
        super(maxPoolSize);
    }

    @Override
    public T acquire() {
        T t;
        synchronized (this.lock) {
            t = (T) super.acquire();
        }
        return t;
    }

    @Override
    public boolean release(T element) {
        boolean release;
        synchronized (this.lock) {
            release = super.release(element);
        }
        return release;
    }
}

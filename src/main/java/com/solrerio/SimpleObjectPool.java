package com.solrerio;

import androidx.core.util.Pools;

/** Fixed-size Pool the solver copies use, handed on to androidx Pools.SimplePool. */
public class SimpleObjectPool<T> implements Pool<T> {
    private final Pools.SimplePool<T> pool;

    public SimpleObjectPool(int maxPoolSize) {
        this.pool = new Pools.SimplePool<>(maxPoolSize);
    }

    @Override
    public T acquire() {
        return this.pool.acquire();
    }

    @Override
    public boolean release(T instance) {
        return this.pool.release(instance);
    }

    /** Releases the first count instances of the array, as the solver's releaseAll does. */
    @Override
    public void fillArray(T[] out, int count) {
        for (int i = 0; i < count; i++) {
            release(out[i]);
        }
    }
}

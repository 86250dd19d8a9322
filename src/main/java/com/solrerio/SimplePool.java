/*
 * Fixed-capacity LIFO object pool backed by an array. release pushes onto the top, acquire pops
 * the most recently released object or returns null when the pool is empty, and size counts the
 * filled slots. No method is synchronized.
 */
package com.solrerio;

public class SimplePool<T> implements ObjectPool<T> {
    public final Object[] pool;
    public int size;

    public SimplePool(int i) {
        if (i > 0) {
            this.pool = new Object[i];
            return;
        }
        throw new IllegalArgumentException("The max pool size must be > 0");
    }

    public final boolean contains(T t) {
        for (int i = 0; i < this.size; i++) {
            // Compares identity, so an equal but distinct object counts as absent.
            if (this.pool[i] == t) {
                return true;
            }
        }
        return false;
    }

    @Override
    public T acquire() {
        int i = this.size;
        if (i <= 0) {
            return null;
        }
        int i2 = i - 1;
        T t = (T) this.pool[i2];
        Object[] objArr = this.pool;
        // Clears the slot so the pool keeps no reference to the object it hands out.
        objArr[i2] = null;
        this.size = i - 1;
        return t;
    }

    @Override
    public boolean release(T t) {
        // Releasing an object that is already pooled throws; when the pool is full, for example
        // two objects in a pool of capacity 2, the call returns false and the object is not kept.
        if (!contains(t)) {
            int i = this.size;
            Object[] objArr = this.pool;
            if (i >= objArr.length) {
                return false;
            }
            objArr[i] = t;
            this.size = i + 1;
            return true;
        }
        throw new IllegalStateException("Already in the pool!");
    }
}

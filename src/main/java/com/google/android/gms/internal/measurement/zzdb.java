/*
 * Wraps a ValueSupplier so that its get runs at most once per instance, even when several threads
 * call at once, and later calls return the cached result, null included.
 */
package com.google.android.gms.internal.measurement;

import com.solrerio.ValueSupplier;

import java.io.Serializable;

/** Asks a serializable supplier once and keeps its value for later calls. */
public final class zzdb<T> implements ValueSupplier<T>, Serializable {
    private final ValueSupplier<T> delegate;
    /**
     * volatile makes the earlier write of value visible to threads that see true here without the
     * lock; transient means a deserialized copy starts false and asks the delegate again.
     */
    private transient volatile boolean initialized;
    private transient T value;

    public zzdb(ValueSupplier<T> delegate) {
        if (delegate == null) {
            throw new NullPointerException();
        }
        this.delegate = delegate;
    }

    @Override
    public T get() {
        if (!initialized) {
            synchronized (this) {
                if (!initialized) {
                    value = delegate.get();
                    initialized = true;
                }
            }
        }
        return value;
    }
}

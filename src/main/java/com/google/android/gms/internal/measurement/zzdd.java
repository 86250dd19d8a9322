/*
 * Implements ValueSupplier by returning the constructor's value on every get, null included, with
 * no deferred work.
 */
package com.google.android.gms.internal.measurement;

import com.solrerio.ValueSupplier;

import java.io.Serializable;

/** Always supplies the same value. */
public final class zzdd<T> implements ValueSupplier<T>, Serializable {
    private final T value;

    public zzdd(T value) {
        this.value = value;
    }

    @Override
    public T get() {
        return value;
    }
}

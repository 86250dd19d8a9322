/*
 * Wraps a ValueSupplier so that the delegate's result is fetched once and then reused. The first
 * get takes a lock, calls the delegate and caches the result; later calls read the cache without
 * locking. toString shows the delegate until then and the cached value afterwards.
 */
package com.solrerio;

import com.google.common.base.Preconditions;

public final class MemoizingSupplier<T> implements ValueSupplier<T> {
    public volatile ValueSupplier<T> delegate;
    public volatile boolean initialized;
    public T value;

    public MemoizingSupplier(ValueSupplier<T> valueSupplier) {
        Preconditions.checkNotNull(valueSupplier);
        this.delegate = valueSupplier;
    }

    @Override
    public final String toString() {
        Object description = this.delegate;
        if (description == null) {
            String valueText = String.valueOf(this.value);
            // The extra 25 and 19 are the lengths of the fixed text around the value: 24 + 1 and
            // 18 + 1 characters.
            StringBuilder valueBuilder = new StringBuilder(String.valueOf(valueText).length() + 25);
            valueBuilder.append("<supplier that returned ");
            valueBuilder.append(valueText);
            valueBuilder.append(">");
            description = valueBuilder.toString();
        }
        String valueOf = String.valueOf(description);
        StringBuilder stringBuilder = new StringBuilder(String.valueOf(valueOf).length() + 19);
        stringBuilder.append("Suppliers.memoize(");
        stringBuilder.append(valueOf);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    @Override
    public final T get() {
        // The volatile initialized flag is written after value, so a thread that sees true also
        // sees the value; the second check stops a thread that waited on the lock from calling the
        // delegate again. If the delegate throws, initialized stays false and the next get
        // retries; a null result is cached like any other.
        if (!this.initialized) {
            synchronized (this) {
                if (!this.initialized) {
                    T t = this.delegate.get();
                    this.value = t;
                    this.initialized = true;
                    // Dropping the delegate lets it be collected and makes toString show the
                    // cached value instead.
                    this.delegate = null;
                    return t;
                }
            }
        }
        return this.value;
    }
}

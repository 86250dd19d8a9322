/*
 * Keeps one value in a plain field; get and set ignore the Context argument, so every context sees
 * the same value.
 */
package com.solrerio;

import android.content.Context;

public class ContextualValueHolder<T> extends ValueCache<T> {
    public T value;

    public ContextualValueHolder() {
        this(null);
    }

    public ContextualValueHolder(ValueFactory<T> factory) {
        super(factory);
    }

    @Override
    public T get(Context context) {
        return this.value;
    }

    @Override
    public void set(Context context, T t) {
        this.value = t;
    }
}

package com.solrerio;

import android.content.Context;

/** Holds a value per context; subclasses decide where it is kept. */
public abstract class ValueCache<T> {
    public final ValueFactory<T> factory;

    public ValueCache(ValueFactory<T> factory) {
        this.factory = factory;
    }

    public abstract T get(Context context);

    public abstract void set(Context context, T t);
}

/*
 * ConfigValue that returns the value it was built with on every get; the two-argument constructor
 * casts its Object to T.
 */
package com.solrerio;

public final class ConstantProvider<T> implements ConfigValue<T> {
    public final T value;

    public ConstantProvider(T t) {
        this.value = t;
    }

    public ConstantProvider(Object obj, ProviderMarker providerMarker) {
        this((T) obj);
    }

    @Override
    public final T get() {
        return this.value;
    }
}

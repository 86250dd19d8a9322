/*
 * Supplies DefaultValues.getValues() on each get call through one shared ValueSupplier instance.
 */
package com.solrerio;

public final class DefaultSupplier implements ValueSupplier {
    public static final ValueSupplier INSTANCE = new DefaultSupplier();

    @Override
    public final Object get() {
        return DefaultValues.getValues();
    }
}

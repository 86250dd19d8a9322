package com.solrerio;

public final class ValueSupplier2 implements ValueSupplier {
    /**
     * Stateless; the shared instance reads AppConfig's value on every get call.
     */
    public static final ValueSupplier INSTANCE = new ValueSupplier2();

    @Override
    public final Object get() {
        return AppConfig.getValue();
    }
}

package com.solrerio;

/**
 * Stateless. Each get calls AppConfig.getValue again, and nothing is cached.
 */
public final class ProfileSupplier implements ValueSupplier {
    public static final ValueSupplier INSTANCE = new ProfileSupplier();

    @Override
    public final Object get() {
        return AppConfig.getValue();
    }
}

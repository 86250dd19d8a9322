package com.solrerio;

/**
 * Shared Supplier whose get returns AppConfig.getFitnessDataValue() freshly on every call.
 */
public final class FitnessDataSupplier implements Supplier {
    public static final Supplier instance = new FitnessDataSupplier();

    @Override
    public final Object get() {
        return AppConfig.getFitnessDataValue();
    }
}

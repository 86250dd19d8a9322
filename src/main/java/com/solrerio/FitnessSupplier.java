package com.solrerio;

/**
 * Singleton Supplier that reads AppConfig.getFitnessValue() each time get is called.
 */
public final class FitnessSupplier implements Supplier {
    public static final Supplier instance = new FitnessSupplier();

    @Override
    public final Object get() {
        return AppConfig.getFitnessValue();
    }
}

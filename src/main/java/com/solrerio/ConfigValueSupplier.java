/*
 * Singleton Supplier that calls AppConfig.readValue() on every get and returns the result.
 */
package com.solrerio;

public final class ConfigValueSupplier implements Supplier {
    public static final Supplier INSTANCE = new ConfigValueSupplier();

    @Override
    public final Object get() {
        return AppConfig.readValue();
    }
}

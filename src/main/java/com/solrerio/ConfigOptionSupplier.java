/*
 * Singleton Supplier that calls AppConfig.readOption() on every get and returns the result.
 */
package com.solrerio;

public final class ConfigOptionSupplier implements Supplier {
    public static final Supplier INSTANCE = new ConfigOptionSupplier();

    @Override
    public final Object get() {
        return AppConfig.readOption();
    }
}

/*
 * Singleton Supplier that calls AppConfig.readFlag() on every get and returns the result.
 */
package com.solrerio;

public final class ConfigFlagSupplier implements Supplier {
    public static final Supplier INSTANCE = new ConfigFlagSupplier();

    @Override
    public final Object get() {
        return AppConfig.readFlag();
    }
}

/*
 * Shared singleton Supplier whose get returns AppConfig.config() at the moment of each call.
 */
package com.solrerio;

public final class ConfigSupplier implements Supplier {
    public static final Supplier INSTANCE = new ConfigSupplier();

    @Override
    public final Object get() {
        return AppConfig.config();
    }
}

/*
 * Singleton Supplier that calls AppConfig.readSetting() on every get and returns the result.
 */
package com.solrerio;

public final class ConfigSettingSupplier implements Supplier {
    public static final Supplier INSTANCE = new ConfigSettingSupplier();

    @Override
    public final Object get() {
        return AppConfig.readSetting();
    }
}

/*
 * Exposes a SettingsResult through a supplier that the constructor first passes through
 * ProviderUtils.wrapIfNeeded; each of the two static checks calls get on the shared INSTANCE and
 * reads one flag from the result.
 */
package com.solrerio;

public final class ConfigFlagsAlt implements ValueSupplier<SettingsResult> {

    public static ConfigFlagsAlt INSTANCE = new ConfigFlagsAlt();
    public final ValueSupplier<SettingsResult> supplier;

    public ConfigFlagsAlt() {
        this(ProviderUtils.of(new SettingsImpl()));
    }

    public ConfigFlagsAlt(ValueSupplier<SettingsResult> supplier) {
        this.supplier = ProviderUtils.wrapIfNeeded(supplier);
    }

    public static boolean isEnabled() {
        return INSTANCE.get().isEnabled();
    }

    public static boolean isOtherEnabled() {
        return INSTANCE.get().isOtherEnabled();
    }

    @Override
    public final SettingsResult get() {
        return supplier.get();
    }
}

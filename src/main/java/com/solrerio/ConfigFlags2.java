/*
 * Exposes a Flagged value through a supplier that the constructor first passes through
 * ProviderUtils.wrapIfNeeded; the static isEnabled reads isFlagged from the shared INSTANCE on
 * every call.
 */
package com.solrerio;

public final class ConfigFlags2 implements ValueSupplier<Flagged> {

    public static ConfigFlags2 INSTANCE = new ConfigFlags2();
    public final ValueSupplier<Flagged> supplier;

    public ConfigFlags2() {
        this(ProviderUtils.of(new ConfigFlagsImpl()));
    }

    public ConfigFlags2(ValueSupplier<Flagged> supplier) {
        this.supplier = ProviderUtils.wrapIfNeeded(supplier);
    }

    public static boolean isEnabled() {
        return INSTANCE.get().isFlagged();
    }

    @Override
    public final Flagged get() {
        return (Flagged) supplier.get();
    }
}

/*
 * Supplies a Flags value through the shared static instance. isEnabled asks that instance's
 * provider for its Flags and returns that object's isEnabled result.
 */
package com.solrerio;

public final class FlagSupplier implements ValueSupplier {
    public static FlagSupplier instance = new FlagSupplier();
    public final ValueSupplier<Flags> provider;

    public FlagSupplier() {
        // By default the provider wraps a new DefaultFlags.
        this(ProviderUtils.of(new DefaultFlags()));
    }

    public FlagSupplier(ValueSupplier<Flags> valueSupplier) {
        this.provider = ProviderUtils.wrapIfNeeded(valueSupplier);
    }

    public static boolean isEnabled() {
        return ((Flags) instance.get()).isEnabled();
    }

    @Override
    public final Object get() {
        return provider.get();
    }
}

/*
 * Serves three boolean flags through a shared static supplier. Each static accessor reads a fresh
 * MultiFlagValues from instance, which by default wraps DefaultMultiFlagValues, and get only
 * delegates.
 */
package com.solrerio;

public final class MultiFlagSupplier implements ValueSupplier<MultiFlagValues> {
    public static MultiFlagSupplier instance = new MultiFlagSupplier();
    public final ValueSupplier<MultiFlagValues> provider;

    public MultiFlagSupplier() {
        this(ProviderUtils.of(new DefaultMultiFlagValues()));
    }

    public MultiFlagSupplier(ValueSupplier<MultiFlagValues> valueSupplier) {
        // The given supplier passes through ProviderUtils.wrapIfNeeded before it is stored, and
        // get reads from the stored result.
        this.provider = ProviderUtils.wrapIfNeeded(valueSupplier);
    }

    public static boolean isFirstEnabled() {
        return instance.get().isFirstEnabled();
    }

    public static boolean isSecondEnabled() {
        return instance.get().isSecondEnabled();
    }

    public static boolean isThirdEnabled() {
        return instance.get().isThirdEnabled();
    }

    @Override // com.solrerio.ValueSupplier
    public final MultiFlagValues get() {
        return this.provider.get();
    }
}

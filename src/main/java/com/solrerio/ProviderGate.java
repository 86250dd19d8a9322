/*
 * Shares one process-wide instance. isEnabled calls zza() on the mi1 that this instance's provider
 * returns, and each constructor first routes its supplier through ProviderUtils.wrapIfNeeded.
 */
package com.solrerio;

public final class ProviderGate implements ValueSupplier {
    public static ProviderGate instance = new ProviderGate();
    public final ValueSupplier<mi1> provider;

    public ProviderGate() {
        this(ProviderUtils.wrapIfNeeded(new pi1()));
    }

    public ProviderGate(ValueSupplier<mi1> supplier) {
        this.provider = ProviderUtils.wrapIfNeeded(supplier);
    }

    public static boolean isEnabled() {
        return ((mi1) instance.get()).zza();
    }

    @Override // com.solrerio.ValueSupplier
    public final Object get() {
        return (mi1) this.provider.get();
    }
}

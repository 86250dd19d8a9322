/*
 * Shares one process-wide instance. isEnabled calls zza() on the qj1 that this instance's provider
 * returns, and each constructor first routes its supplier through ProviderUtils.wrapIfNeeded.
 */
package com.solrerio;

public final class FlagGate implements ValueSupplier {
    public static FlagGate instance = new FlagGate();
    public final ValueSupplier<qj1> provider;

    public FlagGate() {
        this(ProviderUtils.wrapIfNeeded(new pj1()));
    }

    public FlagGate(ValueSupplier<qj1> supplier) {
        this.provider = ProviderUtils.wrapIfNeeded(supplier);
    }

    public static boolean isEnabled() {
        return ((qj1) instance.get()).zza();
    }

    @Override // com.solrerio.ValueSupplier
    public final Object get() {
        return (qj1) this.provider.get();
    }
}

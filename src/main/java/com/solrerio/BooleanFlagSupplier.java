/*
 * Serves one boolean flag through a shared static supplier. isEnabled reads the current
 * BooleanFlagValues from instance, which by default wraps DefaultBooleanFlagValues through
 * ProviderUtils, and get only delegates to that wrapped provider.
 */
package com.solrerio;

public final class BooleanFlagSupplier implements ValueSupplier<BooleanFlagValues> {
    /**
     * Public and not final, so assigning another supplier here changes what isEnabled returns for
     * every caller.
     */
    public static BooleanFlagSupplier instance = new BooleanFlagSupplier();
    public final ValueSupplier<BooleanFlagValues> provider;

    public BooleanFlagSupplier() {
        this(ProviderUtils.of(new DefaultBooleanFlagValues()));
    }

    public BooleanFlagSupplier(ValueSupplier<BooleanFlagValues> valueSupplier) {
        this.provider = ProviderUtils.wrapIfNeeded(valueSupplier);
    }

    public static boolean isEnabled() {
        return instance.get().isEnabled();
    }

    @Override // com.solrerio.ValueSupplier
    public final BooleanFlagValues get() {
        return this.provider.get();
    }
}

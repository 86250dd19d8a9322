/*
 * Supplies SecondaryFeatureFlags through a static, replaceable instance, which by default wraps
 * DefaultSecondaryFeatureFlags. The static isEnabled reads through the current instance on every
 * call.
 */
package com.solrerio;

public final class SecondaryFeatureFlagSupplier implements ValueSupplier {
    public static SecondaryFeatureFlagSupplier instance = new SecondaryFeatureFlagSupplier();
    public final ValueSupplier<SecondaryFeatureFlags> provider;

    public SecondaryFeatureFlagSupplier() {
        this(ProviderUtils.of(new DefaultSecondaryFeatureFlags()));
    }

    public SecondaryFeatureFlagSupplier(ValueSupplier<SecondaryFeatureFlags> valueSupplier) {
        this.provider = ProviderUtils.wrapIfNeeded(valueSupplier);
    }

    public static boolean isEnabled() {
        return ((SecondaryFeatureFlags) instance.get()).isEnabled();
    }

    @Override // com.solrerio.ValueSupplier
    public final Object get() {
        return (SecondaryFeatureFlags) this.provider.get();
    }
}

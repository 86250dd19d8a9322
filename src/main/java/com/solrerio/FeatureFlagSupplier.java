/*
 * Supplies FeatureFlags through a static, replaceable instance. By default it wraps a
 * DefaultFeatureFlags. The static isEnabled and isAvailable read through the current instance on
 * every call, so assigning a new instance changes their answers.
 */
package com.solrerio;

public final class FeatureFlagSupplier implements ValueSupplier {
    public static FeatureFlagSupplier instance = new FeatureFlagSupplier();
    public final ValueSupplier<FeatureFlags> provider;

    public FeatureFlagSupplier() {
        this(ProviderUtils.of(new DefaultFeatureFlags()));
    }

    public FeatureFlagSupplier(ValueSupplier<FeatureFlags> valueSupplier) {
        this.provider = ProviderUtils.wrapIfNeeded(valueSupplier);
    }

    public static boolean isEnabled() {
        return ((FeatureFlags) instance.get()).isEnabled();
    }

    public static boolean isAvailable() {
        return ((FeatureFlags) instance.get()).isAvailable();
    }

    @Override // com.solrerio.ValueSupplier
    public final Object get() {
        return (FeatureFlags) this.provider.get();
    }
}

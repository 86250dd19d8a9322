/*
 * Holds one shared FeatureFlag whose provider yields a FeatureFlagSource, and isEnabled reads the
 * flag through that shared instance on each call. The no-argument constructor uses
 * FeatureFlagDefaults. Any supplier given is passed through ProviderUtils.wrapIfNeeded first.
 */
package com.solrerio;

public final class FeatureFlag implements ValueSupplier {
    /**
     * Public and not final, so replacing it changes what isEnabled returns.
     */
    public static FeatureFlag instance = new FeatureFlag();
    public final ValueSupplier<FeatureFlagSource> provider;

    public FeatureFlag() {
        this(ProviderUtils.of(new FeatureFlagDefaults()));
    }

    public FeatureFlag(ValueSupplier<FeatureFlagSource> valueSupplier) {
        this.provider = ProviderUtils.wrapIfNeeded(valueSupplier);
    }

    public static boolean isEnabled() {
        return ((FeatureFlagSource) instance.get()).isEnabled();
    }

    @Override
    public final Object get() {
        return (FeatureFlagSource) this.provider.get();
    }
}

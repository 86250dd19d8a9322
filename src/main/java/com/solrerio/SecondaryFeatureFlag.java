/*
 * Holds one shared SecondaryFeatureFlag whose provider yields a FeatureFlagSet. Its three static
 * queries each read that set through the shared instance on every call. The defaults come from
 * FeatureFlagDefaultsSet, and a supplied provider goes through ProviderUtils.wrapIfNeeded first.
 */
package com.solrerio;

public final class SecondaryFeatureFlag implements ValueSupplier {
    /**
     * Public and mutable, so replacing it changes what all three static queries return.
     */
    public static SecondaryFeatureFlag instance = new SecondaryFeatureFlag();
    public final ValueSupplier<FeatureFlagSet> provider;

    public SecondaryFeatureFlag() {
        this(ProviderUtils.of(new FeatureFlagDefaultsSet()));
    }

    public SecondaryFeatureFlag(ValueSupplier<FeatureFlagSet> valueSupplier) {
        this.provider = ProviderUtils.wrapIfNeeded(valueSupplier);
    }

    public static boolean isFeatureOne() {
        return ((FeatureFlagSet) instance.get()).isFeatureOne();
    }

    public static boolean isFeatureTwo() {
        return ((FeatureFlagSet) instance.get()).isFeatureTwo();
    }

    public static boolean isFeatureThree() {
        return ((FeatureFlagSet) instance.get()).isFeatureThree();
    }

    @Override
    public final Object get() {
        return (FeatureFlagSet) this.provider.get();
    }
}

/*
 * Holds a replaceable static instance whose delegate supplies FeatureFlagValues. Each static
 * accessor reads through instance.get() at call time, so reassigning instance changes every later
 * lookup. The no-argument constructor supplies DefaultFeatureFlagValues through ProviderUtils.of,
 * and both constructors pass the supplier through ProviderUtils.wrapIfNeeded before storing it.
 */
package com.solrerio;

public final class FeatureFlags3 implements ValueSupplier<FeatureFlagValues> {
    public static FeatureFlags3 instance = new FeatureFlags3();
    public final ValueSupplier<FeatureFlagValues> delegate;

    public FeatureFlags3() {
        this(ProviderUtils.of(new DefaultFeatureFlagValues()));
    }

    public FeatureFlags3(ValueSupplier<FeatureFlagValues> valueSupplier) {
        this.delegate = ProviderUtils.wrapIfNeeded(valueSupplier);
    }

    public static boolean isEnabled() {
        return instance.get().isEnabled();
    }

    public static double getDoubleValue() {
        return instance.get().getDoubleValue();
    }

    public static long getLongValue() {
        return instance.get().getLongValue();
    }

    public static long getSecondLongValue() {
        return instance.get().getSecondLongValue();
    }

    public static String getStringValue() {
        return instance.get().getStringValue();
    }

    @Override // com.solrerio.ValueSupplier
    public final FeatureFlagValues get() {
        return (FeatureFlagValues) this.delegate.get();
    }
}

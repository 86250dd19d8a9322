/*
 * Supplies two boolean flags through static methods that read the shared INSTANCE, whose
 * ValueSupplier yields a FeatureFlags object. The construction and wrapping follow the same path
 * as ConfigValueProvider.
 */
package com.solrerio;

public final class FeatureFlagProvider implements ValueSupplier {
    public static FeatureFlagProvider INSTANCE = new FeatureFlagProvider();
    public final ValueSupplier<FeatureFlags> source;

    public FeatureFlagProvider() {
        this(ProviderUtils.of(new DefaultFlagSource()));
    }

    public FeatureFlagProvider(ValueSupplier<FeatureFlags> valueSupplier) {
        this.source = ProviderUtils.wrapIfNeeded(valueSupplier);
    }

    /**
     * The raw get() result is cast to FeatureFlags on each call, so a supplier yielding another
     * type throws ClassCastException here.
     */
    public static boolean isFlagEnabledA() {
        return ((FeatureFlags) INSTANCE.get()).isFlagEnabledA();
    }

    public static boolean isFlagEnabledB() {
        return ((FeatureFlags) INSTANCE.get()).isFlagEnabledB();
    }

    @Override
    public final Object get() {
        return this.source.get();
    }
}

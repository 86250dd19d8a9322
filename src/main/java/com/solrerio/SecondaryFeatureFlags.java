/*
 * Holds a replaceable static instance, and isEnabled reads through instance.get() at each call.
 * Both constructors wrap the supplier with ProviderUtils.wrapIfNeeded, and the no-argument one
 * defaults to DefaultSecondaryFeatureFlagValues through ProviderUtils.of.
 */
package com.solrerio;

public final class SecondaryFeatureFlags implements ValueSupplier<SecondaryFeatureFlagValues> {
    public static SecondaryFeatureFlags instance = new SecondaryFeatureFlags();
    public final ValueSupplier<SecondaryFeatureFlagValues> delegate;

    public SecondaryFeatureFlags() {
        this(ProviderUtils.of(new DefaultSecondaryFeatureFlagValues()));
    }

    public SecondaryFeatureFlags(ValueSupplier<SecondaryFeatureFlagValues> valueSupplier) {
        this.delegate = ProviderUtils.wrapIfNeeded(valueSupplier);
    }

    public static boolean isEnabled() {
        return instance.get().isEnabled();
    }

    @Override // com.solrerio.ValueSupplier
    public final SecondaryFeatureFlagValues get() {
        return (SecondaryFeatureFlagValues) this.delegate.get();
    }
}

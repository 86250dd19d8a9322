/*
 * Exposes boolean feature flags through static accessors, each of which reads a FlagsConfig from
 * the shared instance's supplier on every call. The no-arg constructor wraps a
 * FlagsConfigSupplier, and the delegating constructor then passes it through wrapIfNeeded a second
 * time.
 */
package com.solrerio;

public final class ConfigFlags implements ValueSupplier {
    /**
     * Shared and reassignable: every static accessor reads through whatever ConfigFlags is stored
     * here.
     */
    public static ConfigFlags instance = new ConfigFlags();
    public final ValueSupplier<FlagsConfig> flagsSupplier;

    public ConfigFlags(ValueSupplier<FlagsConfig> valueSupplier) {
        this.flagsSupplier = ProviderUtils.wrapIfNeeded(valueSupplier);
    }

    public static boolean isFlagOne() {
        return ((FlagsConfig) instance.get()).isFlagOne();
    }

    public static boolean isFlagTwo() {
        return ((FlagsConfig) instance.get()).isFlagTwo();
    }

    @Override
    public final Object get() {
        return (FlagsConfig) this.flagsSupplier.get();
    }

    public ConfigFlags() {
        this(ProviderUtils.wrapIfNeeded(new FlagsConfigSupplier()));
    }

    public static boolean isFlagThree() {
        return ((FlagsConfig) instance.get()).isFlagThree();
    }

    public static boolean isFlagFour() {
        return ((FlagsConfig) instance.get()).isFlagFour();
    }

    public static boolean isFlagFive() {
        return ((FlagsConfig) instance.get()).isFlagFive();
    }
}

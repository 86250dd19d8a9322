/*
 * Exposes nine boolean flags through static accessors, each of which fetches an
 * ExtendedFlagsConfig from the shared instance's supplier on every call rather than caching it.
 * The no-arg constructor wraps an ExtendedFlagsConfigSupplier, and the delegating constructor
 * applies wrapIfNeeded again to that result.
 */
package com.solrerio;

public final class ExtendedConfigFlags implements ValueSupplier {
    /**
     * Shared and reassignable; every static isFlag accessor reads through the object stored here.
     */
    public static ExtendedConfigFlags instance = new ExtendedConfigFlags();
    public final ValueSupplier<ExtendedFlagsConfig> flagsSupplier;

    public ExtendedConfigFlags(ValueSupplier<ExtendedFlagsConfig> valueSupplier) {
        this.flagsSupplier = ProviderUtils.wrapIfNeeded(valueSupplier);
    }

    public static boolean isFlagOne() {
        return ((ExtendedFlagsConfig) instance.get()).isFlagOne();
    }

    public static boolean isFlagTwo() {
        return ((ExtendedFlagsConfig) instance.get()).isFlagTwo();
    }

    public static boolean isFlagThree() {
        return ((ExtendedFlagsConfig) instance.get()).isFlagThree();
    }

    public static boolean isFlagFour() {
        return ((ExtendedFlagsConfig) instance.get()).isFlagFour();
    }

    @Override
    public final Object get() {
        // Delegates each call to the wrapped supplier, and the cast adds a runtime type check on
        // its result.
        return (ExtendedFlagsConfig) this.flagsSupplier.get();
    }

    public ExtendedConfigFlags() {
        this(ProviderUtils.wrapIfNeeded(new ExtendedFlagsConfigSupplier()));
    }

    public static boolean isFlagFive() {
        return ((ExtendedFlagsConfig) instance.get()).isFlagFive();
    }

    public static boolean isFlagSix() {
        return ((ExtendedFlagsConfig) instance.get()).isFlagSix();
    }

    public static boolean isFlagSeven() {
        return ((ExtendedFlagsConfig) instance.get()).isFlagSeven();
    }

    public static boolean isFlagEight() {
        return ((ExtendedFlagsConfig) instance.get()).isFlagEight();
    }

    public static boolean isFlagNine() {
        return ((ExtendedFlagsConfig) instance.get()).isFlagNine();
    }
}

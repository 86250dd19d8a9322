/*
 * Each get calls AppConfig.createInstance() and returns its result; the shared instance holds no
 * state.
 */
package com.solrerio;

public final class AppConfigSupplier implements Supplier {
    public static final Supplier instance = new AppConfigSupplier();

    public AppConfigSupplier() {
    }

    @Override
    public final Object get() {
        return AppConfig.createInstance();
    }
}

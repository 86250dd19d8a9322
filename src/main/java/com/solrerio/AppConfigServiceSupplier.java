/*
 * Shared singleton Supplier whose get returns whatever AppConfig.service() yields at the moment of
 * each call.
 */
package com.solrerio;

public final class AppConfigServiceSupplier implements Supplier {
    public static final Supplier INSTANCE = new AppConfigServiceSupplier();

    @Override
    public final Object get() {
        return AppConfig.service();
    }
}

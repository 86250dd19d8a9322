/*
 * Shared Supplier whose get fetches AppConfig.getInstance() again on each call.
 */
package com.solrerio;

public final class ConstantSupplier implements Supplier {
    public static final Supplier INSTANCE = new ConstantSupplier();

    @Override
    public final Object get() {
        return AppConfig.getInstance();
    }
}

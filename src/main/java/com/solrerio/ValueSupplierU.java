/*
 * A shared instance whose get returns AppConfig.getValueU() on each call.
 */
package com.solrerio;

public final class ValueSupplierU implements Supplier {
    public static final Supplier INSTANCE = new ValueSupplierU();

    @Override
    public final Object get() {
        return AppConfig.getValueU();
    }
}

/*
 * A shared instance whose get returns AppConfig.getValueO() on each call.
 */
package com.solrerio;

public final class ValueSupplierO implements Supplier {
    public static final Supplier INSTANCE = new ValueSupplierO();

    @Override
    public final Object get() {
        return AppConfig.getValueO();
    }
}

/*
 * A single shared Supplier that calls AppConfig.getApi() on every get() and returns its result.
 */
package com.solrerio;

public final class ApiSupplier implements Supplier {

    public static final Supplier INSTANCE = new ApiSupplier();

    @Override // com.solrerio.Supplier
    public final Object get() {
        return AppConfig.getApi();
    }
}

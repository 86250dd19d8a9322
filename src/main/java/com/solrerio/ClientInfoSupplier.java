/*
 * A single shared Supplier that calls AppConfig.getClientInfo() on every get() and returns its
 * result.
 */
package com.solrerio;

public final class ClientInfoSupplier implements Supplier {

    public static final Supplier INSTANCE = new ClientInfoSupplier();

    @Override // com.solrerio.Supplier
    public final Object get() {
        return AppConfig.getClientInfo();
    }
}

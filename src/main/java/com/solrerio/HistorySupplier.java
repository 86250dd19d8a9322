/*
 * Stateless singleton whose get() fetches AppConfig.getHistory() again on every call.
 */
package com.solrerio;

public final class HistorySupplier implements Supplier {
    public static final Supplier INSTANCE = new HistorySupplier();

    @Override
    public final Object get() {
        return AppConfig.getHistory();
    }
}

package com.solrerio;

public final class ServiceSupplier2 implements Supplier {
    /**
     * Stateless, so one shared instance serves all; each get reads the service.
     */
    public static final Supplier INSTANCE = new ServiceSupplier2();

    @Override
    public final Object get() {
        return AppConfig.service();
    }
}

package com.solrerio;

public final class ObjectSupplier2 implements Supplier {
    public static final Supplier instance = new ObjectSupplier2();

    public ObjectSupplier2() {
    }

    @Override
    public final Object get() {
        return AppConfig.createInstance();
    }
}

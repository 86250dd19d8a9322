package com.solrerio;

public final class ProfileSupplier implements Supplier {
    public static final Supplier INSTANCE = new ProfileSupplier();

    @Override
    public final Object get() {
        // Reads AppConfig on every get() call; nothing is cached here.
        return AppConfig.getProfile();
    }
}

/*
 * Two stateless singletons. ProfileSupplier.get() returns AppConfig.getProfile(), the nested
 * Value.get() returns AppConfig.getValue(), and each value is fetched again on every call.
 */
package com.solrerio;

public final class ProfileSupplier implements Supplier {
    public static final Supplier INSTANCE = new ProfileSupplier();

    @Override
    public final Object get() {
        return AppConfig.getProfile();
    }

    public static final class Value implements ValueSupplier {
        public static final ValueSupplier INSTANCE = new Value();

        @Override
        public final Object get() {
            return AppConfig.getValue();
        }
    }
}

/*
 * Singleton xs1 whose zza returns the result of zo1.l0() on every call.
 */
package com.solrerio;

public final class ObjectSupplier implements xs1 {
    public static final xs1 INSTANCE;

    static {
        ObjectSupplier objectSupplier = new ObjectSupplier();
        INSTANCE = objectSupplier;
    }

    @Override
    public final Object zza() {
        return zo1.l0();
    }
}

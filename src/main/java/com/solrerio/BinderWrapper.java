/*
 * Adapts a raw IBinder to the IInterface contract, so asBinder returns exactly the binder given at
 * construction.
 */
package com.solrerio;

import android.os.IBinder;
import android.os.IInterface;

public class BinderWrapper implements IInterface {
    public final IBinder binder;

    public BinderWrapper(IBinder iBinder, String str) {
        this.binder = iBinder;
    }

    @Override
    public IBinder asBinder() {
        return this.binder;
    }
}

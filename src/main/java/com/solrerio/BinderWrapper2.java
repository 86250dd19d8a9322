/*
 * Minimal IInterface wrapper that keeps the given IBinder and hands it back from asBinder.
 */
package com.solrerio;

import android.os.IBinder;
import android.os.IInterface;

public class BinderWrapper2 implements IInterface {
    public final IBinder binder;

    public BinderWrapper2(IBinder iBinder, String str) {
        this.binder = iBinder;
    }

    @Override // android.os.IInterface
    public IBinder asBinder() {
        return this.binder;
    }
}

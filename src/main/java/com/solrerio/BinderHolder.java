package com.solrerio;

import android.os.IBinder;

/** A binder read from a parcel by BinderParcelCreator. */
public final class BinderHolder {
    public final IBinder binder;

    public BinderHolder(IBinder binder) {
        this.binder = binder;
    }
}

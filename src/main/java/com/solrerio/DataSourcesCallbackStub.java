/*
 * Binder stub for the DataSourcesCallback interface: the constructor registers its descriptor with
 * BinderBase, and asInterface turns raw binders into the interface.
 */
package com.solrerio;

import android.os.IBinder;
import android.os.IInterface;

public abstract class DataSourcesCallbackStub extends BinderBase implements DataSourcesCallback {
    public DataSourcesCallbackStub() {
        super("com.google.android.gms.fitness.internal.IDataSourcesCallback");
    }

    public static DataSourcesCallback asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.fitness.internal.IDataSourcesCallback");
        // An object in the same process that already implements the interface is returned
        // directly; otherwise calls go through a proxy over the binder.
        return queryLocalInterface instanceof DataSourcesCallback ? (DataSourcesCallback) queryLocalInterface : new DataSourcesCallbackProxy(iBinder);
    }
}

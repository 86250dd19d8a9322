package com.solrerio;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Turns a binder from the maps service into a ProjectionDelegate (the remote marker delegate).
 */
public final class ProjectionDelegateHelper {
    private ProjectionDelegateHelper() {
    }

    /**
     * A null binder gives null; a binder from this process returns its local object; anything else
     * is wrapped in a MarkerDelegateProxy.
     */
    public static ProjectionDelegate fromBinder(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.IMarkerDelegate");
        if (queryLocalInterface instanceof ProjectionDelegate) {
            return (ProjectionDelegate) queryLocalInterface;
        }
        return new MarkerDelegateProxy(iBinder);
    }
}

/*
 * Takes location calls arriving over binder and passes them to the app's LocationCallback.
 * onCustomTransact reads the parcel for the transaction code and calls onLocationResult or
 * onLocationAvailability. Each of those hands a notifier to the ListenerHolder, which calls the
 * callback. The holder is the only state and is set once in the constructor.
 */
package com.solrerio;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

/**
 * Binder transport of location callbacks (com.google.android.gms.location.ILocationCallback): each
 * call is handed to the LocationCallback held in the ListenerHolder, on the holder's thread.
 */
public final class LocationListenerTransport extends BinderStub implements LocationCallbackListener {
    public final ListenerHolder<LocationCallback> holder;

    public LocationListenerTransport(ListenerHolder<LocationCallback> holder) {
        // The descriptor names the binder interface this stub answers for.
        super("com.google.android.gms.location.ILocationCallback");
        this.holder = holder;
    }

    @Override
    public final void onLocationResult(final LocationResult locationResult) {
        // The result is captured by the anonymous notifier, so it is declared final.
        this.holder.notifyListener(new ListenerHolder.Notifier<LocationCallback>() {
            @Override
            public void notifyListener(LocationCallback callback) {
                callback.onLocationResult(locationResult);
            }

            // Nothing happens when the holder cannot deliver, so the result is dropped.
            @Override
            public void onNotifyListenerFailed() {
            }
        });
    }

    @Override
    public final void onLocationAvailability(LocationAvailability locationAvailability) {
        // Availability goes through the named notifier class rather than an inline one.
        this.holder.notifyListener(new LocationAvailabilityListener(this, locationAvailability));
    }

    /**
     * Code 1 carries a LocationResult and code 2 a LocationAvailability; other codes are not handled.
     */
    @Override
    public final boolean onCustomTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code == 1) {
            // The creator rebuilds the result from the parcel data that follows the code.
            onLocationResult(ParcelUtils.readParcelable(data, LocationResult.CREATOR));
            return true;
        }
        if (code == 2) {
            onLocationAvailability(ParcelUtils.readParcelable(data, LocationAvailability.CREATOR));
            return true;
        }
        return false;
    }
}

package com.solrerio;

import android.os.IBinder;

/**
 * Remote street view panorama delegate of the maps service (IStreetViewPanoramaDelegate), as the ready
 * callback hands it over; the copies call no member on it.
 */
public class PanoramaDelegate extends ProxyBase implements Delegate {
    public PanoramaDelegate(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
    }
}

package com.solrerio;

import android.os.IInterface;

/**
 * Remote street view panorama view delegate made by the maps creator; declares no member the copies call.
 */
public interface StreetViewDelegate extends IInterface {
}

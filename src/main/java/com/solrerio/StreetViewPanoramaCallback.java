package com.solrerio;

import android.os.IInterface;

/**
 * Callback handed to the remote street view panorama delegate, called when the panorama is ready; declares no
 * member the copies call.
 */
public interface StreetViewPanoramaCallback extends IInterface {
}

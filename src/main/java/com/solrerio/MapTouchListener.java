package com.solrerio;

import android.os.IInterface;

/**
 * Camera-move listener handed to the remote map delegate (GoogleMapDelegate.setMapTouchListener); declares no
 * member the copies call.
 */
public interface MapTouchListener extends IInterface {
}

/*
 * Single-method callback that delivers a DelegateHolder to onResult when invoked.
 */
package com.solrerio;

public interface OnStreetViewPanoramaReadyCallback {
    void onResult(DelegateHolder delegateHolder);
}

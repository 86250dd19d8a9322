/*
 * Adapts the panorama-ready Binder callback to an OnStreetViewPanoramaReadyCallback.
 */
package com.solrerio;

import android.os.RemoteException;

public final class StreetViewPanoramaCallbackWrapper extends PanoramaCallbackStub {
    public final OnStreetViewPanoramaReadyCallback listener;

    public StreetViewPanoramaCallbackWrapper(FragmentLifecycleDelegate aVar, OnStreetViewPanoramaReadyCallback onResultCallback2) {
        this.listener = onResultCallback2;
    }

    @Override
    public final void onPanoramaReady(PanoramaDelegate panoramaDelegate) throws RemoteException {
        // Each ready event wraps the delegate in a new DelegateHolder before passing it to the
        // listener.
        this.listener.onResult(new DelegateHolder(panoramaDelegate));
    }
}

/*
 * Bridges map-ready callbacks to a listener: each map delegate that forwardMapReady receives is
 * wrapped in a new MapController and passed to the stored ResultListener.
 */
package com.solrerio;

import android.os.RemoteException;

public final class MapReadyAdapter extends OnMapReadyCallbackStub {
    public final ResultListener listener;

    public MapReadyAdapter(FragmentLifecycleDelegate fragmentDelegate, ResultListener resultListener) {
        this.listener = resultListener;
    }

    @Override
    public final void forwardMapReady(GoogleMapDelegate map) throws RemoteException {
        this.listener.onResult(new MapController(map));
    }
}

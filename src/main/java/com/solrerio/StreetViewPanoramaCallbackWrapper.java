package com.solrerio;

import android.os.RemoteException;

import com.google.android.gms.maps.StreetViewPanoramaView;

public final class StreetViewPanoramaCallbackWrapper extends PanoramaCallbackStub {
    public final OnResultCallback2 listener;

    public StreetViewPanoramaCallbackWrapper(StreetViewPanoramaView.a aVar, OnResultCallback2 onResultCallback2) {
        this.listener = onResultCallback2;
    }

    @Override
    public final void onPanoramaReady(PanoramaDelegate panoramaDelegate) throws RemoteException {
        this.listener.onResult(new DelegateHolder(panoramaDelegate));
    }
}

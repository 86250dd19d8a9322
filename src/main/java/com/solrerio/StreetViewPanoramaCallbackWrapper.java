package com.solrerio;

import android.os.RemoteException;

public final class StreetViewPanoramaCallbackWrapper extends PanoramaCallbackStub {
    public final OnResultCallback2 listener;

    public StreetViewPanoramaCallbackWrapper(FragmentLifecycleDelegate aVar, OnResultCallback2 onResultCallback2) {
        this.listener = onResultCallback2;
    }

    @Override
    public final void onPanoramaReady(PanoramaDelegate panoramaDelegate) throws RemoteException {
        this.listener.onResult(new DelegateHolder(panoramaDelegate));
    }
}

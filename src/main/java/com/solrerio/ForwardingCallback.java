/*
 * Adapts a MapController.MapLoadedCallback to AbstractMapTask: each time onCompleted runs, the
 * stored callback's onMapLoaded is called.
 */
package com.solrerio;

public final class ForwardingCallback extends AbstractMapTask {
    public final MapController.MapLoadedCallback callback;

    public ForwardingCallback(MapController mapController, MapController.MapLoadedCallback mapLoadedCallback) {
        this.callback = mapLoadedCallback;
    }

    @Override // com.solrerio.AbstractMapTask
    public final void onCompleted() {
        this.callback.onMapLoaded();
    }
}

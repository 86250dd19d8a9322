package com.solrerio;

import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.RuntimeRemoteException;

/**
 * Wraps the map delegate. Every RemoteException is rethrown as an unchecked
 * RuntimeRemoteException.
 */
public final class MapController {
    public final jm1 gmsDelegate;
    public hm1 uiSettings;

    public MapController(jm1 delegate) {
        il0.a(delegate);
        this.gmsDelegate = delegate;
    }

    /**
     * Forwards cancel and finish from the delegate to the caller's AnimationCallback.
     */
    public static final class AnimationCallbackAdapter extends dn1 {
        public final MapController.AnimationCallback callback;

        public AnimationCallbackAdapter(MapController.AnimationCallback callback) {
            this.callback = callback;
        }

        @Override
        public final void onCancel() {
            this.callback.onCancel();
        }

        @Override
        public final void onFinish() {
            this.callback.onFinish();
        }
    }

    public interface AnimationCallback {
        void onCancel();

        void onFinish();
    }

    public interface MapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnCameraMoveStartedListener {
        void onCameraMoveStarted(int i);
    }

    public final void animateCamera(zl1 cameraUpdate, MapController.AnimationCallback animationCallback) {
        try {
            jm1 googleMapDelegate = this.gmsDelegate;
            ip0 wrapper = cameraUpdate.a();
            // A null callback passes null rather than an adapter.
            AnimationCallbackAdapter animationCallbackAdapter = animationCallback == null ? null : new AnimationCallbackAdapter(animationCallback);
            googleMapDelegate.a(wrapper, animationCallbackAdapter);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void clear() {
        try {
            this.gmsDelegate.clear();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final CameraPosition getCameraPosition() {
        try {
            return this.gmsDelegate.n();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void moveCamera(zl1 cameraUpdate) {
        try {
            this.gmsDelegate.b(cameraUpdate.a());
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void moveCameraInstant(zl1 cameraUpdate) {
        try {
            this.gmsDelegate.a(cameraUpdate.a());
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final pn1 addMarker(qn1 markerOptions) {
        try {
            d71 markerDelegate = this.gmsDelegate.a(markerOptions);
            // Returns null when the delegate returns no marker.
            if (markerDelegate == null) {
                return null;
            }
            return new pn1(markerDelegate);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void setOnCameraMoveStartedListener(OnCameraMoveStartedListener onCameraMoveStartedListener) {
        try {
            // Passing null clears the listener on the delegate.
            if (onCameraMoveStartedListener == null) {
                this.gmsDelegate.a((ln1) null);
            } else {
                this.gmsDelegate.a(new fo1(this, onCameraMoveStartedListener));
            }
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void setOnMapLoadedCallback(MapLoadedCallback mapLoadedCallback) {
        try {
            // Passing null clears the callback on the delegate.
            if (mapLoadedCallback == null) {
                this.gmsDelegate.a((jn1) null);
            } else {
                this.gmsDelegate.a(new go1(this, mapLoadedCallback));
            }
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final hm1 getUiSettings() {
        try {
            // Created on first call and cached. Later calls return the same object without a
            // remote call.
            if (this.uiSettings == null) {
                this.uiSettings = new hm1(this.gmsDelegate.o());
            }
            return this.uiSettings;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}

/*
 * Wraps a GoogleMapDelegate with map operations: camera moves and animations, markers, clearing,
 * listeners and UI settings. Each call forwards to the delegate and rethrows any RemoteException
 * as the unchecked RuntimeRemoteException, so callers need no checked-exception handling. Camera
 * updates are unwrapped to their binder and re-wrapped as IObjectWrapper before being passed on.
 * Listeners are wrapped in adapter or forwarder objects, and passing null clears the delegate's
 * listener.
 */
package com.solrerio;

import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.maps.zzu;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.RuntimeRemoteException;

public final class MapController {
    public final GoogleMapDelegate gmsDelegate;
    /**
     * Built on the first getUiSettings call and reused afterwards.
     */
    public MapUiSettings uiSettings;

    public MapController(GoogleMapDelegate delegate) {
        // A null delegate fails here instead of on the first map call.
        Preconditions.checkNotNull(delegate);
        this.gmsDelegate = delegate;
    }

    /**
     * Adapts a MapController.AnimationCallback to the stub type the delegate accepts, forwarding
     * cancel and finish unchanged.
     */
    public static final class AnimationCallbackAdapter extends CancelableCallbackStub {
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

    public final void animateCamera(CameraUpdate cameraUpdate, MapController.AnimationCallback animationCallback) {
        try {
            GoogleMapDelegate googleMapDelegate = this.gmsDelegate;
            IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(cameraUpdate.zzb().asBinder());
            // A null callback is sent as null, so the animation runs with no notification.
            AnimationCallbackAdapter animationCallbackAdapter = animationCallback == null ? null : new AnimationCallbackAdapter(animationCallback);
            googleMapDelegate.applyCameraUpdateWithCallback(wrapper, animationCallbackAdapter);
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
            return this.gmsDelegate.getCameraPosition();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void moveCamera(CameraUpdate cameraUpdate) {
        try {
            this.gmsDelegate.applyCameraUpdate(IObjectWrapper.Stub.asInterface(cameraUpdate.zzb().asBinder()));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void moveCameraInstant(CameraUpdate cameraUpdate) {
        try {
            this.gmsDelegate.applyCameraUpdateInstant(IObjectWrapper.Stub.asInterface(cameraUpdate.zzb().asBinder()));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Returns null when the delegate gives back no marker delegate; otherwise the returned
     * delegate's binder is wrapped in a Marker.
     */
    public final Marker addMarker(MarkerOptions markerOptions) {
        try {
            ProjectionDelegate markerDelegate = this.gmsDelegate.requestDelegate(markerOptions);
            if (markerDelegate == null) {
                return null;
            }
            return new Marker(zzu.zzg(markerDelegate.asBinder()));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * The forwarder also holds this controller along with the listener.
     */
    public final void setOnCameraMoveStartedListener(OnCameraMoveStartedListener onCameraMoveStartedListener) {
        try {
            if (onCameraMoveStartedListener == null) {
                this.gmsDelegate.setMapTouchListener((MapTouchListener) null);
            } else {
                this.gmsDelegate.setMapTouchListener(new CameraMoveStartedForwarder(this, onCameraMoveStartedListener));
            }
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void setOnMapLoadedCallback(MapLoadedCallback mapLoadedCallback) {
        try {
            if (mapLoadedCallback == null) {
                this.gmsDelegate.setOnMapLoadedCallback((AbstractMapTask) null);
            } else {
                this.gmsDelegate.setOnMapLoadedCallback(new ForwardingCallback(this, mapLoadedCallback));
            }
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Later calls return the same cached object without asking the delegate again. If a
     * RemoteException occurs, the cache stays null and the next call retries.
     */
    public final MapUiSettings getUiSettings() {
        try {
            if (this.uiSettings == null) {
                this.uiSettings = new MapUiSettings(this.gmsDelegate.getUiSettings());
            }
            return this.uiSettings;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}

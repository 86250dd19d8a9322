package com.solrerio;

import android.os.IBinder;

import androidx.room.IMultiInstanceInvalidationCallback;

/** Room's multi-instance invalidation callback (the binder the service calls), handed on to Room's own. */
public interface InvalidationCallback extends IMultiInstanceInvalidationCallback {

    abstract class Stub extends IMultiInstanceInvalidationCallback.Stub implements InvalidationCallback {

        /** A callback in this process is used as it is; a remote one is reached through Room's proxy. */
        public static InvalidationCallback asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            final IMultiInstanceInvalidationCallback callback = IMultiInstanceInvalidationCallback.Stub.asInterface(iBinder);
            if (callback instanceof InvalidationCallback) {
                return (InvalidationCallback) callback;
            }
            return new InvalidationCallback() {
                @Override
                public void onInvalidation(String[] tables) throws android.os.RemoteException {
                    callback.onInvalidation(tables);
                }

                @Override
                public IBinder asBinder() {
                    return callback.asBinder();
                }
            };
        }
    }
}

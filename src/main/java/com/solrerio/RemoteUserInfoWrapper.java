/*
 * Wraps a platform MediaSessionManager.RemoteUserInfo built from a package name, pid and uid, and
 * delegates equality and hashing to it.
 */
package com.solrerio;

import android.media.session.MediaSessionManager;

import androidx.core.util.ObjectsCompat;

public final class RemoteUserInfoWrapper implements RemoteUserInfoHolder {
    public final MediaSessionManager.RemoteUserInfo remoteUserInfo;

    public RemoteUserInfoWrapper(String str, int i, int i2) {
        this.remoteUserInfo = new MediaSessionManager.RemoteUserInfo(str, i, i2);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RemoteUserInfoWrapper)) {
            return false;
        }
        RemoteUserInfoWrapper remoteUserInfoWrapper = (RemoteUserInfoWrapper) obj;
        return this.remoteUserInfo.equals(remoteUserInfoWrapper.remoteUserInfo);
    }

    @Override
    public int hashCode() {
        // Hashing only the wrapped object keeps hashCode consistent with equals, which compares
        // only that object.
        return ObjectsCompat.hash(this.remoteUserInfo);
    }
}

/*
 * Wraps remote user info in an implementation chosen by OS version at construction, and bases
 * equality and hashing only on that wrapped object.
 */
package com.solrerio;

import android.os.Build;

public final class VersionAdapter {
    public RemoteUserInfoHolder impl;

    public VersionAdapter(String name, int firstId, int secondId) {
        // API 28 and above uses RemoteUserInfoWrapper; older releases use LegacyRemoteUserInfo
        // with the same three arguments.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            this.impl = new RemoteUserInfoWrapper(name, firstId, secondId);
        } else {
            this.impl = new LegacyRemoteUserInfo(name, firstId, secondId);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VersionAdapter)) {
            return false;
        }
        // Two adapters are equal exactly when their wrapped implementations are equal, which keeps
        // equals consistent with hashCode.
        return this.impl.equals(((VersionAdapter) obj).impl);
    }

    @Override
    public int hashCode() {
        return this.impl.hashCode();
    }
}

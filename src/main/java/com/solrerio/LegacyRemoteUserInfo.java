package com.solrerio;

import android.text.TextUtils;

import androidx.core.util.ObjectsCompat;

/** A media session's remote user before API 28: its package name, pid and uid. */
public final class LegacyRemoteUserInfo implements RemoteUserInfoHolder {
    private final String packageName;
    private final int pid;
    private final int uid;

    public LegacyRemoteUserInfo(String packageName, int pid, int uid) {
        this.packageName = packageName;
        this.pid = pid;
        this.uid = uid;
    }

    /** An unknown (negative) pid on either side matches any pid. */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LegacyRemoteUserInfo)) {
            return false;
        }
        LegacyRemoteUserInfo other = (LegacyRemoteUserInfo) obj;
        if (this.pid < 0 || other.pid < 0) {
            return TextUtils.equals(this.packageName, other.packageName) && this.uid == other.uid;
        }
        return TextUtils.equals(this.packageName, other.packageName) && this.pid == other.pid && this.uid == other.uid;
    }

    @Override
    public int hashCode() {
        return ObjectsCompat.hash(this.packageName, this.uid);
    }
}

package com.solrerio;

/** The platform-specific form of a media session's remote user (package, pid, uid), compared by equals. */
public interface RemoteUserInfoHolder {
}

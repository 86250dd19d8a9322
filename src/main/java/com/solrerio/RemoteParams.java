package com.solrerio;

import android.os.Parcelable;

/**
 * The parcelable parameters an IRemoteCallback exchange sends with the wrapped object.
 */
public interface RemoteParams extends Parcelable {
}

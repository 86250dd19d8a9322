package com.solrerio;

import android.os.Parcelable;

/**
 * The parcelable query a certificates check sends to the remote side.
 */
public interface DispatchParams extends Parcelable {
}

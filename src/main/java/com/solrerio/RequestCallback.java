/*
 * Callback interface that receives a Bundle, a boolean result tagged with an id, or a
 * ConnectionResult.
 */
package com.solrerio;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public interface RequestCallback {
    void onBundleReceived(Bundle bundle);

    void onRequestResult(int CallbackId, boolean value);

    void onResponseReceived(ConnectionResult connectionResult);
}

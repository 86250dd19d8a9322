/*
 * Turns each status code received through onStatus into a new Status and hands it to the result
 * sink.
 */
package com.solrerio;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public final class StatusResultCallback extends ContentBase {
    public final ResultSink<Status> callback;

    public StatusResultCallback(ResultSink<Status> resultSink) {
        this.callback = resultSink;
    }

    @Override
    public final void onStatus(int i) throws RemoteException {
        // The code goes through unchanged, and every call sets a new result.
        this.callback.setResult(new Status(i));
    }
}

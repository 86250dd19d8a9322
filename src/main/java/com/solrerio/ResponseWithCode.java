/*
 * Immutable pair of a ConnectionResult and an int code.
 */
package com.solrerio;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.Preconditions;

public final class ResponseWithCode {
    public final int code;
    public final ConnectionResult response;

    public ResponseWithCode(ConnectionResult connectionResult, int i) {
        // A null ConnectionResult fails here, so getResponse never returns null.
        Preconditions.checkNotNull(connectionResult);
        this.response = connectionResult;
        // The code is stored as given, with no range check.
        this.code = i;
    }

    public final ConnectionResult getResponse() {
        return this.response;
    }

    public final int getCode() {
        return this.code;
    }
}

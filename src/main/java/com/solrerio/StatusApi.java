/*
 * Deprecated single-method interface: given a GoogleApiClient, it returns a PendingResult that
 * yields a Status.
 */
package com.solrerio;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

@Deprecated
public interface StatusApi {
    PendingResult<Status> setResultStatus(GoogleApiClient googleApiClient);
}

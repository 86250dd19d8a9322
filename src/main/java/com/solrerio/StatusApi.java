package com.solrerio;

import com.google.android.gms.common.api.Status;

@Deprecated
public interface StatusApi {
    PendingResult<Status> setResultStatus(GoogleApiClient googleApiClient);
}

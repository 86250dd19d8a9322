/*
 * Abstract base for Google API calls that produce a StatusResult. Each call is bound to
 * CommonApi.API on the given GoogleApiClient.
 */
package com.solrerio;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.internal.service.zah;

public abstract class BaseResultCall<R extends StatusResult> extends BaseImplementation.ApiMethodImpl<R, zah> {

    public BaseResultCall(GoogleApiClient googleApiClient) {
        super(CommonApi.API, googleApiClient);
    }
}

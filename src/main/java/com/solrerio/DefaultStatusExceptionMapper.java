package com.solrerio;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ApiExceptionUtil;

/**
 * Maps a failed Status to the ApiException Play services gives for it.
 */
public final class DefaultStatusExceptionMapper implements PendingResultUtils.StatusExceptionMapper {
    @Override
    public final ApiException map(Status status) {
        return ApiExceptionUtil.fromStatus(status);
    }
}

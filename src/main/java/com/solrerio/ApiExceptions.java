package com.solrerio;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;

public class ApiExceptions {
    public static ApiException fromStatus(Status status) {
        // Callers can check for ResolvableApiException to single out statuses that carry a resolution.
        return status.hasResolution() ? new ResolvableApiException(status) : new ApiException(status);
    }
}

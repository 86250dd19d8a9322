package com.solrerio;

import com.google.android.gms.common.api.Response;
import com.google.android.gms.common.api.Result;

/**
 * Play services' Response (holds a Result set with setResult) under the copies' name.
 */
public class ResultResponse<R extends Result> extends Response<R> {
    public ResultResponse() {
    }

    public ResultResponse(R result) {
        super(result);
    }
}

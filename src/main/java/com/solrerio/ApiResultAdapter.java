/*
 * Stores each status result on the wrapped response and returns that same response object, so each
 * call overwrites the last result.
 */
package com.solrerio;

public final class ApiResultAdapter implements PendingResultUtils.ResultTransformer {
    public final ResultResponse delegate;

    public ApiResultAdapter(ResultResponse response) {
        this.delegate = response;
    }

    @Override
    public final Object transform(StatusResult statusResult) {
        this.delegate.setResult(statusResult);
        return this.delegate;
    }
}

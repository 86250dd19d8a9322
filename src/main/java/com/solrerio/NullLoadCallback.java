package com.solrerio;

public final class NullLoadCallback implements PendingResultUtils.ResultTransformer {
    @Override
    public final Object transform(final ApiResult result) {
        return null;
    }
}

/*
 * Result transformer that ignores each status result and always returns null.
 */
package com.solrerio;

public final class NullLoadCallback implements PendingResultUtils.ResultTransformer {
    @Override
    public final Object transform(final StatusResult result) {
        return null;
    }
}

/*
 * Runnable that calls AppTracker.initialize with a stored Context, the flag false and stored
 * options.
 */
package com.solrerio;

import android.content.Context;

public final class ContextRunnable implements Runnable {
    public final AnalyticsOptions callback;
    public final Context context;

    public ContextRunnable(Context context, AnalyticsOptions analyticsOptions) {
        this.context = context;
        this.callback = analyticsOptions;
    }

    @Override
    public final void run() {
        // Any Throwable, Errors included, is logged through AppTracker's logger and not rethrown,
        // so whoever runs this task never sees the failure.
        try {
            AppTracker.initialize(this.context, false, this.callback);
        } catch (Throwable th) {
            AppTracker.getLogger().logError(th);
        }
    }
}

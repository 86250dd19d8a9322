/*
 * Runs one upload session as a Runnable: it builds a TaskContext, attaches the params' JSON object
 * as the session payload and starts a SessionController. Any Throwable is logged and handed to
 * AppTracker.handleError, so none leaves run.
 */
package com.solrerio;

import android.content.Context;

public final class BackgroundUploadTask implements Runnable {
    public final Context context;
    public final AnalyticsOptions analyticsOptions;
    public final JsonParams jsonParams;

    public BackgroundUploadTask(Context context, AnalyticsOptions analyticsOptions, JsonParams jsonParams) {
        this.context = context;
        this.analyticsOptions = analyticsOptions;
        this.jsonParams = jsonParams;
    }

    @Override
    public final void run() {
        try {
            TaskContext taskContext = new TaskContext(this.context, AppTracker.getSessionStore(this.context, false, this.analyticsOptions), this.jsonParams.name, this.analyticsOptions);
            // Set before start() so the controller, built from this TaskContext, runs with the
            // payload already in place.
            taskContext.getSession().payload = this.jsonParams.jsonObject;
            new SessionController(taskContext).start();
        } catch (Throwable th) {
            AppTracker.getLogger().logError(th);
            AppTracker.handleError(this.context, th);
        }
    }
}

package com.solrerio;

import android.app.Activity;
import android.os.RemoteException;

/**
 * Task that reports an activity pause to the remote service. It passes the wrapped activity and
 * this task's timestamp.
 */
public final class ActivityPausedCallback extends RemoteServiceClient.Task {
    public final Activity activity;
    public final RemoteServiceClient.ActivityCallbacks callback;

    public ActivityPausedCallback(RemoteServiceClient.ActivityCallbacks callback, Activity activity) {
        // The qualified super call binds the inner Task to the client that owns these callbacks.
        callback.outer.super();
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public final void execute() throws RemoteException {
        RemoteServiceClient.getService(this.callback.outer).onActivityPaused(ObjectWrapper.wrap(this.activity), this.timestamp);
    }
}

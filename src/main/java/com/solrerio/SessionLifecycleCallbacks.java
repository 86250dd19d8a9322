/*
 * Forwards activity lifecycle callbacks to session tracking. Start, resume, pause and stop are
 * each recorded with the session controller under the matching SessionEvent type. Resume and pause
 * then also notify the session monitor. The create, destroy and save-instance-state callbacks do
 * nothing.
 */
package com.solrerio;

import android.app.Activity;
import android.os.Bundle;

import com.crashlytics.android.answers.SessionEvent;

public class SessionLifecycleCallbacks extends ActivityLifecycleTracker.Callbacks {
    public final SessionController sessionController;
    public final SessionMonitor sessionMonitor;

    public SessionLifecycleCallbacks(SessionController sessionController, SessionMonitor sessionMonitor) {
        this.sessionController = sessionController;
        this.sessionMonitor = sessionMonitor;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // The event is recorded before the monitor is notified; resume keeps the same order.
        this.sessionController.recordLifecycleEvent(activity, SessionEvent.Type.PAUSE);
        this.sessionMonitor.onActivityPaused();
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        this.sessionController.recordLifecycleEvent(activity, SessionEvent.Type.RESUME);
        this.sessionMonitor.onActivityResumed();
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Start and stop only record events; the session monitor is not involved.
        this.sessionController.recordLifecycleEvent(activity, SessionEvent.Type.START);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        this.sessionController.recordLifecycleEvent(activity, SessionEvent.Type.STOP);
    }
}

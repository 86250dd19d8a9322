/*
 * Reacts to session start and stop for one SessionController. Start begins AppTracker, and it
 * tracks the controller's target only while AnalyticsManager counts active sessions above zero.
 * Stop reports the controller's name and params, then stops AppTracker.
 */
package com.solrerio;

public class SessionHandler implements SessionListener {
    public final SessionController controller;

    public SessionHandler(SessionController sessionController) {
        this.controller = sessionController;
    }

    @Override
    public void onSessionStart() {
        AppTracker.start();
        if (AnalyticsManager.getInstance().activeSessions > 0) {
            AppTracker.track(SessionController.getTarget(this.controller), -1);
        }
    }

    @Override
    public void onSessionStop() {
        AnalyticsManager.getInstance().report(SessionController.getName(this.controller), null, SessionController.getParams(this.controller), true);
        AppTracker.stop();
    }
}

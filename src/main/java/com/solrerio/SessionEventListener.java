/*
 * Callbacks for a session event pipeline: readiness, each incoming event, flushes, and errors
 * reported with the settings in use, plus whatever RollOverListener declares.
 */
package com.solrerio;

import com.crashlytics.android.answers.SessionEvent;

public interface SessionEventListener extends RollOverListener {
    void onError(SettingsData settingsData, String str);

    void onEvent(SessionEvent.b event);

    void onFlush();

    void onReady();
}

/*
 * SessionEventListener whose callbacks all do nothing, so passing it in place of a real listener
 * discards events, errors, flush and ready notices. rollFileOver returns false without touching
 * any file, and none of the methods throws.
 */
package com.solrerio;

import com.crashlytics.android.answers.SessionEvent;

import java.io.IOException;

public class NoOpSessionListener implements SessionEventListener {
    @Override // com.solrerio.SessionEventListener
    public boolean rollFileOver() throws IOException {
        return false;
    }

    @Override // com.solrerio.SessionEventListener
    public void clearEvents() {
    }

    @Override // com.solrerio.SessionEventListener
    public void onError(SessionSettings sessionSettings, String str) {
    }

    @Override // com.solrerio.SessionEventListener
    public void onEvent(SessionEvent.b bVar) {
    }

    @Override // com.solrerio.SessionEventListener
    public void onFlush() {
    }

    @Override // com.solrerio.SessionEventListener
    public void onReady() {
    }
}

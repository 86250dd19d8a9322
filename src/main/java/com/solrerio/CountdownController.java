/*
 * Drives a 30-second countdown for a pairing screen, pushing the whole seconds left to the
 * presenter on each one-second tick. setTimerRunning starts or stops it, and release stops it for
 * good by also dropping the presenter.
 */
package com.solrerio;

import android.os.CountDownTimer;

public final class CountdownController {
    public PairingAuthorizeFragment presenter;
    public CountDownTimer timer;

    public CountdownController(PairingAuthorizeFragment presenter) {
        this.presenter = presenter;
        // 30 second countdown, ticking once per second
        this.timer = new CountDownTimer(30000, 1000) {
            public void onFinish() {
            }

            public void onTick(long millisUntilFinished) {
                // After release the presenter is null, so a late tick is ignored; 12500 ms left
                // shows as 12, since the division truncates.
                PairingAuthorizeFragment presenter = CountdownController.getPresenter(CountdownController.this);
                if (presenter != null) {
                    presenter.setTimeoutText((int) (millisUntilFinished / 1000));
                }
            }
        };
    }

    public static final PairingAuthorizeFragment getPresenter(CountdownController countdownController) {
        return countdownController.presenter;
    }

    public final void release() {
        this.timer.cancel();
        this.presenter = null;
    }

    public final void setTimerRunning(boolean isRunning) {
        // Cancelling first means start always begins a fresh 30-second run.
        this.timer.cancel();
        if (isRunning) {
            this.timer.start();
        }
    }
}

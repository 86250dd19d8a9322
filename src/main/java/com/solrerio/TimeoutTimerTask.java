/*
 * When the timer fires, logs "TimerTask run" if debug is enabled and dispatches stats for the
 * ReportTimer's context. It then cancels this task so it cannot run again and asks the ReportTimer
 * to restart.
 */
package com.solrerio;

import java.util.TimerTask;

public class TimeoutTimerTask extends TimerTask {
    public final ReportTimer timer;

    public TimeoutTimerTask(ReportTimer reportTimer) {
        this.timer = reportTimer;
    }

    @Override
    public void run() {
        if (StatSettings.isDebugEnabled()) {
            StatLog.getLogger().e("TimerTask run");
        }
        StatDispatcher.dispatch(ReportTimer.getContext(this.timer));
        cancel();
        this.timer.restart();
    }
}

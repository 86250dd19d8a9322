/*
 * Runnable that captures a host, a thread name and a time in milliseconds, and passes all three to
 * the static ScheduledTaskHost.runTask when run.
 */
package com.solrerio;

public final class ScheduledTask implements Runnable {
    public final String threadName;
    public final long timeMillis;
    public final ScheduledTaskHost host;

    public ScheduledTask(ScheduledTaskHost host, String str, long j) {
        this.host = host;
        this.threadName = str;
        this.timeMillis = j;
    }

    @Override
    public final void run() {
        ScheduledTaskHost.runTask(this.host, this.threadName, this.timeMillis);
    }
}

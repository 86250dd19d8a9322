/*
 * AbstractTask that, when run, has its ActivityTracker's host check state and then records
 * activity at the host clock's current time in milliseconds, passing false.
 */
package com.solrerio;

public final class ScheduledRunnable extends AbstractTask {
    public final ActivityTracker owner;

    public ScheduledRunnable(ActivityTracker activityTracker, TaskContext2 taskContext2) {
        super(taskContext2);
        this.owner = activityTracker;
    }

    @Override // com.solrerio.AbstractTask
    public final void runTask() {
        ActivityTracker owner = this.owner;
        owner.host.checkState();
        owner.recordActivity(owner.host.getClock().currentTimeMillis(), false);
    }
}

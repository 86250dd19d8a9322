/*
 * Task whose completion hook sets its owner's state to 1.
 */
package com.solrerio;

public final class DelayedStopTask extends BaseTask {
    public final StopTaskOwner owner;

    public DelayedStopTask(StopTaskOwner stopTaskOwner, TaskResultCallback taskResultCallback) {
        super(taskResultCallback);
        this.owner = stopTaskOwner;
    }

    @Override // com.solrerio.BaseTask
    public final void onCompleted() {
        // Runs when the base task finishes. It passes the fixed state value 1 to the owner.
        this.owner.updateState(1);
    }
}

/*
 * A task that, when run, passes its stored result to the owner's connection through
 * ClientConnection.deliverResult; the callback goes to BaseTask.
 */
package com.solrerio;

public final class ActionRunnable extends BaseTask {
    public final xe0 result;
    public final TaskOwner owner;

    public ActionRunnable(TaskOwner taskOwner, TaskCallback2 taskCallback2, xe0 connectionResult) {
        super(taskCallback2);
        this.owner = taskOwner;
        this.result = connectionResult;
    }

    @Override
    public final void run() {
        ClientConnection.deliverResult(this.owner.connection, this.result);
    }
}

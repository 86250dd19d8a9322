/*
 * A task that, when executed, reports to its connection callback a ConnectionResult built from the
 * fixed code 16 and a null second argument.
 */
package com.solrerio;

public final class ErrorResponseTask extends BaseTask {
    public final ServiceBinder.ConnectionCallback callback;

    public ErrorResponseTask(StringQueryBuilder stringQueryBuilder, TaskCallback2 taskCallback2, ServiceBinder.ConnectionCallback connectionCallback) {
        super(taskCallback2);
        this.callback = connectionCallback;
    }

    @Override // com.solrerio.BaseTask
    public final void execute() {
        this.callback.onConnectionResult(new ConnectionResult(16, null));
    }
}

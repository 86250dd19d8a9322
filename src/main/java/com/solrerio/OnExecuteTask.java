/*
 * Task built on a task context whose onExecute hands control to the static TaskOwner.handleStart,
 * passing its stored owner.
 */
package com.solrerio;

public final class OnExecuteTask extends AbstractTask {
    public final TaskOwner owner;

    public OnExecuteTask(TaskOwner taskOwner, TaskContext2 taskContext2) {
        super(taskContext2);
        this.owner = taskOwner;
    }

    @Override
    public final void onExecute() {
        TaskOwner.handleStart(this.owner);
    }
}

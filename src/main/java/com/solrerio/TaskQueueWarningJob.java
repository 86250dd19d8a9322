/*
 * Task that, when run, writes a single warning through the task manager's logger that tasks have
 * been queued for a long time.
 */
package com.solrerio;

public final class TaskQueueWarningJob extends AbstractTask {
    public final TaskManager taskManager;

    public TaskQueueWarningJob(TaskManager taskManager, TaskContext2 taskContext2) {
        super(taskContext2);
        this.taskManager = taskManager;
    }

    @Override // com.solrerio.AbstractTask
    public final void run() {
        this.taskManager.getLogger().warning().log("Tasks have been queued for a long time");
    }
}

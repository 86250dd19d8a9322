/*
 * Runnable that holds an owner and a flag; when run, it passes the flag to setEnabled on the
 * manager that TaskOwner2.getManager returns for that owner.
 */
package com.solrerio;

public final class DeferredEnableTask implements Runnable {
    public final boolean enabled;
    public final TaskOwner2 owner;

    public DeferredEnableTask(TaskOwner2 taskOwner2, boolean z) {
        this.owner = taskOwner2;
        this.enabled = z;
    }

    @Override
    public final void run() {
        TaskOwner2.getManager(this.owner).setEnabled(this.enabled);
    }
}

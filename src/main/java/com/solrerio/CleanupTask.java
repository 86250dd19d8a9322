/*
 * Captures an owner and a time so that running the task later passes both to the static
 * CleanupOwner.cleanup.
 */
package com.solrerio;

public final class CleanupTask implements Runnable {
    public final long time;
    public final CleanupOwner owner;

    public CleanupTask(CleanupOwner owner, long time) {
        this.owner = owner;
        this.time = time;
    }

    @Override
    public final void run() {
        CleanupOwner.cleanup(this.owner, this.time);
    }
}

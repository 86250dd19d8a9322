package com.solrerio;

/** What a CleanupTask cleans up: the owner runs its own cleanup for the time given. */
public abstract class CleanupOwner {
    public abstract void cleanup(long time);

    public static void cleanup(CleanupOwner owner, long time) {
        owner.cleanup(time);
    }
}

/*
 * Shared state markers and helpers: a SEALED symbol, two EmptyState singletons that differ only in
 * their constructor flag, and boxing for ActiveStatus values.
 */
package com.solrerio;

public final class LockFreeUtilsKt {
    public static final Symbol SEALED = new Symbol("SEALED");
    public static final EmptyState EMPTY_NEW = new EmptyState(false);
    public static final EmptyState EMPTY_ACTIVE = new EmptyState(true);

    public static final EmptyState getEmptyActive() {
        return EMPTY_ACTIVE;
    }

    /**
     * Wraps ActiveStatus values in an ActiveStatusBox; any other value passes through unchanged.
     */
    public static final Object boxIncomplete(Object obj) {
        if (obj instanceof ActiveStatus) {
            return new ActiveStatusBox((ActiveStatus) obj);
        }
        return obj;
    }

    public static final Object unboxState(Object obj) {
        ActiveStatus activeStatus = null;
        Object boxed = obj;
        if (!(obj instanceof ActiveStatusBox)) {
            boxed = null;
        }
        ActiveStatusBox box = (ActiveStatusBox) boxed;
        // Reverses boxIncomplete: a box with a non-null state yields that state; anything else,
        // including a box whose state is null, comes back as given.
        return (box == null || (activeStatus = box.state) == null) ? obj : activeStatus;
    }

    public static final EmptyState getEmptyNew() {
        return EMPTY_NEW;
    }

    public static final Symbol getSealed() {
        return SEALED;
    }
}

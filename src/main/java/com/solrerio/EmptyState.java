package com.solrerio;

/** State of a job that has no handlers yet: active or new, with no handler list. */
public final class EmptyState implements ActiveStatus {
    public final boolean active;

    public EmptyState(boolean active) {
        this.active = active;
    }

    @Override
    public boolean isActive() {
        return this.active;
    }

    @Override
    public ListHead getList() {
        return null;
    }

    @Override
    public String toString() {
        return "Empty{" + (this.active ? "Active" : "New") + '}';
    }
}

package com.solrerio;

/**
 * Wraps one non-null object. toString prints it as Empty[value].
 */
public final class EmptyHolder {
    public final Object locked;

    public EmptyHolder(Object obj) {
        NullChecks.checkParameterIsNotNull(obj, "locked");
        this.locked = obj;
    }

    @Override
    public String toString() {
        return "Empty[" + this.locked + ']';
    }
}

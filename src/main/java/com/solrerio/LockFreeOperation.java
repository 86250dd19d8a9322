package com.solrerio;

/** An operation that lock-free data structures can help complete: perform runs it on the affected object. */
public abstract class LockFreeOperation {
    public abstract Object perform(Object affected);
}

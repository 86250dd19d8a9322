/*
 * Decide-once operation: the first value compared-and-set into _consensus becomes the decision,
 * and later perform calls reuse it. perform proposes a value only while no decision is stored, and
 * calls setResult with the decided value on every call, whether or not its own proposal won.
 */
package com.solrerio;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class LockFreeConsensus<T> extends LockFreeOperation {
    public static final AtomicReferenceFieldUpdater consensusUpdater = AtomicReferenceFieldUpdater.newUpdater(LockFreeConsensus.class, Object.class, "_consensus");
    public volatile Object _consensus = DecisionHolder.getNoDecision();

    @Override
    public final Object perform(Object obj) {
        Object obj2 = this._consensus;
        if (obj2 == DecisionHolder.getNoDecision()) {
            obj2 = resolveConsensus(proposeValue((T) obj));
        }
        setResult((T) obj, obj2);
        return obj2;
    }

    public final Object resolveConsensus(Object obj) {
        // A failed CAS means another caller decided first, so that stored value is returned
        // instead.
        return casConsensus(obj) ? obj : this._consensus;
    }

    public abstract void setResult(T t, Object obj);

    public final boolean casConsensus(Object obj) {
        if (CoroutineDebug.isAssertionsEnabled()) {
            if (obj == DecisionHolder.getNoDecision()) {
                throw new AssertionError();
            }
        }
        return consensusUpdater.compareAndSet(this, DecisionHolder.getNoDecision(), obj);
    }

    public abstract Object proposeValue(T t);
}

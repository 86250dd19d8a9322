/*
 * A weak reference to a Throwable that keeps the referent's identity hash, so hashCode stays the
 * same after the referent is collected; cleared references are enqueued on the given queue.
 */
package com.solrerio;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class ThrowableWeakReference extends WeakReference<Throwable> {
    public final int hashCode;

    public ThrowableWeakReference(Throwable throwable, ReferenceQueue<Throwable> referenceQueue) {
        super(throwable, referenceQueue);
        if (throwable != null) {
            // The hash is taken while the referent exists; a null referent throws, after the
            // superclass constructor has already run.
            this.hashCode = System.identityHashCode(throwable);
            return;
        }
        throw new NullPointerException("The referent cannot be null");
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null || obj.getClass() != ThrowableWeakReference.class) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        ThrowableWeakReference other = (ThrowableWeakReference) obj;
        // Equal only for the exact class, the same stored hash and the same referent by identity;
        // two cleared references with equal hashes compare equal, since both get() calls return
        // null.
        if (this.hashCode != other.hashCode || get() != other.get()) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.hashCode;
    }
}

/*
 * Keeps computed bytes behind a weak reference and recomputes them once the garbage collector
 * clears the array.
 */
package com.solrerio;

import java.lang.ref.WeakReference;

public abstract class WeakCachedBytes extends ByteWrapper {
    public static final WeakReference<byte[]> EMPTY_REF = new WeakReference<>(null);
    public WeakReference<byte[]> cachedBytes = EMPTY_REF;

    public abstract byte[] computeBytes();

    public WeakCachedBytes(byte[] data) {
        super(data);
    }

    @Override
    public final byte[] getData() {
        byte[] saved;
        // Under the lock, concurrent callers wait while one computes; EMPTY_REF.get() is null, so
        // the first call computes.
        synchronized (this) {
            saved = this.cachedBytes.get();
            if (saved == null) {
                saved = computeBytes();
                this.cachedBytes = new WeakReference<>(saved);
            }
        }
        return saved;
    }
}

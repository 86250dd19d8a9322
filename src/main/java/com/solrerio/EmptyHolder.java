/*
 * Locked wraps a required non-null object and prints it inside Empty[...], so wrapping 42 gives
 * Empty[42].
 */
package com.solrerio;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyHolder {

    public static final class Locked {
        public final Object locked;

        public Locked(Object obj) {
            Intrinsics.checkParameterIsNotNull(obj, "locked");
            this.locked = obj;
        }

        @Override
        public String toString() {
            return "Empty[" + this.locked + ']';
        }
    }
}

/*
 * Rethrow helpers for RxJava error handling.
 */
package com.solrerio;

import io.reactivex.internal.util.ExceptionHelper;

public final class RxExceptions {
    /**
     * Never returns: wrapOrThrow throws Errors itself, and the wrapped result is thrown here, so
     * callers may write throw toRuntimeException(t).
     */
    public static RuntimeException toRuntimeException(Throwable th) {
        throw ExceptionHelper.wrapOrThrow(th);
    }

    public static void rethrowFatal(Throwable th) {
        // Any Throwable other than these three fatal kinds returns normally.
        if (th instanceof VirtualMachineError) {
            throw ((VirtualMachineError) th);
        } else if (th instanceof ThreadDeath) {
            throw ((ThreadDeath) th);
        } else if (th instanceof LinkageError) {
            throw ((LinkageError) th);
        }
    }
}

/*
 * Holds a one-shot promise that settles with either a result or an error, with callback lists for
 * success, error, progress, cancel and finally. Registering a callback after settlement runs it at
 * once; before settlement it is queued. setResult or setError settles only once, runs its list,
 * then clearCallbacks runs the finally callbacks and empties every list. notifyError lets
 * registered cancel callbacks take an error without settling. Callback exceptions are logged
 * through SdkEventLogger and do not stop the remaining callbacks.
 */
package com.solrerio;

import java.util.Iterator;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.jvm.internal.Intrinsics;

public class Promise<V, E> {
    /**
     * Copy-on-write lists let the loops iterate over a snapshot even if a callback registers
     * another one.
     */
    public CopyOnWriteArrayList<Function1<E, Unit>> cancelCallbacks = new CopyOnWriteArrayList();
    public CopyOnWriteArrayList<Function1<Unit, Unit>> finalCallbacks = new CopyOnWriteArrayList();
    /**
     * True while notifyError runs the cancel callbacks, so a nested notifyError from one of them
     * is ignored; it stays true once the error is passed to setError.
     */
    public boolean finalized;
    public E error;
    public CopyOnWriteArrayList<Function1<E, Unit>> errorCallbacks = new CopyOnWriteArrayList();
    public CopyOnWriteArrayList<Function1<V, Unit>> successCallbacks = new CopyOnWriteArrayList();
    public V result;
    public CopyOnWriteArrayList<Function1<Float, Unit>> progressCallbacks = new CopyOnWriteArrayList();

    /**
     * Settlement is detected by non-null fields, which is why setResult and setError reject null.
     */
    public final boolean isDone() {
        return hasResult() || hasError();
    }

    public final boolean hasResult() {
        return this.result != null;
    }

    public final boolean hasError() {
        return this.error != null;
    }

    public synchronized Promise<V, E> onSuccess(Function1<? super V, Unit> function1) {
        Intrinsics.checkParameterIsNotNull(function1, "actionOnSuccess");
        // If the promise settled with an error, the success callback is neither run nor stored.
        if (isDone()) {
            if (hasResult()) {
                try {
                    V v = this.result;
                    if (v != null) {
                        function1.invoke(v);
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                } catch (Exception e) {
                    SdkEventLogger.instance.logException(e);
                }
            }
        } else {
            // Queued until setResult; discarded by clearCallbacks if setError settles first.
            this.successCallbacks.add((Function1<V, Unit>) function1);
        }
        return this;
    }

    public synchronized Promise<V, E> onError(Function1<? super E, Unit> function1) {
        Intrinsics.checkParameterIsNotNull(function1, "actionOnError");
        if (isDone()) {
            if (hasError()) {
                try {
                    E e = this.error;
                    if (e != null) {
                        function1.invoke(e);
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                } catch (Exception e2) {
                    SdkEventLogger.instance.logException(e2);
                }
            }
        } else {
            this.errorCallbacks.add((Function1<E, Unit>) function1);
        }
        return this;
    }

    public Promise<V, E> onProgress(Function1<? super Float, Unit> function1) {
        Intrinsics.checkParameterIsNotNull(function1, "actionOnProgressChange");
        // Once settled, the callback is dropped rather than run, since no further progress is
        // reported.
        if (!isDone()) {
            this.progressCallbacks.add((Function1<Float, Unit>) function1);
        }
        return this;
    }

    public synchronized Promise<V, E> onFinally(Function1<? super Unit, Unit> function1) {
        Intrinsics.checkParameterIsNotNull(function1, "actionOnFinal");
        // Finally callbacks run at once for either outcome, receiving Unit.INSTANCE.
        if (isDone()) {
            try {
                Unit kotlinUnit = Unit.INSTANCE;
                function1.invoke(kotlinUnit);
            } catch (Exception e) {
                SdkEventLogger.instance.logException(e);
            }
        } else {
            this.finalCallbacks.add((Function1<Unit, Unit>) function1);
        }
        return this;
    }

    public Promise<V, E> onCancel(Function1<? super E, Unit> function1) {
        Intrinsics.checkParameterIsNotNull(function1, "actionOnCancel");
        if (!isDone()) {
            this.cancelCallbacks.add((Function1<E, Unit>) function1);
        }
        return this;
    }

    public final void setResult(V v) {
        synchronized (this) {
            Intrinsics.checkParameterIsNotNull(v, "result");
            // Only the first settling call has effect; later setResult or setError calls change
            // nothing and run no callbacks.
            if (!isDone()) {
                this.result = v;
                Iterator it = this.successCallbacks.iterator();
                while (it.hasNext()) {
                    Function1 function1 = (Function1) it.next();
                    try {
                        V v2 = this.result;
                        if (v2 != null) {
                            function1.invoke(v2);
                        } else {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                    } catch (Exception e) {
                        SdkEventLogger.instance.logException(e);
                    }
                }
                // Runs the finally callbacks and empties every list, so queued callbacks are
                // released after settlement.
                clearCallbacks();
            }
        }
    }

    public final void setError(E e) {
        synchronized (this) {
            Intrinsics.checkParameterIsNotNull(e, "error");
            if (!isDone()) {
                this.error = e;
                Iterator it = this.errorCallbacks.iterator();
                while (it.hasNext()) {
                    Function1 function1 = (Function1) it.next();
                    try {
                        Object obj = this.error;
                        if (obj != null) {
                            function1.invoke(obj);
                        } else {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                    } catch (Exception e2) {
                        SdkEventLogger.instance.logException(e2);
                    }
                }
                clearCallbacks();
            }
        }
    }

    public final void notifyProgress(float f) {
        synchronized (this) {
            // The value is boxed as a Float for each callback; it has no range check, and after
            // settlement the list is empty, so nothing runs.
            Iterator it = this.progressCallbacks.iterator();
            while (it.hasNext()) {
                try {
                    ((Function1) it.next()).invoke(Float.valueOf(f));
                } catch (Exception e) {
                    SdkEventLogger.instance.logException(e);
                }
            }
        }
    }

    // Hands the error to the cancel callbacks if any are registered, otherwise settles the promise with it.
    public final void notifyError(E e) {
        synchronized (this) {
            Intrinsics.checkParameterIsNotNull(e, "error");
            if (!isDone()) {
                if (!this.finalized) {
                    this.finalized = true;
                    // With one cancel callback registered, notifyError runs it, resets finalized
                    // and leaves the promise pending. With none, the error settles the promise
                    // through setError and the error callbacks fire.
                    if (!this.cancelCallbacks.isEmpty()) {
                        Iterator it = this.cancelCallbacks.iterator();
                        while (it.hasNext()) {
                            try {
                                ((Function1) it.next()).invoke(e);
                            } catch (Exception e2) {
                                SdkEventLogger.instance.logException(e2);
                            }
                        }
                        this.finalized = false;
                    } else {
                        setError(e);
                    }
                }
            }
        }
    }

    public final void clearCallbacks() {
        // Public, so a direct call on a pending promise runs the finally callbacks and discards
        // all queued ones without settling it.
        synchronized (this) {
            // Finally callbacks run before the lists are cleared, each receiving
            // Unit.INSTANCE.
            Iterator it = this.finalCallbacks.iterator();
            while (it.hasNext()) {
                try {
                    ((Function1) it.next()).invoke(Unit.INSTANCE);
                } catch (Exception e) {
                    SdkEventLogger.instance.logException(e);
                }
            }
            this.successCallbacks.clear();
            this.errorCallbacks.clear();
            this.finalCallbacks.clear();
            this.progressCallbacks.clear();
            this.cancelCallbacks.clear();
        }
    }
}

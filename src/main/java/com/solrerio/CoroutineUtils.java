package com.solrerio;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class CoroutineUtils {
    /**
     * Returns oo4.a when it did not suspend, or aq4.a() when it did, so callers must check which
     * one came back.
     */
    public static final Object yieldToDispatcher(wp4<? super oo4> continuation) {
        CoroutineContext context = continuation.getContext();
        // An inactive job throws here, before any dispatch is attempted.
        ensureActive(context);
        wp4 intercepted = IntrinsicsKt.a(continuation);
        wp4 candidate = intercepted;
        // Only an iv4 continuation can be dispatched again. Any other kind returns without
        // suspending.
        if (!(intercepted instanceof iv4)) {
            candidate = null;
        }
        iv4 dispatched = (iv4) candidate;
        Object result;
        if (dispatched != null) {
            if (!dispatched.k.b(context)) {
                if (kv4.a(dispatched)) {
                    result = aq4.a();
                } else {
                    result = oo4.a;
                }
            } else {
                dispatched.d(oo4.a);
                result = aq4.a();
            }
        } else {
            result = oo4.a;
        }
        if (result == aq4.a()) {
            // Called only on the path that suspends.
            gq4.c(continuation);
        }
        return result;
    }

    /**
     * A context without a job counts as active. Otherwise an inactive job throws the exception
     * from its a().
     */
    public static final void ensureActive(CoroutineContext coroutineContext) {
        jr4.b(coroutineContext, "$this$checkCompletion");
        ew4 job = coroutineContext.get(ew4.d);
        if (job == null) {
            return;
        }
        if (job.isActive()) {
            return;
        }
        throw job.a();
    }
}

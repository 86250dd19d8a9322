/*
 * Builds a CoroutineScopeImpl around a job. The $default variant passes a null job when bit 1 of
 * the mask is set.
 */
package com.solrerio;

public final class CoroutineScopeFactory {
    public static final JobHandle newCoroutineScope(CoroutineJob coroutineJob) {
        return new CoroutineScopeImpl(coroutineJob);
    }

    public static JobHandle newCoroutineScope$default(CoroutineJob coroutineJob, int i, Object obj) {
        if ((i & 1) != 0) {
            coroutineJob = null;
        }
        return newCoroutineScope(coroutineJob);
    }
}

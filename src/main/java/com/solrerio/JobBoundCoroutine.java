/*
 * Abstract handle bound to a Job; it passes the job to JobDisposableHandle and throws if the job
 * is null.
 */
package com.solrerio;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;

public abstract class JobBoundCoroutine<J extends Job> extends JobDisposableHandle<J> {
    public JobBoundCoroutine(J job) {
        super(job);
        Intrinsics.checkParameterIsNotNull(job, "job");
    }
}

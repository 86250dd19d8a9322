package com.solrerio;

/**
 * Binds a disposable handle to the job of type J given at construction.
 */
public abstract class JobBoundCoroutine<J extends CoroutineJob> extends JobDisposableHandle<J> {
    public JobBoundCoroutine(J job) {
        super(job);
        Intrinsics.b(job, "job");
    }
}

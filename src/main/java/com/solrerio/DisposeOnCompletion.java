/*
 * Job completion handler that disposes its nv4 handle once the job finishes, whatever Throwable is
 * passed.
 */
package com.solrerio;

import kotlin.jvm.internal.Intrinsics;

public final class DisposeOnCompletion extends jw4<ew4> {
    public final nv4 handle;

    public DisposeOnCompletion(ew4 job, nv4 handle2) {
        super(job);
        // Both checks run after super(job), so a null job reaches the superclass constructor
        // before it is rejected.
        Intrinsics.checkParameterIsNotNull(job, "job");
        Intrinsics.checkParameterIsNotNull(handle2, "handle");
        this.handle = handle2;
    }

    @Override
    public void b(Throwable th) {
        this.handle.dispose();
    }

    @Override
    public Object invoke(Object obj) {
        b((Throwable) obj);
        return oo4.a;
    }

    @Override
    public String toString() {
        return "DisposeOnCompletion[" + this.handle + ']';
    }
}

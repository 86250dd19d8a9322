package com.solrerio;

/**
 * Job that attaches to the given parent when built and caches whether any ancestor answers d()
 * with true.
 */
public class ChildJob extends kw4 implements lu4 {
    public final boolean hasSupervisorAncestor;

    public ChildJob(ew4 parent) {
        super(true);
        a(parent);
        // Runs after a(parent) because the walk starts from parentHandle. The result is cached and
        // never recomputed.
        this.hasSupervisorAncestor = computeSupervisorAncestor();
    }

    @Override
    public boolean d() {
        return this.hasSupervisorAncestor;
    }

    @Override
    public boolean e() {
        return true;
    }

    // Walks up the chain of parent jobs and reports whether any of them answers d() with true.
    public final boolean computeSupervisorAncestor() {
        hu4 handle = this.parentHandle;
        // A handle that is not an iu4 is treated as no parent.
        if (!(handle instanceof iu4)) {
            handle = null;
        }
        jw4 node = (iu4) handle;
        if (node != null) {
            kw4 job = (kw4) node.h;
            while (true) {
                if (job == null) {
                    break;
                } else if (job.d()) {
                    return true;
                } else {
                    hu4 nextHandle = job.parentHandle;
                    if (!(nextHandle instanceof iu4)) {
                        nextHandle = null;
                    }
                    jw4 nextNode = (iu4) nextHandle;
                    if (nextNode != null) {
                        job = (kw4) nextNode.h;
                    } else {
                        job = null;
                    }
                }
            }
        }
        return false;
    }
}

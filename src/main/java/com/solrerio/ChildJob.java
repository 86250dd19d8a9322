package com.solrerio;

import kotlin.Unit;
import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.ChildHandleNode;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobNode;
import kotlinx.coroutines.JobSupport;

/**
 * Job that attaches to the given parent when built and caches whether any ancestor handles
 * exceptions.
 */
public class ChildJob extends JobSupport implements CompletableJob {
    public final boolean hasSupervisorAncestor;

    public ChildJob(Job parent) {
        super(true);
        initParentJob(parent);
        // Runs after initParentJob(parent) because the walk starts from parentHandle. The result is cached and
        // never recomputed.
        this.hasSupervisorAncestor = computeSupervisorAncestor();
    }

    @Override
    public boolean getHandlesException$kotlinx_coroutines_core() {
        return this.hasSupervisorAncestor;
    }

    @Override
    public boolean getOnCancelComplete$kotlinx_coroutines_core() {
        return true;
    }

    // Completes the job normally, as the library's JobImpl does.
    @Override
    public boolean complete() {
        return makeCompleting$kotlinx_coroutines_core(Unit.INSTANCE);
    }

    // Completes the job with the given exception, as the library's JobImpl does.
    @Override
    public boolean completeExceptionally(Throwable exception) {
        return makeCompleting$kotlinx_coroutines_core(new CompletedExceptionally(exception, false));
    }

    // Walks up the chain of parent jobs and reports whether any of them handles exceptions.
    public final boolean computeSupervisorAncestor() {
        ChildHandle handle = getParentHandle$kotlinx_coroutines_core();
        // A handle that is not a ChildHandleNode is treated as no parent.
        if (!(handle instanceof ChildHandleNode)) {
            handle = null;
        }
        JobNode node = (ChildHandleNode) handle;
        if (node != null) {
            JobSupport job = node.job;
            while (true) {
                if (job == null) {
                    break;
                } else if (job.getHandlesException$kotlinx_coroutines_core()) {
                    return true;
                } else {
                    ChildHandle nextHandle = job.getParentHandle$kotlinx_coroutines_core();
                    if (!(nextHandle instanceof ChildHandleNode)) {
                        nextHandle = null;
                    }
                    JobNode nextNode = (ChildHandleNode) nextHandle;
                    if (nextNode != null) {
                        job = nextNode.job;
                    } else {
                        job = null;
                    }
                }
            }
        }
        return false;
    }
}

/*
 * Runnable that hands one JobRequest and the JobParameters captured at construction to a
 * JobHandler when it runs, so the handling can be posted to any executor or thread.
 */
package com.solrerio;

import android.app.job.JobParameters;

public final class JobRunnable implements Runnable {
    public final JobHandler service;
    public final JobRequest job;
    public final JobParameters params;

    public JobRunnable(JobHandler jobHandler, JobRequest jobRequest, JobParameters jobParameters) {
        this.service = jobHandler;
        this.job = jobRequest;
        this.params = jobParameters;
    }

    @Override
    public final void run() {
        this.service.handle(this.job, this.params);
    }
}

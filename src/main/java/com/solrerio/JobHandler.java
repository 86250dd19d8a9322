package com.solrerio;

import android.app.job.JobParameters;

/**
 * Handles one scheduled job with the platform's parameters for it.
 */
public interface JobHandler {
    void handle(JobRequest jobRequest, JobParameters jobParameters);
}

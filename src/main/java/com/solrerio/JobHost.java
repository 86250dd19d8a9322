/*
 * Callbacks a job-driven host offers: start id checks, intent handling, and reporting a finished
 * job with a reschedule flag.
 */
package com.solrerio;

import android.app.job.JobParameters;
import android.content.Intent;

public interface JobHost {
    boolean checkStartId(int startId);

    void handleIntent(Intent intent);

    void jobFinished(JobParameters jobParameters, boolean needsReschedule);
}

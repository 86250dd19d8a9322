package com.solrerio;

import androidx.work.impl.WorkDatabase;

public class WorkProgressUpdater implements ProgressUpdater {
    static {
        WorkLogger.tag("WorkProgressUpdater");
    }

    /**
     * Both arguments are ignored, and no instance state is kept.
     */
    public WorkProgressUpdater(WorkDatabase workDatabase, TaskExecutor taskExecutor) {
    }
}

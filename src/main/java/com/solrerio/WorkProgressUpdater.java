/*
 * ProgressUpdater whose class initializer builds a prefixed WorkProgressUpdater log tag;
 * construction takes a WorkDatabase and a TaskExecutor.
 */
package com.solrerio;

import androidx.work.impl.WorkDatabase;
import androidx.work.Logger;

public class WorkProgressUpdater implements ProgressUpdater {
    static {
        Logger.tagWithPrefix("WorkProgressUpdater");
    }

    public WorkProgressUpdater(WorkDatabase workDatabase, TaskExecutor taskExecutor) {
    }
}

/*
 * Stops one work item by id in one database transaction: a RUNNING item is set back to ENQUEUED,
 * then the processor is asked to stop it and the result is logged.
 */
package com.solrerio;

import androidx.work.WorkInfo;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpecDao;
import androidx.work.Logger;

public class StopWorkRunnable implements Runnable {
    public static final String TAG = Logger.tagWithPrefix("StopWorkRunnable");
    public WorkManagerImpl mWorkManagerImpl;
    public String mWorkSpecId;

    public StopWorkRunnable(WorkManagerImpl workManager, String workSpecId) {
        this.mWorkManagerImpl = workManager;
        this.mWorkSpecId = workSpecId;
    }

    @Override
    public void run() {
        WorkDatabase database = this.mWorkManagerImpl.getWorkDatabase();
        WorkSpecDao workSpecDao = database.workSpecDao();
        database.beginTransaction();
        try {
            if (workSpecDao.getState(this.mWorkSpecId) == WorkInfo.State.RUNNING) {
                // Other states are left as they are, so a finished or cancelled item is not put
                // back to ENQUEUED.
                workSpecDao.setState(WorkInfo.State.ENQUEUED, this.mWorkSpecId);
            }
            boolean isStopped = this.mWorkManagerImpl.getProcessor().stopWork(this.mWorkSpecId);
            Logger.get().debug(TAG, String.format("StopWorkRunnable for %s; Processor.stopWork = %s", this.mWorkSpecId, Boolean.valueOf(isStopped)));
            database.setTransactionSuccessful();
        } finally {
            // Without setTransactionSuccessful, endTransaction rolls back, so an exception from
            // stopWork also undoes the state change.
            database.endTransaction();
        }
    }
}

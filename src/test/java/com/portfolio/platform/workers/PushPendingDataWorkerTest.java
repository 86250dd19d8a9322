package com.portfolio.platform.workers;

import static org.junit.Assert.assertEquals;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The upload of pending data (from the network receiver and the sync) goes to the WorkManager that
 * the app sets up when it starts, and waits there for a network.
 */
@RunWith(RobolectricTestRunner.class)
public class PushPendingDataWorkerTest {
    @Test
    public void uploadIsQueued() throws Exception {
        PushPendingDataWorker.Companion.scheduleUpload();
        List<WorkInfo> work = WorkManager.getInstance().getWorkInfosForUniqueWork("PushPendingDataWorker").get();
        assertEquals(1, work.size());
        assertEquals(WorkInfo.State.ENQUEUED, work.get(0).getState());
    }
}

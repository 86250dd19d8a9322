package com.solrerio;

import java.util.concurrent.Executor;

/**
 * The executors the WorkManager copies run their tasks on: the main thread and a serial disk-I/O executor.
 */
public interface TaskExecutor {
    Executor getMainThreadExecutor();

    void executeOnDiskIo(Runnable runnable);

    SerialExecutor getDiskIoExecutor();
}

package com.solrerio;

import kotlinx.coroutines.scheduling.TaskMode;

/**
 * A worker that can be stopped and reports its coroutine TaskMode.
 */
public interface TaskWorker {

    void stop();

    TaskMode getTaskMode();

}

/*
 * Clock, thread binding, lifecycle and timed scheduling operations for running tasks.
 */
package com.solrerio;

public interface TaskScheduler {
    long getCurrentTime();

    void attachThread(Thread thread);

    void pause();

    void release();

    void scheduleAt(Object obj, long time);

    void start();

    void stop();

    Runnable wrapTask(Runnable runnable);
}

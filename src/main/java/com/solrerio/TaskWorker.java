/*
 * Contract for a worker that can be stopped and that reports its TaskMode.
 */
package com.solrerio;


public interface TaskWorker {

    void stop();

    TaskMode getTaskMode();

}

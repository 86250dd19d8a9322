/*
 * Runs the stored task on the stored context between beginSequence and endSequence, always in that
 * order, each time run is called.
 */
package com.solrerio;

public final class RunnableSequenceTask implements Runnable {
    public final ServiceContext sequencer;
    public final Runnable task;

    public RunnableSequenceTask(ServiceQueue serviceQueue, ServiceContext serviceContext, Runnable runnable) {
        this.sequencer = serviceContext;
        this.task = runnable;
    }

    @Override
    public final void run() {
        this.sequencer.beginSequence();
        this.sequencer.execute(this.task);
        this.sequencer.endSequence();
    }
}

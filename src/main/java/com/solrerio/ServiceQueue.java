package com.solrerio;

/** The queue a RunnableSequenceTask is made for. */
public interface ServiceQueue {
}

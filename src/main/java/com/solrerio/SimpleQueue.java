package com.solrerio;

/**
 * Minimal queue contract; polling may throw.
 * @param <T> the value type contained in the queue
 */

public interface SimpleQueue<T> {
    /**
     * Tries to enqueue the value.
     * @param value the value to enqueue
     * @return true if successful
     */
    boolean offer(T value);
    /**
     * Dequeues a value.
     * @return the polled value
     * @throws Exception if polling failed
     */
    T poll() throws Exception;
    /**
     * Removes all elements.
     */
    void clear();
    /**
     * Returns true if the queue is empty.
     * @return true if the queue is empty
     */
    boolean isEmpty();
}

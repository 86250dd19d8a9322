/*
 * A task like Runnable, except that run may throw any checked Exception.
 */
package com.solrerio;

public interface ThrowingRunnable {
    void run() throws Exception;
}

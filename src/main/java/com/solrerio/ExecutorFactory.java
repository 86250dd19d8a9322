/*
 * Creates executor services, either with a given pool size or single-threaded, each taking a
 * thread factory and an int type.
 */
package com.solrerio;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;

public interface ExecutorFactory {
    ExecutorService newExecutor(int poolSize, ThreadFactory threadFactory, int type);

    ExecutorService newSingleThreadExecutor(ThreadFactory threadFactory, int type);
}

package com.solrerio;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Holds the factory that makes the client's thread pools.
 */
public final class ExecutorFactoryHolder {
    public static final ExecutorFactoryHolder factory = new ExecutorFactoryHolder();

    public static ExecutorFactoryHolder getFactory() {
        return factory;
    }

    /**
     * A fixed pool of size threads from threadFactory; idle threads end after 60 s. Only the default
     * priority is known, so it changes nothing.
     */
    public ExecutorService createPool(int size, ThreadFactory threadFactory, ExecutorPriority priority) {
        ThreadPoolExecutor executor = new ThreadPoolExecutor(size, size, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), threadFactory);
        executor.allowCoreThreadTimeOut(true);
        return Executors.unconfigurableExecutorService(executor);
    }
}

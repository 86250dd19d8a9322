/*
 * Holds settings for background work, built from a Builder. A null executor, worker factory or
 * input merger factory falls back to a default at construction, while the numeric limits are
 * copied as set. ConfigurationProvider lets another class supply an instance.
 */
package com.solrerio;

import android.os.Build;

import androidx.work.InputMergerFactory;
import androidx.work.WorkerFactory;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class WorkConfiguration {
    public final Executor ioExecutor;
    public final InputMergerFactory inputMergerFactory;
    public final int loggingLevel;
    public final int maxJobSchedulerId;
    public final int maxSchedulerLimit;
    public final int minJobSchedulerId;
    public final Executor taskExecutor;
    public final WorkerFactory workerFactory;

    public WorkConfiguration(Builder builder) {
        Executor executor = builder.ioExecutor;
        if (executor == null) {
            // Each null executor gets its own new pool, so leaving both unset creates two separate
            // pools.
            this.ioExecutor = createDefaultExecutor();
        } else {
            this.ioExecutor = executor;
        }
        Executor executor2 = builder.taskExecutor;
        if (executor2 == null) {
            this.taskExecutor = createDefaultExecutor();
        } else {
            this.taskExecutor = executor2;
        }
        WorkerFactory workerCreator = builder.workerFactory;
        if (workerCreator == null) {
            this.workerFactory = WorkerFactory.getDefaultWorkerFactory();
        } else {
            this.workerFactory = workerCreator;
        }
        InputMergerFactory peripheral = builder.inputMergerFactory;
        if (peripheral == null) {
            this.inputMergerFactory = InputMergerFactory.getDefaultInputMergerFactory();
        } else {
            this.inputMergerFactory = peripheral;
        }
        this.loggingLevel = builder.loggingLevel;
        this.minJobSchedulerId = builder.minJobSchedulerId;
        this.maxJobSchedulerId = builder.maxJobSchedulerId;
        this.maxSchedulerLimit = builder.maxSchedulerLimit;
    }

    public final Executor createDefaultExecutor() {
        // Thread count is processors minus one, clamped to the range 2 to 4: 8 cores give
        // min(7,4)=4 threads, and 2 cores give max(2,1)=2.
        return Executors.newFixedThreadPool(Math.max(2, Math.min(Runtime.getRuntime().availableProcessors() - 1, 4)));
    }

    public Executor getIoExecutor() {
        return this.ioExecutor;
    }

    public InputMergerFactory getInputMergerFactory() {
        return this.inputMergerFactory;
    }

    public int getMaxJobSchedulerId() {
        return this.maxJobSchedulerId;
    }

    public int getMaxSchedulerLimit() {
        // API 23 gets half the limit
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
            // Integer division: the default of 20 becomes 10, and an odd limit such as 21 also
            // becomes 10.
            return this.maxSchedulerLimit / 2;
        }
        return this.maxSchedulerLimit;
    }

    public int getMinJobSchedulerId() {
        return this.minJobSchedulerId;
    }

    public int getLoggingLevel() {
        return this.loggingLevel;
    }

    public Executor getTaskExecutor() {
        return this.taskExecutor;
    }

    public WorkerFactory getWorkerFactory() {
        return this.workerFactory;
    }

    public interface ConfigurationProvider {
        WorkConfiguration getConfiguration();
    }

    /**
     * Only setWorkerFactory has a setter; the other fields are public and are read directly by the
     * WorkConfiguration constructor.
     */
    public static final class Builder {
        public Executor ioExecutor;
        public InputMergerFactory inputMergerFactory;
        public int loggingLevel = 4;
        /**
         * With a minimum of 0 and a maximum of Integer.MAX_VALUE, the default id range covers
         * every non-negative int.
         */
        public int maxJobSchedulerId = Integer.MAX_VALUE;
        public int maxSchedulerLimit = 20;
        public int minJobSchedulerId = 0;
        public Executor taskExecutor;
        public WorkerFactory workerFactory;

        public Builder setWorkerFactory(WorkerFactory workerCreator) {
            this.workerFactory = workerCreator;
            return this;
        }

        /**
         * Each call builds a new configuration, and any unset executors produce fresh pools every
         * time.
         */
        public WorkConfiguration build() {
            return new WorkConfiguration(this);
        }
    }
}

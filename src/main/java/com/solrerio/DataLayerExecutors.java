package com.solrerio;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The executors of the data layer: one thread for the local databases, a pool for the network.
 */
public class DataLayerExecutors {
    private final Executor diskIO;
    private final Executor networkIO;

    public DataLayerExecutors() {
        this(Executors.newSingleThreadExecutor(), Executors.newFixedThreadPool(3));
    }

    public DataLayerExecutors(Executor diskIO, Executor networkIO) {
        this.diskIO = diskIO;
        this.networkIO = networkIO;
    }

    public Executor diskIO() {
        return diskIO;
    }

    public Executor networkIO() {
        return networkIO;
    }
}

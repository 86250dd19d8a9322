/*
 * Dagger factory for DataLayerExecutors: create() always returns the one shared factory, while
 * get() and newInstance() construct a new executor set on each call and keep nothing between
 * calls.
 */
package com.solrerio;

import dagger.internal.Factory;

/**
 * Builds a new DataLayerExecutors on every get().
 */
public final class AppExecutors2_Factory implements Factory<DataLayerExecutors> {
    private static final AppExecutors2_Factory INSTANCE = new AppExecutors2_Factory();

    @Override
    public DataLayerExecutors get() {
        return new DataLayerExecutors();
    }

    public static AppExecutors2_Factory create() {
        return INSTANCE;
    }

    public static DataLayerExecutors newInstance() {
        return new DataLayerExecutors();
    }
}

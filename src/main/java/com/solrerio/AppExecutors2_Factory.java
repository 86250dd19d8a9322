package com.solrerio;

import dagger.internal.Factory;

/**
 * Builds a new AppExecutors2 on every get().
 */
public final class AppExecutors2_Factory implements Factory<AppExecutors2> {
    private static final AppExecutors2_Factory INSTANCE = new AppExecutors2_Factory();

    @Override
    public AppExecutors2 get() {
        return new AppExecutors2();
    }

    public static AppExecutors2_Factory create() {
        return INSTANCE;
    }

    public static AppExecutors2 newInstance() {
        return new AppExecutors2();
    }
}

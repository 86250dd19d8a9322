/*
 * Holds one executor built once at class load with a NamedThreadFactory labelled GAC_Executor;
 * getExecutor always returns that instance.
 */
package com.solrerio;

import java.util.concurrent.ExecutorService;

public final class ExecutorHolder {
    public static final ExecutorService executor = ExecutorFactoryHolder.getFactory().createPool(2, new NamedThreadFactory("GAC_Executor"), ExecutorPriority.DEFAULT);

    public static ExecutorService getExecutor() {
        return executor;
    }
}

/*
 * Holds a process-wide InstanceHolder reference that starts as a shared default and can be
 * replaced; volatile makes a swap visible to other threads.
 */
package com.solrerio;

public final class InstanceHolder {

    public static final ResourceProvider resourceProvider = new NoOpLogger();

    public static final InstanceHolder defaultInstance = new InstanceHolder();

    public static volatile InstanceHolder instance = InstanceHolder.defaultInstance;

    public static InstanceHolder getInstance() {
        return instance;
    }
}

/*
 * ThreadFactory that wraps each task in a PriorityRunnable, creates the thread with Executors'
 * default factory and then renames it. Every thread from one factory gets the same name, with no
 * counter. A null name fails the Guava check with NullPointerException.
 */
package com.solrerio;

import com.google.common.base.Preconditions;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class NamedThreadFactory implements ThreadFactory {
    public final String name;
    public final ThreadFactory defaultFactory = Executors.defaultThreadFactory();

    public NamedThreadFactory(String str) {
        this(str, 0);
    }

    public NamedThreadFactory(String str, int i) {
        Preconditions.checkNotNull((Object) str, "Name must not be null");
        this.name = str;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread newThread = this.defaultFactory.newThread(new PriorityRunnable(runnable, 0));
        newThread.setName(this.name);
        return newThread;
    }
}

package com.solrerio;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Counts the use cases in flight, like a counting idling resource: stop() marks one more running,
 * start() one fewer; it is idle when none runs.
 */
public final class SessionLogger {
    public final String name;
    public final AtomicInteger counter = new AtomicInteger(0);

    public SessionLogger(String name) {
        this.name = name;
    }

    public void stop() {
        this.counter.getAndIncrement();
    }

    public void start() {
        this.counter.decrementAndGet();
    }

    public boolean isIdleNow() {
        return this.counter.get() == 0;
    }

    @Override
    public String toString() {
        return this.name + "[" + this.counter.get() + "]";
    }
}

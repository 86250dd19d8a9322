/*
 * A logger that records instead of printing. Each call becomes a LogEvent appended to the supplied
 * queue, stamped with the time, level, parent LazyLogger and its name, marker, message, arguments,
 * throwable and current thread name. Every level check returns true, so nothing is filtered before
 * queuing.
 */
package com.solrerio;

import java.util.Queue;

import org.slf4j.Marker;
import org.slf4j.event.Level;

public class QueueLogger implements Binding {
    /**
     * Captured once from the parent in the constructor rather than read on each call.
     */
    public String name;
    public Queue<LogEvent> eventQueue;
    public LazyLogger parent;

    public QueueLogger(LazyLogger lazyLogger, Queue<LogEvent> queue) {
        this.parent = lazyLogger;
        this.name = lazyLogger.getName();
        this.eventQueue = queue;
    }

    public final void log(Level level, String message, Object[] args, Throwable throwable) {
        log(level, null, message, args, throwable);
    }

    /**
     * Builds one event per call and adds it to the queue; with a bounded queue that is full,
     * Queue.add throws rather than dropping the event.
     */
    public final void log(Level level, Marker marker, String message, Object[] args, Throwable throwable) {
        LogEvent event = new LogEvent();
        event.setTimeStamp(System.currentTimeMillis());
        event.setLevel(level);
        event.setLogger(this.parent);
        event.setLoggerName(this.name);
        event.setMarker(marker);
        event.setMessage(message);
        event.setArgumentArray(args);
        event.setThrowable(throwable);
        event.setThreadName(Thread.currentThread().getName());
        this.eventQueue.add(event);
    }

    @Override
    public void debug(String message) {
        log(Level.DEBUG, message, null, null);
    }

    @Override
    public void error(String message) {
        log(Level.ERROR, message, null, null);
    }

    @Override
    public void info(String message) {
        log(Level.INFO, message, null, null);
    }

    /**
     * Every level reports enabled, so callers that check before formatting always build their
     * messages.
     */
    @Override
    public boolean isDebugEnabled() {
        return true;
    }

    @Override
    public boolean isErrorEnabled() {
        return true;
    }

    @Override
    public boolean isInfoEnabled() {
        return true;
    }

    @Override
    public boolean isTraceEnabled() {
        return true;
    }

    @Override
    public boolean isWarnEnabled() {
        return true;
    }

    @Override
    public void trace(String message) {
        log(Level.TRACE, message, null, null);
    }

    @Override
    public void warn(String message) {
        log(Level.WARN, message, null, null);
    }

    @Override
    public void debug(String message, Throwable throwable) {
        log(Level.DEBUG, message, null, throwable);
    }

    @Override
    public void error(String message, Throwable throwable) {
        log(Level.ERROR, message, null, throwable);
    }

    /**
     * Arguments are stored as given in the event's argument array; no placeholder substitution
     * happens here.
     */
    @Override
    public void error(String message, Object... args) {
        log(Level.ERROR, message, args, null);
    }

    @Override
    public void info(String message, Throwable throwable) {
        log(Level.INFO, message, null, throwable);
    }

    @Override
    public void trace(String message, Throwable throwable) {
        log(Level.TRACE, message, null, throwable);
    }

    @Override
    public void warn(String message, Throwable throwable) {
        log(Level.WARN, message, null, throwable);
    }

    /**
     * A single argument is wrapped in a one-element array and two arguments become a two-element
     * array, so every event keeps the same argument shape.
     */
    @Override
    public void info(String message, Object arg) {
        log(Level.INFO, message, new Object[]{arg}, null);
    }

    @Override
    public void warn(String message, Object arg1, Object arg2) {
        log(Level.WARN, message, new Object[]{arg1, arg2}, null);
    }
}

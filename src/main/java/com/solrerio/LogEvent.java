/*
 * Mutable record of one logging call. The setters fill it field by field, and the LoggingEvent
 * getters return the same values unchanged, since nothing is checked or copied. Along with the
 * logger's name it keeps the LazyLogger the call was made on, which LoggingEvent has no getter
 * for.
 */
package com.solrerio;

import org.slf4j.Marker;
import org.slf4j.event.Level;
import org.slf4j.event.LoggingEvent;

/** A logging call recorded for later replay, with the logger it was made on. */
public class LogEvent implements LoggingEvent {
    public Level level;
    public Marker marker;
    public String loggerName;
    /**
     * The logger object itself, kept beside loggerName so the event can go back to the logger it
     * came from.
     */
    public LazyLogger logger;
    public String threadName;
    public String message;
    /**
     * Stored as given; later changes to the caller's array show through.
     */
    public Object[] argArray;
    public long timeStamp;
    public Throwable throwable;

    @Override
    public Level getLevel() {
        return this.level;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    @Override
    public Marker getMarker() {
        return this.marker;
    }

    public void setMarker(Marker marker) {
        this.marker = marker;
    }

    @Override
    public String getLoggerName() {
        return this.loggerName;
    }

    public void setLoggerName(String loggerName) {
        this.loggerName = loggerName;
    }

    /**
     * Not part of LoggingEvent, so only callers that know this class can reach the logger.
     */
    public LazyLogger getLogger() {
        return this.logger;
    }

    public void setLogger(LazyLogger logger) {
        this.logger = logger;
    }

    @Override
    public String getMessage() {
        return this.message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public Object[] getArgumentArray() {
        return this.argArray;
    }

    public void setArgumentArray(Object[] argArray) {
        // The caller's array is kept itself, not a copy.
        this.argArray = argArray;
    }

    @Override
    public long getTimeStamp() {
        return this.timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    @Override
    public String getThreadName() {
        return this.threadName;
    }

    public void setThreadName(String threadName) {
        this.threadName = threadName;
    }

    @Override
    public Throwable getThrowable() {
        return this.throwable;
    }

    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }
}

/*
 * Logger that forwards each call to a delegate binding supplied later through setDelegate. Until a
 * delegate is set, calls go to the shared NOP logger when useNopLogger is true. Otherwise they go
 * to a QueueLogger that is built once around this logger and eventQueue. log(LogEvent) reaches the
 * delegate only by reflection, through a public log method that is found once and cached. Two
 * instances are equal when their names are equal.
 */
package com.solrerio;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Queue;

import com.solrerio.NOPLogger;

public class LazyLogger implements Binding {
    public final String name;
    /**
     * Volatile so that a delegate set on one thread is seen by other threads calling
     * resolveLogger.
     */
    public volatile Binding delegate;
    /**
     * Null until the first lookup, then TRUE or FALSE; the boxed value gives three states, so the
     * lookup runs only once.
     */
    public Boolean logMethodChecked;
    public Method logMethod;
    public QueueLogger fallbackLogger;
    public Queue<LogEvent> eventQueue;
    public final boolean useNopLogger;

    public LazyLogger(String str, Queue<LogEvent> queue, boolean z) {
        this.name = str;
        this.eventQueue = queue;
        this.useNopLogger = z;
    }

    /**
     * Reads delegate on each call, so every logging method switches to the delegate as soon as it
     * is set, with no further setup.
     */
    public Binding resolveLogger() {
        if (this.delegate != null) {
            return this.delegate;
        }
        return this.useNopLogger ? NOPLogger.NOP_LOGGER : createFallbackLogger();
    }

    public void setDelegate(Binding binding) {
        this.delegate = binding;
    }

    /**
     * Any access or invocation failure, including an exception thrown by the delegate's own log,
     * is swallowed and the event is dropped.
     */
    public void log(LogEvent logEvent) {
        if (checkLogMethod()) {
            try {
                this.logMethod.invoke(this.delegate, logEvent);
            } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException unused) {
            }
        }
    }

    /**
     * Created on first need and then reused, so every call made before a delegate is set shares
     * one queue logger.
     */
    public final Binding createFallbackLogger() {
        if (this.fallbackLogger == null) {
            this.fallbackLogger = new QueueLogger(this, this.eventQueue);
        }
        return this.fallbackLogger;
    }

    public String getName() {
        return this.name;
    }

    /**
     * Looks up a public log(LogEvent) method on the runtime class of the delegate present at the
     * first call. Later calls return the cached answer without looking again, even if setDelegate
     * has since replaced the delegate.
     */
    public boolean checkLogMethod() {
        if (this.logMethodChecked != null) {
            return this.logMethodChecked.booleanValue();
        }
        try {
            this.logMethod = this.delegate.getClass().getMethod("log", LogEvent.class);
            this.logMethodChecked = Boolean.TRUE;
        } catch (NoSuchMethodException unused) {
            this.logMethodChecked = Boolean.FALSE;
        }
        return this.logMethodChecked.booleanValue();
    }

    @Override
    public void trace(String str) {
        resolveLogger().trace(str);
    }

    @Override
    public void trace(String str, Throwable th) {
        resolveLogger().trace(str, th);
    }

    @Override
    public void debug(String str) {
        resolveLogger().debug(str);
    }

    @Override
    public void debug(String str, Throwable th) {
        resolveLogger().debug(str, th);
    }

    @Override
    public void info(String str) {
        resolveLogger().info(str);
    }

    @Override
    public void info(String str, Object obj) {
        resolveLogger().info(str, obj);
    }

    @Override
    public void info(String str, Throwable th) {
        resolveLogger().info(str, th);
    }

    @Override
    public void warn(String str) {
        resolveLogger().warn(str);
    }

    @Override
    public void warn(String str, Object obj, Object obj2) {
        resolveLogger().warn(str, obj, obj2);
    }

    @Override
    public void warn(String str, Throwable th) {
        resolveLogger().warn(str, th);
    }

    @Override
    public void error(String str) {
        resolveLogger().error(str);
    }

    @Override
    public void error(String str, Throwable th) {
        resolveLogger().error(str, th);
    }

    @Override
    public void error(String str, Object... objArr) {
        resolveLogger().error(str, objArr);
    }

    @Override
    public boolean isDebugEnabled() {
        return resolveLogger().isDebugEnabled();
    }

    @Override
    public boolean isErrorEnabled() {
        return resolveLogger().isErrorEnabled();
    }

    @Override
    public boolean isInfoEnabled() {
        return resolveLogger().isInfoEnabled();
    }

    @Override
    public boolean isTraceEnabled() {
        return resolveLogger().isTraceEnabled();
    }

    @Override
    public boolean isWarnEnabled() {
        return resolveLogger().isWarnEnabled();
    }

    public boolean isDelegateMissing() {
        return this.delegate == null;
    }

    /**
     * Hashes on the name alone, consistent with equals, which compares only the name and requires
     * the exact LazyLogger class.
     */
    @Override // java.lang.Object
    public int hashCode() {
        return this.name.hashCode();
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || LazyLogger.class != obj.getClass()) {
            return false;
        }
        if (!this.name.equals(((LazyLogger) obj).name)) {
            return false;
        }
        return true;
    }

    public boolean isNopDelegate() {
        return this.delegate instanceof NOPLogger;
    }
}

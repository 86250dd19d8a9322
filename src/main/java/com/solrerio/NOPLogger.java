/*
 * Adapts the Binding logging interface to slf4j's shared no-operation logger. Every method
 * forwards its arguments unchanged to that logger, so messages are discarded and each isXEnabled
 * check reports false. Callers use the single NOP_LOGGER instance.
 */
package com.solrerio;

/** The shared logger that drops every call, handed on to slf4j's NOPLogger. */
public final class NOPLogger implements Binding {
    /**
     * The only instance; the private constructor keeps callers from making more.
     */
    public static final NOPLogger NOP_LOGGER = new NOPLogger();

    /**
     * slf4j's own NOP_LOGGER, written with its full name because this class has the same simple
     * name.
     */
    private final org.slf4j.Logger logger = org.slf4j.helpers.NOPLogger.NOP_LOGGER;

    private NOPLogger() {
    }

    @Override
    public void trace(String msg) {
        this.logger.trace(msg);
    }

    @Override
    public void trace(String msg, Throwable t) {
        this.logger.trace(msg, t);
    }

    @Override
    public void debug(String msg) {
        this.logger.debug(msg);
    }

    @Override
    public void debug(String msg, Throwable t) {
        this.logger.debug(msg, t);
    }

    @Override
    public void info(String msg) {
        this.logger.info(msg);
    }

    @Override
    public void info(String format, Object arg) {
        this.logger.info(format, arg);
    }

    @Override
    public void info(String msg, Throwable t) {
        this.logger.info(msg, t);
    }

    @Override
    public void warn(String msg) {
        this.logger.warn(msg);
    }

    @Override
    public void warn(String format, Object arg1, Object arg2) {
        this.logger.warn(format, arg1, arg2);
    }

    @Override
    public void warn(String msg, Throwable t) {
        this.logger.warn(msg, t);
    }

    @Override
    public void error(String msg) {
        this.logger.error(msg);
    }

    @Override
    public void error(String msg, Throwable t) {
        this.logger.error(msg, t);
    }

    @Override
    public void error(String format, Object... arguments) {
        // Passes the varargs array on as a single array, so slf4j receives the same arguments.
        this.logger.error(format, arguments);
    }

    @Override
    public boolean isTraceEnabled() {
        // Because slf4j's no-op logger reports false, callers that check this first skip building
        // messages.
        return this.logger.isTraceEnabled();
    }

    @Override
    public boolean isDebugEnabled() {
        return this.logger.isDebugEnabled();
    }

    @Override
    public boolean isInfoEnabled() {
        return this.logger.isInfoEnabled();
    }

    @Override
    public boolean isWarnEnabled() {
        return this.logger.isWarnEnabled();
    }

    @Override
    public boolean isErrorEnabled() {
        return this.logger.isErrorEnabled();
    }
}

package com.solrerio;

public final class UnconfinedHolder {
    public static final ExecutorDispatcher dispatcher = DefaultScheduler.INSTANCE;

    /**
     * Always returns the same dispatcher, fixed when this class is initialized.
     */
    public static final ExecutorDispatcher getDispatcher() {
        return dispatcher;
    }
}

package com.solrerio;

public abstract class AbstractSyncTask extends BasePresenter3 {
    /**
     * Subclasses define the whole task; the base class runs nothing.
     */
    public abstract void execute();
}

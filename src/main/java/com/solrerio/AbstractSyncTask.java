package com.solrerio;

public abstract class AbstractSyncTask extends BasePresenter {
    /**
     * Called when the user closes the permission screen; subclasses decide what closing does.
     */
    public abstract void onClose();
}

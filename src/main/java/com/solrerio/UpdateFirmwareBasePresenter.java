package com.solrerio;

/**
 * Presenter of the home firmware-update tab; the tab starts and stops it with its own lifecycle.
 */
public abstract class UpdateFirmwareBasePresenter extends BasePresenter {
}

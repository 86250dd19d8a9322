package com.solrerio;

/**
 * What the about screen (AboutFragment) asks of its presenter: only start and stop.
 */
public abstract class AboutBasePresenter extends BasePresenter {
}

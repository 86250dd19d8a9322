package com.solrerio;

/**
 * Adds nothing to BasePresenter; subclasses inherit its behaviour unchanged.
 */
public abstract class AbstractBaseViewModel extends BasePresenter {
}

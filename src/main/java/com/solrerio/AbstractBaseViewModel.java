package com.solrerio;

/**
 * Adds nothing to BasePresenter3; subclasses inherit its behaviour unchanged.
 */
public abstract class AbstractBaseViewModel extends BasePresenter3 {
}

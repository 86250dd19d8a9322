package com.solrerio;

/**
 * The base presenter under the name that the screens' abstract presenters extend.
 */
public abstract class BasePresenter3 extends BasePresenter {
}

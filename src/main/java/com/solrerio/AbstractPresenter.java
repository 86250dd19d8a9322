package com.solrerio;

/**
 * The presenter base under the name that the detail screens' presenters extend.
 */
public abstract class AbstractPresenter extends BasePresenter {
}

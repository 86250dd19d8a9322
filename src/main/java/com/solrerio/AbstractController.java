/*
 * Abstract presenter whose subclasses must support resetting and switching an integer mode.
 */
package com.solrerio;

public abstract class AbstractController extends BasePresenter {
    public abstract void reset();

    public abstract void setMode(int i);
}

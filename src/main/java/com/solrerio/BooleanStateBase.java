/*
 * Presenter base whose subclasses accept a single on/off state through setState.
 */
package com.solrerio;

public abstract class BooleanStateBase extends BasePresenter {
    public abstract void setState(boolean state);
}

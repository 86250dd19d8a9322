/*
 * Presenter base that adds abstract back and next actions for subclasses to implement.
 */
package com.solrerio;

public abstract class BasePresenter7 extends BasePresenter {
    public abstract void onBack();

    public abstract void onNext();
}

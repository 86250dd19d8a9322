/*
 * Abstract presenter callback: subclasses handle a two-string event, a reset and a status code.
 */
package com.solrerio;

public abstract class AbstractCallback extends BasePresenter {
    public abstract void onEvent(String first, String second, boolean flag);

    public abstract void onReset();

    public abstract void setStatus(int status);
}

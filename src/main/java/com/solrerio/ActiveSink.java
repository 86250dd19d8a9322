package com.solrerio;

/**
 * A screen's view: it is handed its presenter of type T through setPresenter. isActive reports
 * whether the view is still on screen.
 */
public interface ActiveSink<T> {
    void setPresenter(T presenter);

    boolean isActive();
}

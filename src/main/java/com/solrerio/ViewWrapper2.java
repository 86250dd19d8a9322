package com.solrerio;

/**
 * Holds one ScreenView, fixed at construction. getView always returns that same instance.
 */
public final class ViewWrapper2 {
    public final ScreenView view;

    public ViewWrapper2(ScreenView mView) {
        this.view = mView;
    }

    public final ScreenView getView() {
        return this.view;
    }
}

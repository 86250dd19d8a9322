package com.solrerio;

/**
 * Holds one MvpView, fixed at construction and never replaced.
 */
public final class ViewContainer {
    public final MvpView view;

    public ViewContainer(MvpView view) {
        Intrinsics.b(view, "mView");
        this.view = view;
    }

    public final MvpView getView() {
        return this.view;
    }
}

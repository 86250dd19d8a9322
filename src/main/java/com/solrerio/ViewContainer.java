package com.solrerio;

/**
 * Holds one SplashView, fixed at construction and never replaced.
 */
public final class ViewContainer {
    public final SplashView view;

    public ViewContainer(SplashView view) {
        Intrinsics.b(view, "mView");
        this.view = view;
    }

    public final SplashView getView() {
        return this.view;
    }
}

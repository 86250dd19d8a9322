package com.solrerio;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds one SplashView, fixed at construction and never replaced.
 */
public final class ViewContainer {
    public final SplashView view;

    public ViewContainer(SplashView view) {
        Intrinsics.checkParameterIsNotNull(view, "mView");
        this.view = view;
    }

    public final SplashView getView() {
        return this.view;
    }
}

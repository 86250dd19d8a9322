package com.solrerio;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the HomeView given at construction. A null view is rejected under the name mView.
 */
public final class PresenterView2 {
    public final HomeView view;

    public PresenterView2(HomeView homeView) {
        Intrinsics.checkParameterIsNotNull(homeView, "mView");
        this.view = homeView;
    }

    public final HomeView getView() {
        return this.view;
    }
}

/*
 * Holds the non-null HomeView given at construction and returns it from getView.
 */
package com.solrerio;

import kotlin.jvm.internal.Intrinsics;

public final class HomeModule {
    public final HomeView view;

    public HomeModule(HomeView homeView) {
        Intrinsics.checkParameterIsNotNull(homeView, "mView");
        this.view = homeView;
    }

    public final HomeView getView() {
        return this.view;
    }
}

package com.solrerio;

import kotlin.jvm.internal.Intrinsics;

public final class ViewPresenter {
    public final HomeView2 view;

    public ViewPresenter(HomeView2 view) {
        Intrinsics.checkParameterIsNotNull(view, "mView");
        this.view = view;
    }

    public final HomeView2 getView() {
        return this.view;
    }
}

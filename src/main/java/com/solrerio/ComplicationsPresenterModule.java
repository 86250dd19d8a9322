package com.solrerio;

import kotlin.jvm.internal.Intrinsics;

/**
 * The complications screen's module: hands its view to the presenter; null is rejected at
 * construction.
 */
public final class ComplicationsPresenterModule {
    public final ComplicationsView view;

    public ComplicationsPresenterModule(ComplicationsView view) {
        Intrinsics.checkParameterIsNotNull(view, "mView");
        this.view = view;
    }

    public final ComplicationsView provideView() {
        return this.view;
    }
}

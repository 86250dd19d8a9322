package com.solrerio;

import kotlin.jvm.internal.Intrinsics;

/**
 * Presenter holding the ConnectedAppsView given at construction, which must be non-null, and
 * returning it through getView.
 */
public final class ViewPresenter {
    public final ConnectedAppsView view;

    public ViewPresenter(ConnectedAppsView view) {
        Intrinsics.checkParameterIsNotNull(view, "mView");
        this.view = view;
    }

    public final ConnectedAppsView getView() {
        return this.view;
    }
}

/*
 * Keeps the WatchAppsView given at construction, rejecting null through the Kotlin intrinsic
 * check, and returns it from getView.
 */
package com.solrerio;

import kotlin.jvm.internal.Intrinsics;

public final class WatchAppsModule {
    public final WatchAppsView view;

    public WatchAppsModule(WatchAppsView watchAppsView) {
        Intrinsics.checkParameterIsNotNull(watchAppsView, "mView");
        this.view = watchAppsView;
    }

    public final WatchAppsView getView() {
        return this.view;
    }
}

package com.solrerio;

import kotlin.jvm.internal.Intrinsics;

public final class ViewWrapper5 {
    public final WatchAppsView view;

    /**
     * A null view is rejected here, and the error names the parameter "mView".
     */
    public ViewWrapper5(WatchAppsView watchAppsView) {
        Intrinsics.checkParameterIsNotNull(watchAppsView, "mView");
        this.view = watchAppsView;
    }

    public final WatchAppsView getView() {
        return this.view;
    }
}

package com.solrerio;

import kotlin.jvm.internal.Intrinsics;

/**
 * The Diana customize edit screen's module: holds the views of its three tabs (complications,
 * watch apps, theme), one for each presenter the screen gets; null is rejected at construction.
 */
public final class NotificationSettingRequest {
    public final ComplicationsView complicationsView;
    public final DianaWatchAppsView watchAppsView;
    public final CustomizeThemeView themeView;

    public NotificationSettingRequest(ComplicationsView complicationsView, DianaWatchAppsView watchAppsView, CustomizeThemeView themeView) {
        Intrinsics.checkParameterIsNotNull(complicationsView, "mComplicationsView");
        Intrinsics.checkParameterIsNotNull(watchAppsView, "mWatchAppsView");
        Intrinsics.checkParameterIsNotNull(themeView, "mCustomizeThemeView");
        this.complicationsView = complicationsView;
        this.watchAppsView = watchAppsView;
        this.themeView = themeView;
    }

    public final ComplicationsView getComplicationsView() {
        return this.complicationsView;
    }

    public final DianaWatchAppsView getWatchAppsView() {
        return this.watchAppsView;
    }

    public final CustomizeThemeView getThemeView() {
        return this.themeView;
    }
}

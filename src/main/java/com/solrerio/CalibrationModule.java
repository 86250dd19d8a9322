package com.solrerio;

import kotlin.jvm.internal.Intrinsics;

public final class CalibrationModule {
    public final SettingsView2 view;

    /**
     * The view is stored as given and never reassigned.
     */
    public CalibrationModule(SettingsView2 view) {
        Intrinsics.checkParameterIsNotNull(view, "mView");
        this.view = view;
    }

    public final SettingsView2 getView() {
        return this.view;
    }
}

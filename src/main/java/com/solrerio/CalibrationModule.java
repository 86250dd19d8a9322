/*
 * Holds a CalibrationView, rejects a null one at construction, and hands it back unchanged through
 * getView.
 */
package com.solrerio;

import kotlin.jvm.internal.Intrinsics;

public final class CalibrationModule {
    public final CalibrationView view;

    public CalibrationModule(CalibrationView view) {
        Intrinsics.checkParameterIsNotNull(view, "mView");
        this.view = view;
    }

    public final CalibrationView getView() {
        return this.view;
    }
}

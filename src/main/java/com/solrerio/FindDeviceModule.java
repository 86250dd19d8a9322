/*
 * Holds the find-device view given at construction and returns it unchanged; a null view fails the
 * Kotlin parameter check at once.
 */
package com.solrerio;

import kotlin.jvm.internal.Intrinsics;

public final class FindDeviceModule {
    public final FindDeviceView view;

    public FindDeviceModule(FindDeviceView view2) {
        Intrinsics.checkParameterIsNotNull(view2, "mView");
        this.view = view2;
    }

    public final FindDeviceView getView() {
        return this.view;
    }
}

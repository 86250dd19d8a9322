/*
 * Holds one AboutView, checked non-null at construction, and returns it unchanged through getView.
 */
package com.solrerio;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelHolder {
    public final AboutView view;

    public ViewModelHolder(AboutView aboutView) {
        Intrinsics.checkParameterIsNotNull(aboutView, "mView");
        this.view = aboutView;
    }

    public final AboutView getView() {
        return this.view;
    }
}

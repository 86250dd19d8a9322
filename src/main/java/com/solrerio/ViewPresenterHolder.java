/*
 * Holds a HybridAlertView, checked for null at construction and fixed afterward, and exposes it
 * through a getter.
 */
package com.solrerio;

import kotlin.jvm.internal.Intrinsics;

public final class ViewPresenterHolder {

    public final HybridAlertView view;

    public ViewPresenterHolder(HybridAlertView hybridAlertView) {
        Intrinsics.checkParameterIsNotNull(hybridAlertView, "mView");
        this.view = hybridAlertView;
    }

    public final HybridAlertView getView() {
        return this.view;
    }
}

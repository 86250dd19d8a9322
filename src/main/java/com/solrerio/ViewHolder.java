/*
 * Wraps a TroubleshootingView, rejecting null at construction, and exposes it through getView.
 */
package com.solrerio;

import kotlin.jvm.internal.Intrinsics;

public final class ViewHolder {
    public final TroubleshootingView view;

    public ViewHolder(TroubleshootingView troubleshootingView) {
        Intrinsics.checkParameterIsNotNull(troubleshootingView, "mView");
        this.view = troubleshootingView;
    }

    public final TroubleshootingView getView() {
        return this.view;
    }
}

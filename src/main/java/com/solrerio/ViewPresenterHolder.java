package com.solrerio;

/**
 * Holds the hybrid alert view given at construction; the reference is final.
 */
public final class ViewPresenterHolder {

    public final HybridAlertView view;

    public ViewPresenterHolder(HybridAlertView hybridAlertView) {
        Intrinsics.b(hybridAlertView, "mView");
        this.view = hybridAlertView;
    }

    public final HybridAlertView getView() {
        return this.view;
    }
}

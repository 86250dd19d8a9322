package com.solrerio;

/**
 * Holds one view contract; null is rejected at construction.
 */
public final class ViewWrapper4 {
    public final ViewContract view;

    public ViewWrapper4(ViewContract view2) {
        Intrinsics.checkParameterIsNotNull(view2, "mView");
        this.view = view2;
    }

    public final ViewContract getView() {
        return this.view;
    }
}

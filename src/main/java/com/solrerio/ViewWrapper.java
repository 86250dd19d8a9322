/*
 * Holds a single UnitView, which the constructor checks is non-null, throwing NullPointerException
 * otherwise.
 */
package com.solrerio;

import com.google.common.base.Preconditions;

public final class ViewWrapper {
    public final UnitView view;

    public ViewWrapper(UnitView unitView) {
        Preconditions.checkNotNull(unitView, "view cannot be null!", new Object[0]);
        this.view = unitView;
    }

    public final UnitView getView() {
        return this.view;
    }
}

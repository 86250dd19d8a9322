/*
 * Returns the view held by a CalibrationModule; Dagger's Preconditions throws if that view is
 * null.
 */
package com.solrerio;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CalibrationViewFactory {
    public static CalibrationView provide(CalibrationModule viewWrapper7) {
        CalibrationView view = viewWrapper7.getView();
        Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
        return view;
    }
}

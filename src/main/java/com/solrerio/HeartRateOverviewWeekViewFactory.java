/*
 * Supplies two views for injection, one read from a presenter and one from the heart-rate overview
 * module.
 */
package com.solrerio;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HeartRateOverviewWeekViewFactory {
    /**
     * Returns the presenter's view; a null view throws instead of being injected.
     */
    public static ConnectedAppsView provideInstance(ViewPresenter viewPresenter) {
        ConnectedAppsView view = viewPresenter.getView();
        Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
        return view;
    }

    /**
     * Same null rule as provideInstance, applied to the module's week view.
     */
    public static SelectionCallback provide(HeartRateOverviewModule module) {
        return Preconditions.checkNotNull(module.provideWeekView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}

/*
 * Dagger factory that supplies the SummaryView held by a ViewHolderSet and fails fast when that
 * view is null.
 */
package com.solrerio;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DashboardViewFactory implements Factory<SummaryView> {
    public final ViewHolderSet module;

    public DashboardViewFactory(ViewHolderSet module) {
        this.module = module;
    }

    public static SummaryView proxyProvide(ViewHolderSet viewHolderSet) {
        SummaryView dashboardView = viewHolderSet.getMDashboardView();
        // If the view is null, this throws a NullPointerException with this message instead of
        // handing null to injected code.
        Preconditions.checkNotNull(dashboardView, "Cannot return null from a non-@Nullable @Provides method");
        return (SummaryView) dashboardView;
    }

    public SummaryView get() {
        return proxyProvide(this.module);
    }
}

/*
 * After construction, calls bindView on the home dashboard presenter and nothing else.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.home.dashboard.HomeDashboardPresenter;

public final class HomeDashboardPresenterInjector {
    public static void inject(HomeDashboardPresenter presenter) {
        presenter.bindView();
    }
}

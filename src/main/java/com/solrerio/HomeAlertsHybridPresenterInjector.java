/*
 * After construction, calls attachView on the hybrid alerts presenter and nothing else.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.home.alerts.hybrid.HomeAlertsHybridPresenter;

public final class HomeAlertsHybridPresenterInjector {
    public static void inject(HomeAlertsHybridPresenter presenter) {
        presenter.attachView();
    }
}

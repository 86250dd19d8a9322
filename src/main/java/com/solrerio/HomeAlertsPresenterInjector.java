/*
 * After construction, calls attachView on the alerts presenter and nothing else.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.home.alerts.diana.HomeAlertsPresenter;

public final class HomeAlertsPresenterInjector {
    public static void inject(HomeAlertsPresenter presenter) {
        presenter.attachView();
    }
}

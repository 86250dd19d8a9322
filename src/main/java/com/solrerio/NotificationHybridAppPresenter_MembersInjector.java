package com.solrerio;

import com.portfolio.platform.uirenew.home.alerts.hybrid.details.app.NotificationHybridAppPresenter;

public final class NotificationHybridAppPresenter_MembersInjector {
    /**
     * Method injection: hands the presenter to its view once it is built.
     */
    public static void injectPresenter(NotificationHybridAppPresenter presenter) {
        presenter.showSelection();
    }
}

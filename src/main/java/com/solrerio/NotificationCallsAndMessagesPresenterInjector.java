/*
 * Runs the presenter's attachView step on an already constructed presenter, which must not be
 * null.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.home.alerts.diana.details.notificationcallsandmessages.NotificationCallsAndMessagesPresenter;

public final class NotificationCallsAndMessagesPresenterInjector {
    public static void injectSetup(NotificationCallsAndMessagesPresenter presenter) {
        presenter.attachView();
    }
}

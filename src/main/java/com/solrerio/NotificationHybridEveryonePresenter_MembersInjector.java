/*
 * Runs attachToView on a NotificationHybridEveryonePresenter that is already built. Nothing is
 * returned or kept.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.home.alerts.hybrid.details.everyone.NotificationHybridEveryonePresenter;

public final class NotificationHybridEveryonePresenter_MembersInjector {
    public static void injectPresenter(NotificationHybridEveryonePresenter presenter) {
        presenter.attachToView();
    }
}

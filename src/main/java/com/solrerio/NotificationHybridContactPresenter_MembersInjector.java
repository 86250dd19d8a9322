/*
 * Runs registerWithView on a NotificationHybridContactPresenter that is already built. Nothing is
 * returned or kept.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.home.alerts.hybrid.details.contact.NotificationHybridContactPresenter;

public final class NotificationHybridContactPresenter_MembersInjector {
    public static void injectPresenter(NotificationHybridContactPresenter presenter) {
        presenter.registerWithView();
    }
}

/*
 * Runs showDialLanding on a NotificationDialLandingPresenter that is already built. Nothing is
 * returned or kept.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.home.alerts.hybrid.details.NotificationDialLandingPresenter;

public final class NotificationDialLandingPresenterInjector {
    public static void inject(NotificationDialLandingPresenter presenter) {
        presenter.showDialLanding();
    }
}

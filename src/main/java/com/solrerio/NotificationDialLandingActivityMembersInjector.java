/*
 * Sets the presenter field of a NotificationDialLandingActivity to the given presenter,
 * overwriting any earlier one. A null value is stored as is.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.home.alerts.hybrid.details.NotificationDialLandingActivity;
import com.portfolio.platform.uirenew.home.alerts.hybrid.details.NotificationDialLandingPresenter;

public final class NotificationDialLandingActivityMembersInjector {
    public static void injectPresenter(NotificationDialLandingActivity target, NotificationDialLandingPresenter value) {
        target.presenter = value;
    }
}

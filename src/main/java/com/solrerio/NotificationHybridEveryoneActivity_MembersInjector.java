/*
 * Sets the presenter field of a NotificationHybridEveryoneActivity to the given presenter,
 * overwriting any earlier one. A null value is stored as is.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.home.alerts.hybrid.details.everyone.NotificationHybridEveryoneActivity;
import com.portfolio.platform.uirenew.home.alerts.hybrid.details.everyone.NotificationHybridEveryonePresenter;

public final class NotificationHybridEveryoneActivity_MembersInjector {
    public static void injectPresenter(NotificationHybridEveryoneActivity target, NotificationHybridEveryonePresenter value) {
        target.presenter = value;
    }
}

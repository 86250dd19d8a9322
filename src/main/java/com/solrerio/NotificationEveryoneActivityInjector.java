/*
 * Declares a single inject method that takes a NotificationHybridEveryoneActivity, leaving what it
 * does to implementations.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.home.alerts.hybrid.details.everyone.NotificationHybridEveryoneActivity;

public interface NotificationEveryoneActivityInjector {
    void inject(NotificationHybridEveryoneActivity notificationHybridEveryoneActivity);
}

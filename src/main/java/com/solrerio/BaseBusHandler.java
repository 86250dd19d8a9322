/*
 * Abstract presenter base whose subclasses handle an integer code and a notification-setting view
 * model.
 */
package com.solrerio;

public abstract class BaseBusHandler extends BasePresenter {
    public abstract void onCode(int i);

    public abstract void onMessage(NotificationSettingViewModel notificationSettingViewModel);
}

package com.solrerio;

import android.support.v4.app.INotificationSideChannel;

/**
 * Binder side of the notification side channel: AndroidX core's INotificationSideChannel.Stub.
 */
public abstract class NotificationStub extends INotificationSideChannel.Stub {
}

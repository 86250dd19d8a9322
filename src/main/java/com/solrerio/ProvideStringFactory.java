/*
 * Supplies the device id from the alarm presenter state, failing through
 * Preconditions.checkNotNull when the id is null.
 */
package com.solrerio;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideStringFactory {
  public static String provideString(AlarmPresenterState alarmPresenterState) {
    String deviceId = alarmPresenterState.getDeviceId();
    Preconditions.checkNotNull(deviceId, "Cannot return null from a non-@Nullable @Provides method");
    return deviceId;
  }
}

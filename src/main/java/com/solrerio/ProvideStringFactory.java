package com.solrerio;

import dagger.internal.Factory;

public final class ProvideStringFactory {
  /**
   * Fails at once when the state has no device id, because this binding is not nullable.
   */
  public static String provideString(AlarmPresenterState alarmPresenterState) {
    String deviceId = alarmPresenterState.getDeviceId();
    Preconditions4.checkNotNull(deviceId, "Cannot return null from a non-@Nullable @Provides method");
    return deviceId;
  }
}

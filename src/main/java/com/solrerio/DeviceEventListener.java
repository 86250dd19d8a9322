package com.solrerio;

public interface DeviceEventListener {
    void onDeviceEvent(HomeAlertsFragment homeAlertsFragment);
}

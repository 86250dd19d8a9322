package com.zendesk.sdk.network.impl;

import android.os.Build;

/** The device facts that the client reports with its usage events. */
public class DeviceInfo {
    public String getModel() {
        return Build.MODEL;
    }

    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }
}

/*
 * Declares one injection hook that receives a HomeAlertsFragment instance.
 */
package com.solrerio;

public interface DeviceEventListener {
    void inject(HomeAlertsFragment homeAlertsFragment);
}

/*
 * Declares one method that takes a ReplaceBatteryActivity to inject into.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.home.profile.battery.ReplaceBatteryActivity;

public interface ReplaceBatteryActivityInjector {
    void inject(ReplaceBatteryActivity replaceBatteryActivity);
}

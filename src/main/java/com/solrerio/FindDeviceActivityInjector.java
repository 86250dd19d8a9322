/*
 * Puts the FindDevicePresenter into FindDeviceActivity by writing the activity's public presenter
 * field directly.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.watchsetting.finddevice.FindDeviceActivity;
import com.portfolio.platform.uirenew.watchsetting.finddevice.FindDevicePresenter;

public final class FindDeviceActivityInjector {
    public static void injectPresenter(FindDeviceActivity target, FindDevicePresenter value) {
        // A later call overwrites any earlier value.
        target.presenter = value;
    }
}

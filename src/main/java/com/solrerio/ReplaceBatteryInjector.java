/*
 * Assigns the given presenter to the battery replacement activity's presenter field, as a member
 * injection step.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.home.profile.battery.ReplaceBatteryActivity;

import dagger.MembersInjector;

public final class ReplaceBatteryInjector {
    public static void injectPresenter(ReplaceBatteryActivity replaceBatteryActivity, ReplaceBatteryPresenter replaceBatteryPresenter) {
        replaceBatteryActivity.presenter = replaceBatteryPresenter;
    }
}

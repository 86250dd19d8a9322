/*
 * Sets the presenter field of a CalibrationActivity to the given ActivityUseCase, as a static
 * injection helper.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.watchsetting.calibration.CalibrationActivity;

import dagger.MembersInjector;

public final class CalibrationActivityMembersInjector {
    public static void injectPresenter(CalibrationActivity calibrationActivity, ActivityUseCase activityUseCase) {
        calibrationActivity.presenter = activityUseCase;
    }
}

/*
 * Offers one static helper that starts a given AlarmPresenter by calling its start method.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.alarm.AlarmPresenter;

import dagger.MembersInjector;

public final class AlarmPresenterInjector {
    public static void invokePresenterStart(AlarmPresenter alarmPresenter) {
        alarmPresenter.start();
    }
}

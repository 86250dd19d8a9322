/*
 * Injection step for the sleep detail presenter that calls attachView on it instead of assigning a
 * field.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.home.details.sleep.SleepDetailPresenter;

import dagger.MembersInjector;

public final class SleepDetailInjector {
    public static void injectPresenter(SleepDetailPresenter sleepDetailPresenter) {
        sleepDetailPresenter.attachView();
    }
}

/*
 * Sets SleepDetailActivity's presenter field by plain assignment, so an injection graph can supply
 * it after the activity is built.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.home.details.sleep.SleepDetailActivity;
import com.portfolio.platform.uirenew.home.details.sleep.SleepDetailPresenter;

public final class SleepDetailActivityMembersInjector {
    public static void injectPresenter(SleepDetailActivity target, SleepDetailPresenter value) {
        target.presenter = value;
    }
}

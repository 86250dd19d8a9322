/*
 * Sets the heart-rate overview fragment's day, week and month presenters, one static method per
 * field. Each method writes an independent field, so injection can call them in any order.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.home.dashboard.heartrate.overview.HeartRateOverviewDayPresenter;
import com.portfolio.platform.uirenew.home.dashboard.heartrate.overview.HeartRateOverviewFragment;
import com.portfolio.platform.uirenew.home.dashboard.heartrate.overview.HeartRateOverviewMonthPresenter;
import com.portfolio.platform.uirenew.home.dashboard.heartrate.overview.HeartRateOverviewWeekPresenter;

public final class HeartRateOverviewFragmentMembersInjector {
    /**
     * The day presenter goes into the field named presenter, not into a day-specific one.
     */
    public static void injectDayPresenter(HeartRateOverviewFragment target, HeartRateOverviewDayPresenter value) {
        target.presenter = value;
    }
    public static void injectMonthPresenter(HeartRateOverviewFragment target, HeartRateOverviewMonthPresenter value) {
        target.monthPresenter = value;
    }
    public static void injectWeekPresenter(HeartRateOverviewFragment target, HeartRateOverviewWeekPresenter value) {
        target.weekPresenter = value;
    }
}

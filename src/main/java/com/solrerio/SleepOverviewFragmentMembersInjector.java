/*
 * Assigns the day, week and month presenters to their fields on a SleepOverviewFragment, one
 * static method per field. The methods do not depend on each other, so they may run in any order,
 * and each only stores the given value, null included, without calling it.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.home.dashboard.sleep.overview.SleepOverviewDayPresenter;
import com.portfolio.platform.uirenew.home.dashboard.sleep.overview.SleepOverviewFragment;
import com.portfolio.platform.uirenew.home.dashboard.sleep.overview.SleepOverviewMonthPresenter;
import com.portfolio.platform.uirenew.home.dashboard.sleep.overview.SleepOverviewWeekPresenter;

public final class SleepOverviewFragmentMembersInjector {
    public static void injectDayPresenter(SleepOverviewFragment target, SleepOverviewDayPresenter value) {
        target.mSleepOverviewDayPresenter = value;
    }
    public static void injectMonthPresenter(SleepOverviewFragment target, SleepOverviewMonthPresenter value) {
        target.mSleepOverviewMonthPresenter = value;
    }
    public static void injectWeekPresenter(SleepOverviewFragment target, SleepOverviewWeekPresenter value) {
        target.mSleepOverviewWeekPresenter = value;
    }
}

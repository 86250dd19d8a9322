/*
 * Assigns the six presenter fields of the dashboard fragment, one static method per field: active
 * time, activity, calories, goal tracking, heart rate and sleep. Each method stores the given
 * value, null included, and starts or checks nothing. The fragment must not read a field before
 * its method has run.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.home.dashboard.activetime.DashboardActiveTimePresenter;
import com.portfolio.platform.uirenew.home.dashboard.activity.DashboardActivityPresenter;
import com.portfolio.platform.uirenew.home.dashboard.calories.DashboardCaloriesPresenter;
import com.portfolio.platform.uirenew.home.dashboard.goaltracking.DashboardGoalTrackingPresenter;
import com.portfolio.platform.uirenew.home.dashboard.heartrate.DashboardHeartRatePresenter;
import com.portfolio.platform.uirenew.home.dashboard.sleep.DashboardSleepPresenter;

public final class HomeDashboardFragmentMembersInjector {
    /**
     * The methods share no state and may run in any order.
     */
    public static void injectActiveTimePresenter(HomeDashboardFragment target, DashboardActiveTimePresenter value) {
        target.activeTimePresenter = value;
    }
    public static void injectActivityPresenter(HomeDashboardFragment target, DashboardActivityPresenter value) {
        target.activityPresenter = value;
    }
    public static void injectCaloriesPresenter(HomeDashboardFragment target, DashboardCaloriesPresenter value) {
        target.caloriesPresenter = value;
    }
    public static void injectGoalTrackingPresenter(HomeDashboardFragment target, DashboardGoalTrackingPresenter value) {
        target.goalTrackingPresenter = value;
    }
    public static void injectHeartRatePresenter(HomeDashboardFragment target, DashboardHeartRatePresenter value) {
        target.heartRatePresenter = value;
    }
    public static void injectSleepPresenter(HomeDashboardFragment target, DashboardSleepPresenter value) {
        target.sleepPresenter = value;
    }
}

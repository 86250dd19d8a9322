/*
 * Declares each screen update the presenter may request: loading and refresh indicators,
 * animation, tab and toolbar state, daily summaries with or without goals, the date, an empty
 * state, goal settings, the location title and permission requests.
 */
package com.solrerio;

import com.portfolio.platform.data.model.goaltracking.GoalTrackingSummary;
import com.portfolio.platform.data.model.room.fitness.ActivitySummary;
import com.portfolio.platform.data.model.room.sleep.MFSleepDay;

import com.portfolio.platform.uirenew.home.dashboard.HomeDashboardPresenter;
import java.util.Date;
import com.portfolio.platform.enums.PermissionCodes;

/**
 * View contract for the dashboard summary, driven by HomeDashboardPresenter.
 */
public interface SummaryView extends PermissionErrorView<HomeDashboardPresenter> {
    void clearData();

    void hideLoading();

    void setAnimated(boolean isShow);

    void setCurrentTab(int currentTab);

    void setRefreshEnabled(boolean isShow);

    /**
     * Three independent flags pick which toolbar parts are shown.
     */
    void setToolbarState(boolean isShowDate, boolean isShowSetting, boolean isShowFakeDiana);

    void showDailySummary(ActivitySummary activitySummary, MFSleepDay mFSleepDay, GoalTrackingSummary goalTrackingSummary);

    /**
     * The goals are boxed Integers, so a caller may pass null for either.
     */
    void showDailySummaryWithGoals(ActivitySummary activitySummary, MFSleepDay mFSleepDay, GoalTrackingSummary goalTrackingSummary, Integer goalStep, Integer goalCalories, boolean isShowGoal);

    void showDate(Date date);

    void showEmptyState();

    void showGoalSetting(boolean isShow);

    void showLoading();

    void showRefreshing();

    void showTitle(String cityName, String countryName);

    void requestPermissions(PermissionCodes... permissionCodes);
}

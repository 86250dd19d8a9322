package com.solrerio;

/**
 * Presenter of the goal-tracking week overview.
 */
public abstract class GoalTrackingOverviewWeekBasePresenter extends BasePresenter {
}

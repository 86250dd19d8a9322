package com.solrerio;

import java.util.Date;

/**
 * Presenter of a goal-tracking overview page: the shown date, loading its data and its setup.
 */
public abstract class GoalTrackingOverviewMonthBasePresenter extends BasePresenter {
    public abstract void setDate(Date date);

    public abstract void loadData();

    public abstract void setupPresenter();
}

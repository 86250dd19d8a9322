package com.solrerio;

import java.util.Date;

/**
 * Presenter of a month chart of whole-number values (IntegerChartView), told which month to show.
 */
public abstract class IntegerChartData extends BasePresenter {
    public abstract void onDateChanged(Date date);
}

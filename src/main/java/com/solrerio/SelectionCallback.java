/*
 * Receives a selection as a list of integers with a list of strings; its ActiveSink type parameter
 * is HeartRateOverviewWeekPresenter.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.home.dashboard.heartrate.overview.HeartRateOverviewWeekPresenter;

import java.util.List;

public interface SelectionCallback extends ActiveSink<HeartRateOverviewWeekPresenter> {
    void onSelection(List<Integer> list, List<String> list2);
}

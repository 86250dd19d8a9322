/*
 * Shows the heart-rate day tab: a TodayHeartRateChart for the day's readings and a list of workout
 * rows. The presenter arrives through setPresenter, is started in onResume and stopped in onStop,
 * and pushes data back through showHeartRateData and showWorkoutSessions. onCreateView inflates
 * the binding and wraps it in AutoClearedValue. Each show method reads the binding through that
 * wrapper and returns early when it yields null.
 */
package com.solrerio;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.portfolio.platform.data.model.diana.workout.WorkoutSession;
import com.portfolio.platform.enums.WorkoutType;
import com.portfolio.platform.uirenew.home.dashboard.heartrate.overview.HeartRateOverviewDayPresenter;
import com.portfolio.platform.view.chart.TodayHeartRateChart;

import java.util.List;

import kotlin.Pair;
import kotlin.Triple;

/**
 * Today page of the heart-rate overview: the day's heart-rate chart and, below it, a row for each
 * workout of the day. HeartRateOverviewDayPresenter fills both and observes its data with this
 * fragment as lifecycle owner.
 */
public final class HeartRateOverviewDayFragment extends BaseFragment implements HeartRateOverviewDayView {
    /**
     * Null until onCreateView runs, so readers check both the wrapper and its value.
     */
    public AutoClearedValue<FragmentHeartrateOverviewDayBinding> binding;
    /**
     * Null until setPresenter is called; onResume and onStop skip the presenter while it is null.
     */
    public HeartRateOverviewDayPresenter presenter;

    @Override
    public String getFragmentTag() {
        return "HeartRateOverviewDayFragment";
    }

    @Override
    public boolean handleBackPressed() {
        FLogger.INSTANCE.getLocal().d("HeartRateOverviewDayFragment", "onActivityBackPressed");
        return false;
    }

    @Override
    public void setPresenter(HeartRateOverviewDayPresenter heartRateOverviewDayPresenter) {
        this.presenter = heartRateOverviewDayPresenter;
    }

    @Override
    public void showHeartRateData(int maxMinute, List<TodayHeartRateModel> listHeartRateModel, List<Triple<Integer, Pair<Integer, Float>, String>> listTimeZoneChange) {
        // Read on each call rather than cached, so a binding from a recreated view is picked up.
        FragmentHeartrateOverviewDayBinding value = this.binding != null ? this.binding.get() : null;
        // Nothing is drawn once the view is gone.
        if (value != null) {
            TodayHeartRateChart chart = value.dayChart;
            chart.setDayInMinuteWithTimeZone(maxMinute);
            chart.setListTimeZoneChange(listTimeZoneChange);
            chart.updateHeartRatePoints(listHeartRateModel);
        }
    }

    @Override
    public void showWorkoutSessions(boolean visible, List<WorkoutSession> workoutSessions) {
        FragmentHeartrateOverviewDayBinding value = this.binding != null ? this.binding.get() : null;
        if (value == null) {
            return;
        }
        LinearLayout workoutList = value.llWorkout;
        // Rows of an earlier call are dropped, so the list always matches the last sessions given.
        workoutList.removeAllViews();
        // Hidden with GONE, so the empty list takes no space; the earlier rows are already
        // removed.
        if (!visible) {
            workoutList.setVisibility(View.GONE);
            return;
        }
        workoutList.setVisibility(View.VISIBLE);
        // The inflater comes from the list's own context and is reused for every row.
        LayoutInflater inflater = LayoutInflater.from(workoutList.getContext());
        for (WorkoutSession workoutSession : workoutSessions) {
            // attachToRoot is true, so each row is appended to workoutList as it is inflated, in
            // the order of workoutSessions. The returned binding is kept only to fill that row.
            ItemSleepSessionBinding row = DataBindingUtil.inflate(inflater, 2131558645, workoutList, true, getBindingComponent());
            bindWorkoutSession(row, workoutSession);
        }
    }

    /**
     * One workout row: the type's icon and title, the start time in the session's own offset, and
     * the session's average and maximum heart rate.
     */
    public final void bindWorkoutSession(ItemSleepSessionBinding row, WorkoutSession workoutSession) {
        Context context = row.getRoot().getContext();
        // The pair's first value is used as the icon's image resource and its second as the
        // title's string resource.
        Pair<Integer, Integer> resourceIds = WorkoutType.Companion.getResourceIds(workoutSession.getWorkoutType());
        row.iconImage.setImageResource(resourceIds.getFirst().intValue());
        row.primaryText.setText(LanguageHelper.getString(context, resourceIds.getSecond().intValue()));
        row.secondaryText.setText(BaseDateHelper.formatTimeWithOffset(workoutSession.getStartTime().getMillis(), workoutSession.getTimezoneOffsetInSecond()));
        Float averageHeartRate = workoutSession.getAverageHeartRate();
        // A missing average shows as 0. The number is formatted with 0 decimal places and followed
        // by a space and a localized string.
        row.tertiaryText.setText(NumberFormatter.formatDecimal(averageHeartRate != null ? averageHeartRate.floatValue() : 0.0f, 0) + ' ' + LanguageHelper.getString(context, 2131820851));
        Integer maxHeartRate = workoutSession.getMaxHeartRate();
        // Same layout as the average: the Integer maximum is widened to float for formatDecimal,
        // and null shows as 0.
        row.quaternaryText.setText(NumberFormatter.formatDecimal(maxHeartRate != null ? (float) maxHeartRate.intValue() : 0.0f, 0) + ' ' + LanguageHelper.getString(context, 2131820852));
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        super.onCreateView(layoutInflater, viewGroup, bundle);
        FLogger.INSTANCE.getLocal().d("HeartRateOverviewDayFragment", "onCreateView");
        // attachToRoot is false: the root is returned here and attached by the fragment framework.
        FragmentHeartrateOverviewDayBinding value = DataBindingUtil.inflate(layoutInflater, 2131558537, viewGroup, false, getBindingComponent());
        // The chart colours are set when the view is created, so they are in place for later
        // showHeartRateData calls.
        value.dayChart.setHeartRateColors("maxHeartRate", "lowestHeartRate");
        // A new wrapper is made for each created view and replaces any earlier one, so the show
        // methods reach only the current binding.
        this.binding = new AutoClearedValue<>(this, value);
        return value.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        FLogger.INSTANCE.getLocal().d("HeartRateOverviewDayFragment", "onResume");
        HeartRateOverviewDayPresenter heartRateOverviewDayPresenter = this.presenter;
        if (heartRateOverviewDayPresenter != null) {
            // Runs on every resume, and only after setPresenter has been called.
            heartRateOverviewDayPresenter.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        FLogger.INSTANCE.getLocal().d("HeartRateOverviewDayFragment", "onStop");
        HeartRateOverviewDayPresenter heartRateOverviewDayPresenter = this.presenter;
        if (heartRateOverviewDayPresenter != null) {
            // Pairs with onResume's start. Because it runs in onStop rather than onPause, a paused
            // but still visible tab keeps its presenter running.
            heartRateOverviewDayPresenter.stop();
        }
    }
}

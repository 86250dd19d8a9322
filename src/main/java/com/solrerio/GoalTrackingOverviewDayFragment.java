/*
 * Shows the day chart of the goal-tracking overview. onCreateView inflates the layout through data
 * binding and keeps the binding in a FragmentLifecycleHolder. setDisplayEnabled and
 * showDetailChart reach the chart only through getChart and do nothing while it returns null. The
 * presenter arrives through setPresenter; it is started on every onResume and stopped on every
 * onStop.
 */
package com.solrerio;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.portfolio.platform.R;
import com.portfolio.platform.ui.view.chart.overview.OverviewDayGoalChart;
import com.portfolio.platform.uirenew.home.dashboard.goaltracking.overview.GoalTrackingOverviewDayPresenter;

import java.util.ArrayList;

/**
 * Today tab of the goal-tracking overview: the day's tracked goals by hour.
 */
public final class GoalTrackingOverviewDayFragment extends BaseFragment implements GoalTrackingOverviewDayView {
    /**
     * Null until onCreateView runs.
     */
    public FragmentLifecycleHolder<FragmentGoalTrackingOverviewDayBinding> binding;
    /**
     * Null until setPresenter is called; the lifecycle methods skip it while it is null.
     */
    public GoalTrackingOverviewDayPresenter presenter;

    @Override
    public String getFragmentName() {
        return "GoalTrackingOverviewDayFragment";
    }

    @Override
    public void setPresenter(GoalTrackingOverviewDayPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Returns null when no holder exists yet or when the holder has no value.
     */
    private OverviewDayGoalChart getChart() {
        FragmentLifecycleHolder<FragmentGoalTrackingOverviewDayBinding> holder = this.binding;
        FragmentGoalTrackingOverviewDayBinding value = holder != null ? holder.getValue() : null;
        return value != null ? value.dayChart : null;
    }

    /**
     * True while goal tracking is not set up yet: the chart is then hidden, as it has nothing to
     * show.
     */
    @Override
    public void setDisplayEnabled(boolean notSetUp) {
        OverviewDayGoalChart chart = getChart();
        if (chart != null) {
            // INVISIBLE, not GONE, keeps the chart's space, so the layout does not shift when the
            // chart shows again.
            chart.setVisibility(notSetUp ? View.INVISIBLE : View.VISIBLE);
        }
    }

    @Override
    public void showDetailChart(BaseChartModel baseModel, ArrayList<String> arrayLegend) {
        FLogger.INSTANCE.getLocal().d("GoalTrackingOverviewDayFragment", "showDetailChart - baseModel=" + baseModel);
        OverviewDayGoalChart chart = getChart();
        if (chart != null) {
            chart.setLegendTexts(arrayLegend, false);
            chart.changeModel(baseModel);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        FLogger.INSTANCE.getLocal().d("GoalTrackingOverviewDayFragment", "onCreateView");
        // Not attached to container here; the fragment framework attaches the returned root
        // itself.
        FragmentGoalTrackingOverviewDayBinding dayBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_goal_tracking_overview_day, container, false, getDataBindingComponent());
        // Stored only after inflation, so until this line getChart returns null.
        this.binding = new FragmentLifecycleHolder<>(this, dayBinding);
        return dayBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        FLogger.INSTANCE.getLocal().d("GoalTrackingOverviewDayFragment", "onResume");
        if (this.presenter != null) {
            // The presenter restarts on each resume, and it is stopped in onStop rather than
            // onPause.
            this.presenter.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        FLogger.INSTANCE.getLocal().d("GoalTrackingOverviewDayFragment", "onStop");
        if (this.presenter != null) {
            this.presenter.stop();
        }
    }
}

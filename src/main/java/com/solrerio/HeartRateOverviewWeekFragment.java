/*
 * Shows a weekly heart-rate chart that a presenter fills through onSelection. onCreateView
 * inflates the layout, keeps the binding in an AutoClearedValue and sets resting colors on the
 * chart. onResume reapplies those colors and starts the presenter, and onStop stops it. mBinding
 * and mPresenter are used without null checks, so onCreateView and setPresenter must have run
 * before the other calls.
 */
package com.solrerio;

import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evlaria.frameworks.common.log.MFLogger;
import com.portfolio.platform.view.chart.WeekHeartRateChart;
import com.portfolio.platform.uirenew.home.dashboard.heartrate.overview.HeartRateOverviewWeekPresenter;

import java.util.HashMap;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class HeartRateOverviewWeekFragment extends BaseFragment implements SelectionCallback {

    public AutoClearedValue<HeartRateOverviewWeekBinding> mBinding;
    public HeartRateOverviewWeekPresenter mPresenter;
    public HashMap mCachedViews;

    // companion object initialisation
    static {
        // Creates and discards one Companion when the class is initialised.
        new HeartRateOverviewWeekFragment.Companion(null);
    }

    @Override
    public void clearViewCache() {
        HashMap cachedViews = mCachedViews;
        if (cachedViews != null) {
            cachedViews.clear();
            return;
        }
    }

    /**
     * Requires mBinding set by onCreateView; only the binding's value and the chart are
     * null-checked, and a missing one skips the color update.
     */
    public final void refreshChart() {
        HeartRateOverviewWeekBinding heartRateOverviewWeekBinding;
        WeekHeartRateChart weekHeartRateChart;
        AutoClearedValue<HeartRateOverviewWeekBinding> binding = mBinding;
        heartRateOverviewWeekBinding = binding.get();
        if (heartRateOverviewWeekBinding != null) {
            weekHeartRateChart = heartRateOverviewWeekBinding.heartRateChart;
            if (weekHeartRateChart != null) {
                weekHeartRateChart.setRestingColors("aboveAverageRestingHeartRate", "averageRestingHeartRate");
            }
        }
    }

    @Override
    public boolean handleBackPressed() {
        MFLogger.d("HeartRateOverviewWeekFragment", "onActivityBackPressed");
        return false;
    }

    @Override
    public void onSelection(List<Integer> data, List<String> listWeekDays) {
        HeartRateOverviewWeekBinding heartRateOverviewWeekBinding;
        WeekHeartRateChart weekHeartRateChart;
        AutoClearedValue<HeartRateOverviewWeekBinding> autoClearedValue = mBinding;
        heartRateOverviewWeekBinding = autoClearedValue.get();
        if (heartRateOverviewWeekBinding != null) {
            weekHeartRateChart = heartRateOverviewWeekBinding.heartRateChart;
            if (weekHeartRateChart != null) {
                // Both lists are passed on as received, with no check that their sizes match.
                weekHeartRateChart.setListWeekDays(listWeekDays);
                weekHeartRateChart.setHeartRatePointList(data);
                return;
            }
            return;
        }
    }

    @Override
    public void setPresenter(HeartRateOverviewWeekPresenter heartRateOverviewWeekPresenter) {
        this.mPresenter = heartRateOverviewWeekPresenter;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = null;
        super.onCreateView(layoutInflater, viewGroup, bundle);
        MFLogger.d("HeartRateOverviewWeekFragment", "onCreateView");
        // Inflates without attaching to viewGroup and wraps the result; the refreshChart call that
        // follows depends on this assignment.
        mBinding = new AutoClearedValue<HeartRateOverviewWeekBinding>(this, (HeartRateOverviewWeekBinding) DataBindingUtil.inflate(layoutInflater, 2131558539, viewGroup, false, getBindingComponent()));
        refreshChart();
        AutoClearedValue<HeartRateOverviewWeekBinding> autoClearedValue = mBinding;
        HeartRateOverviewWeekBinding heartRateOverviewWeekBinding = autoClearedValue.get();

        if (heartRateOverviewWeekBinding != null) {
            view = heartRateOverviewWeekBinding.getRoot();
        }

        // null when the wrapper yields no binding, leaving the fragment without a view.
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onResume() {
        super.onResume();
        MFLogger.d("HeartRateOverviewWeekFragment", "onResume");
        refreshChart();
        BasePresenter basePresenter = this.mPresenter;
        // setPresenter must have run before onResume, or this call throws NullPointerException.
        basePresenter.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        MFLogger.d("HeartRateOverviewWeekFragment", "onStop");
        BasePresenter basePresenter = this.mPresenter;
        // Same precondition as onResume; it pairs with the start made there.
        basePresenter.stop();
    }

    @Override
    public String getFragmentName() {
        return "HeartRateOverviewWeekFragment";
    }

    /**
     * Empty holder whose marker-taking constructor only delegates to the no-argument one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}

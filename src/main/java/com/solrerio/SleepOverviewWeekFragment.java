/*
 * Fragment that draws a weekly sleep bar chart. onCreateView inflates and stores the binding, and
 * onResult takes chart models from the presenter, adjusts their max and legend, and hands them to
 * the chart. refreshTab picks the chart's color set by device type, and runs both at view creation
 * and on every resume. The presenter starts in onResume and stops in onStop; every use of it is
 * null-checked, so a missing presenter only skips those steps and defaults the colors.
 */
package com.solrerio;

import androidx.databinding.DataBindingUtil;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.buttonservice.utils.FossilDeviceSerialPatternUtil;
import com.portfolio.platform.ui.view.chart.base.BarChart;
import com.portfolio.platform.ui.view.chart.overview.OverviewSleepWeekChart;
import com.portfolio.platform.ui.view.chart.overview.OverviewWeekChart;

import java.util.ArrayList;
import java.util.HashMap;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SleepOverviewWeekFragment extends BaseFragment implements LoginCallback {
    static {
        // A Companion is built here but never stored, and the class has no static field holding
        // it.
        new Companion(null);
    }

    public AutoClearedValue<FragmentSleepOverviewWeekBinding> binding;
    /**
     * Set through setPresenter. It stays null until that call, and each method checks for null
     * before using it.
     */
    public BaseSleepOverviewWeekPresenter presenter;
    public HashMap viewCache;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Returns without drawing when the binding, the bound object or its chart is missing. A model
     * that is not a BarChart.ChartModel fails the cast with ClassCastException.
     */
    @Override
    public void onResult(BaseChartModel baseChartModel) {
        Intrinsics.checkParameterIsNotNull(baseChartModel, "baseModel");
        FLogger.INSTANCE.getLocal().d("SleepOverviewWeekFragment", "showWeekDetails");
        AutoClearedValue<FragmentSleepOverviewWeekBinding> autoClearedValue = this.binding;
        if (autoClearedValue != null) {
            FragmentSleepOverviewWeekBinding fragmentSleepOverviewWeekBinding = autoClearedValue.get();
            if (fragmentSleepOverviewWeekBinding != null) {
                OverviewSleepWeekChart overviewSleepWeekChart = fragmentSleepOverviewWeekBinding.chart;
                if (overviewSleepWeekChart != null) {
                    new ArrayList<>();
                    BarChart.ChartModel chartModel = (BarChart.ChartModel) baseChartModel;
                    // The max is adjusted through calculateMax before the chart is given the model.
                    chartModel.setMax(BaseChartModel.Companion.calculateMax(chartModel.getMax()));
                    BaseChartModel.Companion companion = BaseChartModel.Companion;
                    Intrinsics.checkExpressionValueIsNotNull(overviewSleepWeekChart, "it");
                    Context context = overviewSleepWeekChart.getContext();
                    Intrinsics.checkExpressionValueIsNotNull(context, "it.context");
                    // The mask 2 marks the boolean argument as defaulted, so the method's own
                    // default replaces the false passed here. The legend must be set before
                    // changeModel hands the model to the chart.
                    BarChart.setLegendTexts$default(overviewSleepWeekChart, companion.getLegendTexts(context, chartModel), false, 2, null);
                    ((OverviewWeekChart) overviewSleepWeekChart).changeModel(baseChartModel);
                }
            }
        }
    }

    @Override
    public void setPresenter(BaseSleepOverviewWeekPresenter sleepOverviewWeekPresenter2) {
        Intrinsics.checkParameterIsNotNull(sleepOverviewWeekPresenter2, "presenter");
        this.presenter = sleepOverviewWeekPresenter2;
    }

    @Override
    public String getFragmentTag() {
        return "SleepOverviewWeekFragment";
    }

    /**
     * Logs only and returns false, so the back press is not consumed here.
     */
    @Override
    public boolean handleBackPressed() {
        FLogger.INSTANCE.getLocal().d("SleepOverviewWeekFragment", "onActivityBackPressed");
        return false;
    }

    /**
     * Needs the binding and its chart; otherwise nothing happens. A null presenter or a non-DIANA
     * device both lead to the hybrid colors.
     */
    public final void refreshTab() {
        BarChart overviewSleepWeekChart;
        FragmentSleepOverviewWeekBinding fragmentSleepOverviewWeekBinding;
        AutoClearedValue<FragmentSleepOverviewWeekBinding> autoClearedValue = this.binding;
        if (!(autoClearedValue == null || (fragmentSleepOverviewWeekBinding = autoClearedValue.get()) == null || (overviewSleepWeekChart = fragmentSleepOverviewWeekBinding.chart) == null)) {
            BaseSleepOverviewWeekPresenter sleepOverviewWeekPresenter2 = this.presenter;
            // For example, a DIANA device gives the keys "dianaSleepTab" and "nonReachGoal", and
            // any other device gives "hybridSleepTab" with the same second key.
            if ((sleepOverviewWeekPresenter2 != null ? sleepOverviewWeekPresenter2.getDevice() : null) == FossilDeviceSerialPatternUtil.DEVICE.DIANA) {
                overviewSleepWeekChart.updateColors("dianaSleepTab", "nonReachGoal");
            } else {
                overviewSleepWeekChart.updateColors("hybridSleepTab", "nonReachGoal");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        super.onCreateView(layoutInflater, viewGroup, bundle);
        FLogger.INSTANCE.getLocal().d("SleepOverviewWeekFragment", "onCreateView");
        // Inflated into the given container without attaching to it. The binding must be stored
        // before refreshTab, which reads it.
        this.binding = new AutoClearedValue<>(this, (FragmentSleepOverviewWeekBinding) DataBindingUtil.inflate(layoutInflater, 2131558590, viewGroup, false, getDataBindingComponent()));
        refreshTab();
        AutoClearedValue<FragmentSleepOverviewWeekBinding> autoClearedValue = this.binding;
        if (autoClearedValue != null) {
            FragmentSleepOverviewWeekBinding fragmentSleepOverviewWeekBinding = autoClearedValue.get();
            if (fragmentSleepOverviewWeekBinding != null) {
                return fragmentSleepOverviewWeekBinding.getRoot();
            }
        }
        // Only reached when the stored binding yields null, in which case the fragment has no
        // view.
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onResume() {
        super.onResume();
        FLogger.INSTANCE.getLocal().d("SleepOverviewWeekFragment", "onResume");
        // Colors are refreshed before the presenter starts, so a device change since the last
        // resume shows up first.
        refreshTab();
        BaseSleepOverviewWeekPresenter sleepOverviewWeekPresenter2 = this.presenter;
        if (sleepOverviewWeekPresenter2 != null) {
            sleepOverviewWeekPresenter2.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        FLogger.INSTANCE.getLocal().d("SleepOverviewWeekFragment", "onStop");
        BaseSleepOverviewWeekPresenter sleepOverviewWeekPresenter2 = this.presenter;
        if (sleepOverviewWeekPresenter2 != null) {
            // The presenter stops in onStop, not onPause, so it keeps running while the fragment
            // is paused but still visible.
            sleepOverviewWeekPresenter2.stop();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        FLogger.INSTANCE.getLocal().d("SleepOverviewWeekFragment", "onViewCreated");
    }
}

/*
 * Hosts a weekly steps bar chart in a fragment whose view comes from a data-binding layout held in
 * an AutoClearedValue. A presenter supplied through setPresenter is started in onResume and
 * stopped in onStop, and sends chart data back through onResult, which rescales the model's max,
 * builds legend texts from it and hands it to the chart. The chart's color scheme depends on the
 * presenter's device type. It is applied when the view is created and again on every resume, so a
 * presenter set after creation still gets its palette. Every binding access is null-checked, so
 * updates that arrive without a view do nothing.
 */
package com.solrerio;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.buttonservice.utils.FossilDeviceSerialPatternUtil;
import com.portfolio.platform.ui.view.chart.base.BarChart;
import com.portfolio.platform.ui.view.chart.overview.OverviewWeekChart;

import java.util.ArrayList;
import java.util.HashMap;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.databinding.DataBindingUtil;

public final class ActivityOverviewWeekFragment extends BaseFragment implements ProfileCallback {
    /**
     * Assigned only through setPresenter. While it is null, start and stop are skipped and the
     * chart falls back to the hybrid palette.
     */
    public ActivityOverviewWeekBasePresenter presenter;
    /**
     * Stays null until onCreateView, so chart updates before then return without effect.
     */
    public AutoClearedValue<ActivityOverviewWeekBinding> binding;
    public HashMap findViewCache;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    static {
        new Companion(null);
    }

    @Override // com.solrerio.BaseFragment
    public void clearViewCache() {
        HashMap hashMap = this.findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override // com.solrerio.BaseFragment
    public String getFragmentTag() {
        return "ActivityOverviewWeekFragment";
    }

    @Override // com.solrerio.BaseFragment
    public boolean handleBackPressed() {
        FLogger.INSTANCE.getLocal().d(getFragmentTag(), "onActivityBackPressed");
        // Returning false leaves the back press for the caller to handle; this fragment only logs
        // it.
        return false;
    }

    /**
     * The incoming model must really be a BarChart.ChartModel, otherwise the cast below throws
     * ClassCastException.
     */
    @Override
    public void onResult(BaseChartModel baseChartModel) {
        FLogger.INSTANCE.getLocal().d(getFragmentTag(), "showWeekDetails");
        AutoClearedValue<ActivityOverviewWeekBinding> autoClearedValue = this.binding;
        if (autoClearedValue != null) {
            ActivityOverviewWeekBinding value = autoClearedValue.getValue();
            if (value != null) {
                OverviewWeekChart overviewWeekChart = value.chart;
                if (overviewWeekChart != null) {
                    new ArrayList<>();
                    BarChart.ChartModel chartModel = (BarChart.ChartModel) baseChartModel;
                    // The max is adjusted in place before the legend is built, so the legend texts
                    // and the chart both see the adjusted value.
                    chartModel.setMax(BaseChartModel.Companion.calculateMax(chartModel.getMax()));
                    Context context = overviewWeekChart.getContext();
                    // The mask value 2 marks the boolean argument as omitted, so setLegendTexts
                    // applies its own default instead of the false passed here.
                    BarChart.setLegendTexts$default(overviewWeekChart, BaseChartModel.Companion.getLegendTexts(context, chartModel), false, 2, null);
                    // The chart receives the same object adjusted above, so its max and legend
                    // already match when it is swapped in.
                    overviewWeekChart.changeModel(baseChartModel);
                }
            }
        }
    }

    /**
     * Does nothing until both the binding and its chart exist.
     */
    public final void setupChartStyle() {
        BarChart barChart;
        String str;
        AutoClearedValue<ActivityOverviewWeekBinding> autoClearedValue = this.binding;
        if (autoClearedValue != null) {
            ActivityOverviewWeekBinding value = autoClearedValue.getValue();
            if (value != null && (barChart = value.chart) != null) {
                ActivityOverviewWeekBasePresenter activityOverviewWeekPresenter2 = this.presenter;
                // A null presenter gives null here, which is not DIANA, so the hybrid key is
                // chosen; only a presenter that reports DIANA selects the diana key.
                if ((activityOverviewWeekPresenter2 != null ? activityOverviewWeekPresenter2.getDeviceType() : null) == FossilDeviceSerialPatternUtil.DEVICE.DIANA) {
                    str = "dianaStepsTab";
                } else {
                    str = "hybridStepsTab";
                }
                // The second key is fixed, so only the first key changes with the device type.
                barChart.updateColors(str, "nonReachGoal");
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        // Drops cached view lookups once the view hierarchy is torn down.
        clearViewCache();
    }

    @Override // com.solrerio.BaseFragment, androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        FLogger.INSTANCE.getLocal().d(getFragmentTag(), "onResume");
        // The style is reapplied before start, so a presenter assigned after onCreateView has its
        // palette in place before it begins work.
        setupChartStyle();
        ActivityOverviewWeekBasePresenter activityOverviewWeekPresenter2 = this.presenter;
        if (activityOverviewWeekPresenter2 != null) {
            // onResume can run again after a pause without onStop in between, so start may be
            // called more than once per stop.
            activityOverviewWeekPresenter2.start();
        }
    }

    @Override // com.solrerio.BaseFragment, androidx.fragment.app.Fragment
    public void onStop() {
        super.onStop();
        FLogger.INSTANCE.getLocal().d(getFragmentTag(), "onStop");
        ActivityOverviewWeekBasePresenter activityOverviewWeekPresenter2 = this.presenter;
        if (activityOverviewWeekPresenter2 != null) {
            activityOverviewWeekPresenter2.stop();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        FLogger.INSTANCE.getLocal().d(getFragmentTag(), "onViewCreated");
    }

    @Override
    public void setPresenter(ActivityOverviewWeekBasePresenter activityOverviewWeekPresenter2) {
        // Only stores the reference. It takes effect at the next setupChartStyle call or lifecycle
        // callback.
        this.presenter = activityOverviewWeekPresenter2;
    }

    @Override // com.solrerio.BaseFragment, androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        super.onCreateView(layoutInflater, viewGroup, bundle);
        FLogger.INSTANCE.getLocal().d(getFragmentTag(), "onCreateView");
        // The layout is inflated with attachToParent false, and the fragment returns the root for
        // the framework to attach. The binding is wrapped together with this fragment.
        this.binding = new AutoClearedValue<>(this, (ActivityOverviewWeekBinding) DataBindingUtil.inflate(layoutInflater, 2131558493, viewGroup, false, getBindingComponent()));
        // If no presenter is set yet, this first pass uses the hybrid palette until onResume
        // styles the chart again.
        setupChartStyle();
        AutoClearedValue<ActivityOverviewWeekBinding> autoClearedValue = this.binding;
        if (autoClearedValue != null) {
            ActivityOverviewWeekBinding value = autoClearedValue.getValue();
            if (value != null) {
                return value.getRoot();
            }
        }
        // Reached only when the wrapper holds no binding, in which case the fragment has no view.
        return null;
    }
}

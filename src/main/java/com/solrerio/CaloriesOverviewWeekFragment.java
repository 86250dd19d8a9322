/*
 * Hosts a weekly active-calories bar chart in a fragment backed by a data-binding layout held in
 * an AutoClearedValue. The presenter, given through setPresenter, is started in onResume and
 * stopped in onStop. Results come back through the WeekChartCallback method onResult, which
 * adjusts the model's max, sets legend texts and passes the model to the chart. The color palette
 * follows the presenter's device, applied after inflation and again on each resume, so a presenter
 * assigned late still takes effect. All binding reads are null-guarded, so callbacks with no view
 * are silent no-ops.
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

public final class CaloriesOverviewWeekFragment extends BaseFragment implements WeekChartCallback {
    /**
     * Set only by setPresenter. A null value skips start and stop and leaves the chart on the
     * hybrid palette.
     */
    public CaloriesOverviewWeekBasePresenter presenter;
    /**
     * Null before onCreateView, so any update that arrives earlier is dropped.
     */
    public AutoClearedValue<CaloriesOverviewWeekBinding> binding;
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
        return "CaloriesOverviewWeekFragment";
    }

    @Override // com.solrerio.BaseFragment
    public boolean handleBackPressed() {
        FLogger.INSTANCE.getLocal().d(getFragmentTag(), "onActivityBackPressed");
        // False means the back press is not consumed here; the event is only logged.
        return false;
    }

    /**
     * Expects a BarChart.ChartModel; any other BaseChartModel subtype fails the cast with
     * ClassCastException.
     */
    @Override
    public void onResult(BaseChartModel baseChartModel) {
        FLogger.INSTANCE.getLocal().d(getFragmentTag(), "showWeekDetails");
        AutoClearedValue<CaloriesOverviewWeekBinding> autoClearedValue = this.binding;
        if (autoClearedValue != null) {
            CaloriesOverviewWeekBinding value = autoClearedValue.getValue();
            if (value != null) {
                OverviewWeekChart overviewWeekChart = value.chart;
                if (overviewWeekChart != null) {
                    new ArrayList<>();
                    BarChart.ChartModel chartModel = (BarChart.ChartModel) baseChartModel;
                    // The max is rewritten in place first, so the legend computed next and the
                    // chart both use the adjusted max.
                    chartModel.setMax(BaseChartModel.Companion.calculateMax(chartModel.getMax()));
                    Context context = overviewWeekChart.getContext();
                    // Mask 2 flags the boolean parameter as not supplied, so the method's default
                    // is used and the false here has no effect.
                    BarChart.setLegendTexts$default(overviewWeekChart, BaseChartModel.Companion.getLegendTexts(context, chartModel), false, 2, null);
                    // The same adjusted object is handed over, so the legend and scale already
                    // agree with the model the chart now holds.
                    overviewWeekChart.changeModel(baseChartModel);
                }
            }
        }
    }

    /**
     * Returns without effect until the binding and its chart are present.
     */
    public final void setupChartStyle() {
        BarChart barChart;
        String str;
        AutoClearedValue<CaloriesOverviewWeekBinding> autoClearedValue = this.binding;
        if (autoClearedValue != null) {
            CaloriesOverviewWeekBinding value = autoClearedValue.getValue();
            if (value != null && (barChart = value.chart) != null) {
                CaloriesOverviewWeekBasePresenter caloriesOverviewWeekPresenter2 = this.presenter;
                // getDevice on a null presenter is skipped and yields null, which does not match
                // DIANA, so "hybridActiveCaloriesTab" is picked; only DIANA selects the diana key.
                if ((caloriesOverviewWeekPresenter2 != null ? caloriesOverviewWeekPresenter2.getDevice() : null) == FossilDeviceSerialPatternUtil.DEVICE.DIANA) {
                    str = "dianaActiveCaloriesTab";
                } else {
                    str = "hybridActiveCaloriesTab";
                }
                // Only the first key depends on the device; the second is the same in both cases.
                barChart.updateColors(str, "nonReachGoal");
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        // Clears cached view lookups together with the destroyed view.
        clearViewCache();
    }

    @Override // com.solrerio.BaseFragment, androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        FLogger.INSTANCE.getLocal().d(getFragmentTag(), "onResume");
        // Restyled before start so that a presenter set after onCreateView colors the chart before
        // it begins supplying data.
        setupChartStyle();
        CaloriesOverviewWeekBasePresenter caloriesOverviewWeekPresenter2 = this.presenter;
        if (caloriesOverviewWeekPresenter2 != null) {
            // Because onResume can repeat after a pause without an onStop, start is not strictly
            // paired one-to-one with stop.
            caloriesOverviewWeekPresenter2.start();
        }
    }

    @Override // com.solrerio.BaseFragment, androidx.fragment.app.Fragment
    public void onStop() {
        super.onStop();
        FLogger.INSTANCE.getLocal().d(getFragmentTag(), "onStop");
        CaloriesOverviewWeekBasePresenter caloriesOverviewWeekPresenter2 = this.presenter;
        if (caloriesOverviewWeekPresenter2 != null) {
            caloriesOverviewWeekPresenter2.stop();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        FLogger.INSTANCE.getLocal().d(getFragmentTag(), "onViewCreated");
    }

    @Override
    public void setPresenter(CaloriesOverviewWeekBasePresenter caloriesOverviewWeekPresenter2) {
        // Stores the presenter only; nothing is restyled or started until the next setupChartStyle
        // or lifecycle callback.
        this.presenter = caloriesOverviewWeekPresenter2;
    }

    @Override // com.solrerio.BaseFragment, androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        super.onCreateView(layoutInflater, viewGroup, bundle);
        FLogger.INSTANCE.getLocal().d(getFragmentTag(), "onCreateView");
        // Inflated without attaching to the parent, since the root is returned for the framework
        // to attach. The binding is wrapped with this fragment as owner.
        this.binding = new AutoClearedValue<>(this, (CaloriesOverviewWeekBinding) DataBindingUtil.inflate(layoutInflater, 2131558503, viewGroup, false, getBindingComponent()));
        // With no presenter yet, this first call uses the hybrid palette, and onResume later
        // styles the chart again.
        setupChartStyle();
        AutoClearedValue<CaloriesOverviewWeekBinding> autoClearedValue = this.binding;
        if (autoClearedValue != null) {
            CaloriesOverviewWeekBinding value = autoClearedValue.getValue();
            if (value != null) {
                return value.getRoot();
            }
        }
        // Only reached when the wrapper has no binding, leaving the fragment without a view.
        return null;
    }
}

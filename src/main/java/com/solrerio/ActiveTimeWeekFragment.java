/*
 * Shows one week of active-time data as a bar chart and relays lifecycle events to an
 * ActiveTimeOverviewWeekPresenter. onCreateView inflates the chart layout into a binding held by
 * AutoClearedValue and colors the chart. onResume recolors it and starts the presenter, and onStop
 * stops it. The presenter, supplied through setPresenter, sends data back through showWeekDetails,
 * which rescales the model's maximum, rebuilds the legend and hands the model to the chart. Each
 * method reaches the binding and the presenter through null checks, so a call made before either
 * exists skips that work.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.home.dashboard.activetime.overview.ActiveTimeOverviewWeekPresenter;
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
import androidx.databinding.DataBindingUtil;
import kotlin.jvm.internal.Intrinsics;

public final class ActiveTimeWeekFragment extends BaseFragment implements ActiveTimeOverviewWeekView {
    public AutoClearedValue<BaseOverviewWeekChartBinding> bindingHolder;
    public ActiveTimeOverviewWeekPresenter presenter;
    public HashMap viewCache;

    static {
        new Companion(null);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(ConstructorMarker marker) {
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
     * The model is cast to BarChart.ChartModel, so any other subtype throws ClassCastException.
     * Its maximum is overwritten in place with the value calculateMax derives from it before the
     * legend is built, so the legend texts and the chart both use the adjusted maximum.
     */
    @Override
    public void showWeekDetails(BaseChartModel baseChartModel) {
        OverviewWeekChart overviewWeekChart;
        Intrinsics.checkParameterIsNotNull(baseChartModel, "baseModel");
        FLogger.INSTANCE.getLocal().d("ActiveTimeOverviewWeekFragment", "showWeekDetails");
        AutoClearedValue<BaseOverviewWeekChartBinding> autoClearedValue = this.bindingHolder;
        if (autoClearedValue != null) {
            BaseOverviewWeekChartBinding value = autoClearedValue.getValue();
            if (!(value == null || (overviewWeekChart = value.chart) == null)) {
                new ArrayList<>();
                BarChart.ChartModel cVar = (BarChart.ChartModel) baseChartModel;
                cVar.setMax(BaseChartModel.Companion.calculateMax(cVar.getMax()));
                BaseChartModel.Companion companion = BaseChartModel.Companion;
                Intrinsics.checkExpressionValueIsNotNull(overviewWeekChart, "it");
                Context context = overviewWeekChart.getContext();
                Intrinsics.checkExpressionValueIsNotNull(context, "it.context");
                // Mask 2 makes the Kotlin default-argument helper use the declared default for the
                // boolean parameter, so the false passed here has no effect.
                BarChart.setLegendTexts$default(overviewWeekChart, companion.getLegendTexts(context, cVar), false, 2, null);
                overviewWeekChart.changeModel(baseChartModel);
            }
        }
    }

    @Override
    public void setPresenter(ActiveTimeOverviewWeekPresenter activeTimePresenter) {
        Intrinsics.checkParameterIsNotNull(activeTimePresenter, "presenter");
        this.presenter = activeTimePresenter;
    }

    @Override
    public String getFragmentName() {
        return "ActiveTimeOverviewWeekFragment";
    }

    @Override
    public boolean onActivityBackPressed() {
        FLogger.INSTANCE.getLocal().d("ActiveTimeOverviewWeekFragment", "onActivityBackPressed");
        return false;
    }

    /**
     * DIANA devices get the diana tab colors and every other type gets the hybrid ones. With no
     * presenter the comparison is null == DIANA, which is false, so the hybrid colors apply until
     * a later call sees a presenter.
     */
    public final void updateChartTab() {
        BarChart barChart;
        AutoClearedValue<BaseOverviewWeekChartBinding> autoClearedValue = this.bindingHolder;
        if (autoClearedValue != null) {
            BaseOverviewWeekChartBinding value = autoClearedValue.getValue();
            if (!(value == null || (barChart = value.chart) == null)) {
                ActiveTimeOverviewWeekPresenter activeTimePresenter = this.presenter;
                if ((activeTimePresenter != null ? activeTimePresenter.getDeviceType() : null) == FossilDeviceSerialPatternUtil.DEVICE.DIANA) {
                    barChart.updateColors("dianaActiveMinutesTab", "nonReachGoal");
                } else {
                    barChart.updateColors("hybridActiveMinutesTab", "nonReachGoal");
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        super.onCreateView(layoutInflater, viewGroup, bundle);
        FLogger.INSTANCE.getLocal().d("ActiveTimeOverviewWeekFragment", "onCreateView");
        // attachToParent is false because the fragment returns the root and the framework attaches
        // it.
        this.bindingHolder = new AutoClearedValue<>(this, (BaseOverviewWeekChartBinding) DataBindingUtil.inflate(layoutInflater, 2131558488, viewGroup, false, getBindingComponent()));
        updateChartTab();
        AutoClearedValue<BaseOverviewWeekChartBinding> autoClearedValue = this.bindingHolder;
        if (autoClearedValue != null) {
            BaseOverviewWeekChartBinding value = autoClearedValue.getValue();
            if (value != null) {
                return value.getRoot();
            }
        }
        // Reached only when the binding holds no value.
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
        FLogger.INSTANCE.getLocal().d("ActiveTimeOverviewWeekFragment", "onResume");
        // Recoloring before start lets data the presenter pushes land on a chart already colored
        // for the current device type.
        updateChartTab();
        ActiveTimeOverviewWeekPresenter activeTimePresenter = this.presenter;
        if (activeTimePresenter != null) {
            activeTimePresenter.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        FLogger.INSTANCE.getLocal().d("ActiveTimeOverviewWeekFragment", "onStop");
        ActiveTimeOverviewWeekPresenter activeTimePresenter = this.presenter;
        if (activeTimePresenter != null) {
            // Stopping here pairs with starting in onResume, so a pause without a stop leaves the
            // presenter running.
            activeTimePresenter.stop();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        FLogger.INSTANCE.getLocal().d("ActiveTimeOverviewWeekFragment", "onViewCreated");
    }
}

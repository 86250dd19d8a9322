/*
 * Shows a weekly goal-tracking bar chart that a presenter drives. onCreateView inflates the
 * layout, wraps the binding in AutoClearedValue and applies chart colors. When an activity is
 * attached, it also makes a title click post 1 to the activity-scoped IntValueViewModel. The
 * presenter, set through setPresenter, is started in onResume and stopped in onStop, and it sends
 * data back through onResult and setLoading. Each method that touches views first checks mBinding
 * and its value, so such calls do nothing before onCreateView or once the value is gone.
 */
package com.solrerio;

import androidx.databinding.DataBindingUtil;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.portfolio.platform.ui.view.chart.base.BarChart;
import com.portfolio.platform.ui.view.chart.overview.OverviewWeekChart;

import java.util.ArrayList;
import java.util.HashMap;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.ViewModel;

public final class GoalTrackingOverviewWeekFragment extends BaseFragment implements SettingsCallback {

    /**
     * Obtained from the activity's ViewModelProvider, so fragments of the same activity that
     * request IntValueViewModel share this instance. It stays null if onCreateView ran with no
     * activity.
     */
    public IntValueViewModel mDashboardViewModel;

    /**
     * Null until onCreateView; each view access goes through its get(), which may also return
     * null.
     */
    public AutoClearedValue<OverviewWeekBinding> mBinding;

    /**
     * May be null; onResume and onStop then skip the presenter calls.
     */
    public GoalTrackingOverviewWeekBasePresenter mPresenter;

    public HashMap mCachedViews;

    // companion object initialisation
    static {
        // Creates one Companion when the class is initialised; the instance is not kept.
        new GoalTrackingOverviewWeekFragment.Companion(null);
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
     * Passes two named color keys to the chart, and returns silently when the wrapper, its value
     * or the chart is missing. It runs from onCreateView and again from every onResume, so colors
     * are reapplied each time the fragment resumes.
     */
    public final void refreshChart() {
        OverviewWeekBinding overviewWeekBinding;
        BarChart chart;
        AutoClearedValue<OverviewWeekBinding> binding = mBinding;
        if (binding != null) {
            overviewWeekBinding = binding.get();
            if (overviewWeekBinding != null) {
                chart = overviewWeekBinding.chart;
                if (chart != null) {
                    chart.updateColors("hybridGoalTrackingTab", "nonReachGoal");
                    return;
                }
                return;
            }
            return;
        }
        return;
    }

    @Override
    public boolean handleBackPressed() {
        FLogger.INSTANCE.getLocal().d("GoalTrackingOverviewWeekFragment", "onActivityBackPressed");
        return false;
    }

    @Override
    public void onResult(BaseChartModel baseChartModel) {
        OverviewWeekChart overviewWeekChart;
        OverviewWeekBinding overviewWeekBinding;
        FLogger.INSTANCE.getLocal().d("GoalTrackingOverviewWeekFragment", "showWeekDetails");
        AutoClearedValue<OverviewWeekBinding> binding = mBinding;
        if (binding != null) {
            overviewWeekBinding = binding.get();
            if (overviewWeekBinding != null) {
                overviewWeekChart = overviewWeekBinding.chart;
                if (overviewWeekChart != null) {
                    new ArrayList<>();
                    // The model must be a BarChart.ChartModel; any other BaseChartModel subtype
                    // throws ClassCastException here.
                    BarChart.ChartModel chartModel = (BarChart.ChartModel) baseChartModel;
                    // The max is normalised in place before the chart is given the model.
                    chartModel.setMax(BaseChartModel.Companion.calculateMax(chartModel.getMax()));
                    BaseChartModel.Companion companion = BaseChartModel.Companion;
                    Context context = overviewWeekChart.getContext();
                    // mask 2: the second argument takes its default value
                    BarChart.setLegendTexts$default(overviewWeekChart, companion.getLegendTexts(context, chartModel), false, 2, null);
                    // baseChartModel and chartModel are the same object, so the chart receives the
                    // model with its max already replaced and its legend texts derived from it.
                    overviewWeekChart.changeModel(baseChartModel);
                }
            }
        }
    }

    @Override
    public void setPresenter(GoalTrackingOverviewWeekBasePresenter basePresenter) {
        // Only stores the presenter; the lifecycle methods start and stop whichever presenter is
        // held at that moment.
        this.mPresenter = basePresenter;
    }

    @Override
    public void setLoading(boolean z) {
        OverviewWeekBinding overviewWeekBinding;
        AutoClearedValue<OverviewWeekBinding> binding = mBinding;
        if (binding != null) {
            overviewWeekBinding = binding.get();
            if (overviewWeekBinding != null) {
                // While loading, the tracking panel (root) shows and the chart hides but keeps its layout space.
                if (z) {
                    ViewGroup viewGroup = overviewWeekBinding.chart;
                    viewGroup.setVisibility(View.INVISIBLE);
                    ViewGroup viewGroup2 = overviewWeekBinding.root;
                    viewGroup2.setVisibility(View.VISIBLE);
                    return;
                }
                ViewGroup viewGroup3 = overviewWeekBinding.chart;
                viewGroup3.setVisibility(View.VISIBLE);
                ViewGroup viewGroup4 = overviewWeekBinding.root;
                viewGroup4.setVisibility(View.INVISIBLE);
                return;
            }
            return;
        }
        return;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        OverviewWeekBinding overviewWeekBinding;
        super.onCreateView(layoutInflater, viewGroup, bundle);
        FLogger.INSTANCE.getLocal().d("GoalTrackingOverviewWeekFragment", "onCreateView");
        // Inflates the layout without attaching it to viewGroup, since attachToRoot is false; the
        // fragment returns the root and the framework attaches it.
        OverviewWeekBinding inflatedBinding = (OverviewWeekBinding) DataBindingUtil.inflate(
                layoutInflater,
                2131558534,
                viewGroup, false, getBindingComponent());
        FragmentActivity activity = getActivity();
        // With no activity, the title gets no click listener and mDashboardViewModel stays null.
        if (activity != null) {
            ViewModel viewModel = ViewModelProviders.of(activity).get(IntValueViewModel.class);
            mDashboardViewModel = (IntValueViewModel) viewModel;
            inflatedBinding.title.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Posts 1 to the shared live data; setValue must run on the main thread, which
                    // holds for click callbacks.
                    mDashboardViewModel.getLiveData().setValue(Integer.valueOf(1));
                }
            });
        }
        mBinding = new AutoClearedValue<OverviewWeekBinding>(this, inflatedBinding);
        // Runs after mBinding is assigned, because refreshChart reads the chart through it.
        refreshChart();
        AutoClearedValue<OverviewWeekBinding> autoClearedValue = mBinding;
        if (autoClearedValue != null) {
            overviewWeekBinding = autoClearedValue.get();
            if (overviewWeekBinding != null) {
                return overviewWeekBinding.getRoot();
            }
        }
        // Reached only when the wrapper yields no binding, leaving the fragment without a view.
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Empties the view cache after the base class has torn down the view.
        clearViewCache();
    }

    @Override
    public void onResume() {
        super.onResume();
        FLogger.INSTANCE.getLocal().d("GoalTrackingOverviewWeekFragment", "onResume");
        refreshChart();
        BasePresenter basePresenter = mPresenter;
        if (basePresenter != null) {
            // Started after refreshChart, so the chart colors are in place before the presenter
            // begins.
            basePresenter.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        FLogger.INSTANCE.getLocal().d("GoalTrackingOverviewWeekFragment", "onStop");
        BasePresenter basePresenter = mPresenter;
        if (basePresenter != null) {
            // Runs on every onStop and pairs with the start in the next onResume, so one presenter
            // may be started and stopped many times.
            basePresenter.stop();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        FLogger.INSTANCE.getLocal().d("GoalTrackingOverviewWeekFragment", "onViewCreated");
    }

    @Override
    public String getFragmentName() {
        return "GoalTrackingOverviewWeekFragment";
    }

    /**
     * Empty holder whose marker-taking constructor only delegates to the no-argument one; the
     * static initialiser calls it with null.
     */
    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}

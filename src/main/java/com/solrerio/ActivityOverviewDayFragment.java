/*
 * Shows one day's step activity as a bar chart with a legend and up to two workout rows, filled in
 * when the presenter calls showSummary and showWorkouts. onCreateView inflates the layout and
 * stores the binding in an AutoClearedValue tied to this fragment. It also makes the title open
 * the activity detail screen and colors the chart. onResume recolors the chart and starts the
 * presenter, and onStop stops it. Chart colors and icon tints switch between DIANA and hybrid
 * theme keys by the presenter's device type, so a missing presenter falls back to the hybrid keys.
 */
package com.solrerio;

import androidx.databinding.DataBindingUtil;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.buttonservice.log.ILocalFLogger;
import com.evlaria.frameworks.buttonservice.utils.FossilDeviceSerialPatternUtil;
import com.portfolio.platform.data.model.diana.workout.WorkoutSession;
import com.portfolio.platform.enums.WorkoutType;
import com.portfolio.platform.manager.ThemeManager;
import com.portfolio.platform.ui.view.chart.base.BarChart;
import com.portfolio.platform.ui.view.chart.overview.OverviewDayChart;
import com.portfolio.platform.uirenew.home.details.activity.ActivityDetailActivity;
import com.portfolio.platform.uirenew.home.dashboard.activity.overview.ActivityOverviewDayPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

public final class ActivityOverviewDayFragment extends BaseFragment implements WorkoutSummaryView {
    static {
        new Companion(null);
    }

    /**
     * This class only clears it, in clearViewCache, and that method allows it to be null.
     */
    public HashMap viewCache;
    /**
     * Null until onCreateView; every reader checks both this wrapper and the binding it returns
     * before touching any view.
     */
    public AutoClearedValue<DayOverviewBinding> binding;
    /**
     * Injected through setPresenter and possibly still null during lifecycle callbacks, so every
     * use below is guarded.
     */
    public ActivityOverviewDayPresenter presenter;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Stateless shared listener: each click builds a new Date at that moment and asks
     * ActivityDetailActivity's companion to start the detail screen from the clicked view's
     * context.
     */
    public static final class ActivityDetailClickListener implements View.OnClickListener {
        public static final ActivityDetailClickListener instance = new ActivityDetailClickListener();

        @Override
        public final void onClick(View view) {
            ActivityDetailActivity.Companion companion = ActivityDetailActivity.companion;
            Date date = new Date();
            Intrinsics.checkExpressionValueIsNotNull(view, "it");
            Context context = view.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "it.context");
            companion.start(date, context);
        }
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void setPresenter(ActivityOverviewDayPresenter activityOverviewDayPresenter) {
        // Throws on null before the field is touched, so this method never stores a null
        // presenter.
        Intrinsics.checkParameterIsNotNull(activityOverviewDayPresenter, "presenter");
        this.presenter = activityOverviewDayPresenter;
    }

    /**
     * Fills one workout row from a session: icon and title from the workout type, a theme tint
     * chosen by device, the step count and the start time. A null binding makes this a no-op,
     * while workoutSession is read without any null check.
     */
    public final void bindWorkoutItem(ItemWorkoutActivityBinding itemWorkoutActivityBinding, WorkoutSession workoutSession) {
        if (itemWorkoutActivityBinding != null) {
            View root = itemWorkoutActivityBinding.getRoot();
            Intrinsics.checkExpressionValueIsNotNull(root, "binding.root");
            Context context = root.getContext();
            // The pair's first value is used as a drawable id for the icon and its second as a
            // string id for the title.
            Pair<Integer, Integer> iconAndName = WorkoutType.Companion.getResourceIds(workoutSession.getWorkoutType());
            String title = LanguageHelper.getString(context, iconAndName.getSecond().intValue());
            itemWorkoutActivityBinding.ivWorkout.setImageResource(iconAndName.getFirst().intValue());
            ActivityOverviewDayPresenter activityOverviewDayPresenter = this.presenter;
            FossilDeviceSerialPatternUtil.DEVICE device = activityOverviewDayPresenter != null ? activityOverviewDayPresenter.getCurrentDeviceType() : null;
            String str;
            // A null presenter yields a null device, which is not DIANA, so it takes the hybrid
            // color key.
            if (device == FossilDeviceSerialPatternUtil.DEVICE.DIANA) {
                str = ThemeManager.Companion.getInstance().getColor("dianaStepsTab");
            } else {
                str = ThemeManager.Companion.getInstance().getColor("hybridStepsTab");
            }
            // Tints only when the theme has a color for the key; otherwise the icon keeps its
            // current tint. Color.parseColor throws on a string it cannot parse.
            if (str != null) {
                itemWorkoutActivityBinding.ivWorkout.setColorFilter(Color.parseColor(str));
            }
            TextView titleView = itemWorkoutActivityBinding.ftvWorkoutTitle;
            Intrinsics.checkExpressionValueIsNotNull(titleView, "it.ftvWorkoutTitle");
            titleView.setText(title);
            TextView valueView = itemWorkoutActivityBinding.ftvWorkoutValue;
            Intrinsics.checkExpressionValueIsNotNull(valueView, "it.ftvWorkoutValue");
            StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
            // The localized format string receives exactly one argument, the formatted step total.
            String valueFormat = LanguageHelper.getString(context, 2131820924);
            Intrinsics.checkExpressionValueIsNotNull((Object) valueFormat, "LanguageHelper.getString\u2026sToday_Text__NumberSteps)");
            Object[] objArr = new Object[1];
            Integer totalSteps = workoutSession.getTotalSteps();
            // A session without a step total shows 0 instead of failing; for example
            // getTotalSteps() returning null sends 0.0f to NumberFormatter.
            objArr[0] = NumberFormatter.format(totalSteps != null ? (float) totalSteps.intValue() : 0.0f, 1);
            String format = String.format(valueFormat, Arrays.copyOf(objArr, objArr.length));
            Intrinsics.checkExpressionValueIsNotNull((Object) format, "java.lang.String.format(format, *args)");
            valueView.setText(format);
            TextView timeView = itemWorkoutActivityBinding.ftvWorkoutTime;
            Intrinsics.checkExpressionValueIsNotNull(timeView, "it.ftvWorkoutTime");
            // The start instant is rendered from its epoch millis together with the session's
            // stored offset in seconds.
            timeView.setText(BaseDateHelper.formatTimeWithOffset(workoutSession.getStartTime().getMillis(), workoutSession.getTimezoneOffsetInSecond()));
        }
    }

    @Override
    public void showWorkouts(boolean z, List<WorkoutSession> list) {
        Intrinsics.checkParameterIsNotNull(list, "workoutSessions");
        AutoClearedValue<DayOverviewBinding> autoClearedValue = this.binding;
        if (autoClearedValue != null) {
            DayOverviewBinding dayOverviewBinding = (DayOverviewBinding) autoClearedValue.get();
            if (dayOverviewBinding != null) {
                if (z) {
                    LinearLayout linearLayout = dayOverviewBinding.container;
                    Intrinsics.checkExpressionValueIsNotNull(linearLayout, "it.llWorkout");
                    linearLayout.setVisibility(View.VISIBLE);
                    int size = list.size();
                    bindWorkoutItem(dayOverviewBinding.headerLayout, list.get(0));
                    // Example: three sessions make the footer visible and bind indices 0 and 1; a
                    // single session binds only the header and hides the footer.
                    if (size != 1) {
                        ItemWorkoutActivityBinding itemWorkoutActivityBinding = dayOverviewBinding.footerLayout;
                        if (itemWorkoutActivityBinding != null) {
                            View root = itemWorkoutActivityBinding.getRoot();
                            if (root != null) {
                                root.setVisibility(View.VISIBLE);
                            }
                        }
                        bindWorkoutItem(dayOverviewBinding.footerLayout, list.get(1));
                        return;
                    }
                    // Hiding is needed because an earlier call with two or more sessions may have
                    // left the footer visible with stale data.
                    ItemWorkoutActivityBinding itemWorkoutActivityBinding2 = dayOverviewBinding.footerLayout;
                    if (itemWorkoutActivityBinding2 != null) {
                        View root = itemWorkoutActivityBinding2.getRoot();
                        if (root != null) {
                            root.setVisibility(View.GONE);
                            return;
                        }
                        return;
                    }
                    return;
                }
                LinearLayout linearLayout2 = dayOverviewBinding.container;
                Intrinsics.checkExpressionValueIsNotNull(linearLayout2, "it.llWorkout");
                linearLayout2.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showSummary(BaseChartModel baseChartModel, ArrayList<String> arrayList) {
        Intrinsics.checkParameterIsNotNull(baseChartModel, "baseModel");
        Intrinsics.checkParameterIsNotNull(arrayList, "arrayLegend");
        ILocalFLogger local = FLogger.INSTANCE.getLocal();
        local.d("ActivityOverviewDayFragment", "showDayDetails - baseModel=" + baseChartModel);
        AutoClearedValue<DayOverviewBinding> autoClearedValue = this.binding;
        if (autoClearedValue != null) {
            DayOverviewBinding dayOverviewBinding = autoClearedValue.get();
            if (dayOverviewBinding != null) {
                OverviewDayChart overviewDayChart = dayOverviewBinding.chart;
                if (overviewDayChart != null) {
                    BarChart.ChartModel chartModel = (BarChart.ChartModel) baseChartModel;
                    chartModel.setMax(BaseChartModel.Companion.calculateMax(chartModel.getMax()));
                    // An empty legend list falls back to DisplayTextHelper's label list instead of
                    // leaving the chart without legend texts.
                    if (!arrayList.isEmpty()) {
                        BarChart.setLegendTexts$default(overviewDayChart, arrayList, false, 2, null);
                    } else {
                        BarChart.setLegendTexts$default(overviewDayChart, DisplayTextHelper.INSTANCE.getLabelList(), false, 2, null);
                    }
                    overviewDayChart.changeModel(baseChartModel);
                }
            }
        }
    }

    @Override
    public String getFragmentTag() {
        return "ActivityOverviewDayFragment";
    }

    @Override
    public boolean onActivityBackPressed() {
        FLogger.INSTANCE.getLocal().d("ActivityOverviewDayFragment", "onActivityBackPressed");
        return false;
    }

    /**
     * Chooses the bar color key by device, dianaStepsTab for DIANA and hybridStepsTab otherwise,
     * always paired with nonReachGoal. Does nothing while the binding or chart is absent. It runs
     * in onCreateView, possibly before a presenter is set, and again in onResume, so the colors
     * follow the device known at resume time.
     */
    public final void setupChartColors() {
        AutoClearedValue<DayOverviewBinding> autoClearedValue = this.binding;
        if (autoClearedValue != null) {
            DayOverviewBinding dayOverviewBinding = autoClearedValue.get();
            if (dayOverviewBinding != null) {
                BarChart barChart = dayOverviewBinding.chart;
                if (barChart != null) {
                    ActivityOverviewDayPresenter activityOverviewDayPresenter = this.presenter;
                    FossilDeviceSerialPatternUtil.DEVICE device = activityOverviewDayPresenter != null ? activityOverviewDayPresenter.getCurrentDeviceType() : null;
                    if (device == FossilDeviceSerialPatternUtil.DEVICE.DIANA) {
                        barChart.updateColors("dianaStepsTab", "nonReachGoal");
                    } else {
                        barChart.updateColors("hybridStepsTab", "nonReachGoal");
                    }
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        super.onCreateView(layoutInflater, viewGroup, bundle);
        FLogger.INSTANCE.getLocal().d("ActivityOverviewDayFragment", "onCreateView");
        DayOverviewBinding dayOverviewBinding = (DayOverviewBinding) DataBindingUtil.inflate(layoutInflater, 2131558491, viewGroup, false, getBindingComponent());
        // Tapping the title opens the activity detail screen through the shared listener.
        dayOverviewBinding.title.setOnClickListener(ActivityDetailClickListener.instance);
        this.binding = new AutoClearedValue<>(this, dayOverviewBinding);
        // Must come after the assignment above, because setupChartColors reads the chart through
        // this.binding.
        setupChartColors();
        AutoClearedValue<DayOverviewBinding> autoClearedValue = this.binding;
        if (autoClearedValue != null) {
            DayOverviewBinding current = autoClearedValue.get();
            if (current != null) {
                return current.getRoot();
            }
        }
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
        FLogger.INSTANCE.getLocal().d("ActivityOverviewDayFragment", "onResume");
        setupChartColors();
        ActivityOverviewDayPresenter basePresenter3 = this.presenter;
        if (basePresenter3 != null) {
            basePresenter3.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        FLogger.INSTANCE.getLocal().d("ActivityOverviewDayFragment", "onStop");
        ActivityOverviewDayPresenter basePresenter3 = this.presenter;
        if (basePresenter3 != null) {
            basePresenter3.stop();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        FLogger.INSTANCE.getLocal().d("ActivityOverviewDayFragment", "onViewCreated");
    }
}

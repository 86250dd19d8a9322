/*
 * Shows one day's calorie chart and up to two workout rows with calorie totals, filled in when the
 * presenter calls showSummary and showWorkouts. onCreateView inflates the layout and keeps the
 * binding in an AutoClearedValue tied to this fragment. It also makes detailText open the calories
 * detail screen and colors the chart. onResume recolors the chart and starts the presenter, and
 * onStop stops it. Colors and icon tints use DIANA or hybrid active-calories theme keys by the
 * presenter's getDevice result, so a missing presenter falls back to the hybrid keys.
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
import com.portfolio.platform.uirenew.home.details.calories.CaloriesDetailActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

public final class CaloriesOverviewDayFragment extends BaseFragment implements WorkoutDetailView {
    static {
        new Companion(null);
    }

    /**
     * Only clearViewCache in this class touches it, and that method allows it to be null.
     */
    public HashMap viewCache;
    /**
     * Null until onCreateView; every reader checks this wrapper and the binding it returns before
     * using any view.
     */
    public AutoClearedValue<BaseOverviewDayChartBinding> binding;
    /**
     * Set through setPresenter and possibly null during lifecycle callbacks, so each use below is
     * null-guarded.
     */
    public CaloriesOverviewDayBasePresenter presenter;

    /**
     * Stateless shared listener: every click creates a Date for that moment and starts
     * CaloriesDetailActivity through its companion, using the clicked view's context.
     */
    public static final class CaloriesDetailClickListener implements View.OnClickListener {
        public static final CaloriesDetailClickListener instance = new CaloriesDetailClickListener();

        @Override
        public final void onClick(View view) {
            CaloriesDetailActivity.Companion launcher = CaloriesDetailActivity.Companion;
            Date date = new Date();
            Intrinsics.checkExpressionValueIsNotNull(view, "it");
            Context context = view.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "it.context");
            launcher.start(date, context);
        }
    }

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

    @Override
    public void setPresenter(CaloriesOverviewDayBasePresenter basePresenter5) {
        // Throws on null before assignment, so this method never stores a null presenter.
        Intrinsics.checkParameterIsNotNull(basePresenter5, "presenter");
        this.presenter = basePresenter5;
    }

    /**
     * Fills one workout row from a session: icon and title from the workout type, the calorie
     * total, the start time and finally a theme tint by device. A null binding makes this a no-op;
     * workoutSession is dereferenced without a null check.
     */
    public final void bindWorkoutItem(FlexibleTextBindingBase itemWorkoutCaloriesBinding, WorkoutSession workoutSession) {
        if (itemWorkoutCaloriesBinding != null) {
            View root = itemWorkoutCaloriesBinding.getRoot();
            Intrinsics.checkExpressionValueIsNotNull(root, "binding.root");
            Context context = root.getContext();
            // The pair's first value becomes the icon's drawable id and its second the title's
            // string id.
            Pair<Integer, Integer> iconAndName = WorkoutType.Companion.getResourceIds(workoutSession.getWorkoutType());
            String title = LanguageHelper.getString(context, iconAndName.getSecond().intValue());
            itemWorkoutCaloriesBinding.ivWorkout.setImageResource(iconAndName.getFirst().intValue());
            TextView titleView = itemWorkoutCaloriesBinding.ftvWorkoutTitle;
            Intrinsics.checkExpressionValueIsNotNull(titleView, "it.ftvWorkoutTitle");
            titleView.setText(title);
            TextView valueView = itemWorkoutCaloriesBinding.ftvWorkoutValue;
            Intrinsics.checkExpressionValueIsNotNull(valueView, "it.ftvWorkoutValue");
            StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
            // The localized format string gets exactly one argument, the formatted calorie total.
            String valueFormat = LanguageHelper.getString(context, 2131820873);
            Intrinsics.checkExpressionValueIsNotNull((Object) valueFormat, "LanguageHelper.getString\u2026esToday_Text__NumberCals)");
            Object[] objArr = new Object[1];
            Float totalCalorie = workoutSession.getTotalCalorie();
            // A null calorie total shows as 0 rather than failing; for example getTotalCalorie()
            // returning null passes 0.0f to NumberFormatter, otherwise the float passes through
            // unchanged.
            objArr[0] = NumberFormatter.format(totalCalorie != null ? (float) totalCalorie.floatValue() : 0.0f, 1);
            String format = String.format(valueFormat, Arrays.copyOf(objArr, objArr.length));
            Intrinsics.checkExpressionValueIsNotNull((Object) format, "java.lang.String.format(format, *args)");
            valueView.setText(format);
            TextView timeView = itemWorkoutCaloriesBinding.ftvWorkoutTime;
            Intrinsics.checkExpressionValueIsNotNull(timeView, "it.ftvWorkoutTime");
            // The start time is formatted from its epoch millis plus the session's stored offset
            // in seconds.
            timeView.setText(BaseDateHelper.formatTimeWithOffset(workoutSession.getStartTime().getMillis(), workoutSession.getTimezoneOffsetInSecond()));
            // The tint is applied after the texts; a null presenter gives a null device and
            // therefore the hybrid key.
            CaloriesOverviewDayBasePresenter basePresenter5 = this.presenter;
            FossilDeviceSerialPatternUtil.DEVICE device = basePresenter5 != null ? basePresenter5.getDevice() : null;
            String str;
            if (device == FossilDeviceSerialPatternUtil.DEVICE.DIANA) {
                str = ThemeManager.Companion.getInstance().getColor("dianaActiveCaloriesTab");
            } else {
                str = ThemeManager.Companion.getInstance().getColor("hybridActiveCaloriesTab");
            }
            // Tints only when the theme returns a color for the key; Color.parseColor throws if
            // the string cannot be parsed.
            if (str != null) {
                itemWorkoutCaloriesBinding.ivWorkout.setColorFilter(Color.parseColor(str));
            }
        }
    }

    @Override
    public void showWorkouts(boolean z, List<WorkoutSession> list) {
        Intrinsics.checkParameterIsNotNull(list, "workoutSessions");
        AutoClearedValue<BaseOverviewDayChartBinding> autoClearedValue = this.binding;
        if (autoClearedValue != null) {
            BaseOverviewDayChartBinding caloriesOverviewDayBinding = (BaseOverviewDayChartBinding) autoClearedValue.get();
            if (caloriesOverviewDayBinding != null) {
                if (z) {
                    LinearLayout linearLayout = caloriesOverviewDayBinding.llWorkout;
                    Intrinsics.checkExpressionValueIsNotNull(linearLayout, "it.llWorkout");
                    linearLayout.setVisibility(View.VISIBLE);
                    int size = list.size();
                    bindWorkoutItem(caloriesOverviewDayBinding.firstWorkoutItem, list.get(0));
                    // Example: two or more sessions reveal the second row and bind index 1;
                    // exactly one session hides the second row.
                    if (size != 1) {
                        FlexibleTextBindingBase itemWorkoutCaloriesBinding = caloriesOverviewDayBinding.secondWorkoutItem;
                        if (itemWorkoutCaloriesBinding != null) {
                            View root = itemWorkoutCaloriesBinding.getRoot();
                            if (root != null) {
                                root.setVisibility(View.VISIBLE);
                            }
                        }
                        bindWorkoutItem(caloriesOverviewDayBinding.secondWorkoutItem, list.get(1));
                        return;
                    }
                    // Hiding is required because a prior call with two or more sessions may have
                    // left this row visible with old values.
                    FlexibleTextBindingBase itemWorkoutCaloriesBinding2 = caloriesOverviewDayBinding.secondWorkoutItem;
                    if (itemWorkoutCaloriesBinding2 != null) {
                        View root = itemWorkoutCaloriesBinding2.getRoot();
                        if (root != null) {
                            root.setVisibility(View.GONE);
                            return;
                        }
                        return;
                    }
                    return;
                }
                LinearLayout linearLayout2 = caloriesOverviewDayBinding.llWorkout;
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
        local.d("CaloriesOverviewDayFragment", "showDayDetails - baseModel=" + baseChartModel);
        AutoClearedValue<BaseOverviewDayChartBinding> autoClearedValue = this.binding;
        if (autoClearedValue != null) {
            BaseOverviewDayChartBinding caloriesOverviewDayBinding = autoClearedValue.get();
            if (caloriesOverviewDayBinding != null) {
                OverviewDayChart overviewDayChart = caloriesOverviewDayBinding.dayChart;
                if (overviewDayChart != null) {
                    BarChart.ChartModel chartModel = (BarChart.ChartModel) baseChartModel;
                    chartModel.setMax(BaseChartModel.Companion.calculateMax(chartModel.getMax()));
                    // When no legend texts arrive, DisplayTextHelper's label list is used so the
                    // chart still has labels.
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
        return "CaloriesOverviewDayFragment";
    }

    @Override
    public boolean onActivityBackPressed() {
        FLogger.INSTANCE.getLocal().d("CaloriesOverviewDayFragment", "onActivityBackPressed");
        return false;
    }

    /**
     * Picks dianaActiveCaloriesTab for DIANA and hybridActiveCaloriesTab otherwise, always with
     * nonReachGoal. Does nothing until the binding and dayChart exist. Called from onCreateView,
     * when the presenter may still be unset, and again from onResume so the colors track the
     * device at that time.
     */
    public final void setupChartColors() {
        AutoClearedValue<BaseOverviewDayChartBinding> autoClearedValue = this.binding;
        if (autoClearedValue != null) {
            BaseOverviewDayChartBinding caloriesOverviewDayBinding = autoClearedValue.get();
            if (caloriesOverviewDayBinding != null) {
                BarChart barChart = caloriesOverviewDayBinding.dayChart;
                if (barChart != null) {
                    CaloriesOverviewDayBasePresenter basePresenter5 = this.presenter;
                    FossilDeviceSerialPatternUtil.DEVICE device = basePresenter5 != null ? basePresenter5.getDevice() : null;
                    if (device == FossilDeviceSerialPatternUtil.DEVICE.DIANA) {
                        barChart.updateColors("dianaActiveCaloriesTab", "nonReachGoal");
                    } else {
                        barChart.updateColors("hybridActiveCaloriesTab", "nonReachGoal");
                    }
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        super.onCreateView(layoutInflater, viewGroup, bundle);
        FLogger.INSTANCE.getLocal().d("CaloriesOverviewDayFragment", "onCreateView");
        BaseOverviewDayChartBinding caloriesOverviewDayBinding = (BaseOverviewDayChartBinding) DataBindingUtil.inflate(layoutInflater, 2131558501, viewGroup, false, getBindingComponent());
        // Tapping detailText opens the calories detail screen through the shared listener.
        caloriesOverviewDayBinding.detailText.setOnClickListener(CaloriesDetailClickListener.instance);
        this.binding = new AutoClearedValue<>(this, caloriesOverviewDayBinding);
        // Has to follow the assignment above, because setupChartColors reaches dayChart through
        // this.binding.
        setupChartColors();
        AutoClearedValue<BaseOverviewDayChartBinding> autoClearedValue = this.binding;
        if (autoClearedValue != null) {
            BaseOverviewDayChartBinding current = autoClearedValue.get();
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
        FLogger.INSTANCE.getLocal().d("CaloriesOverviewDayFragment", "onResume");
        setupChartColors();
        CaloriesOverviewDayBasePresenter basePresenter3 = this.presenter;
        if (basePresenter3 != null) {
            basePresenter3.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        FLogger.INSTANCE.getLocal().d("CaloriesOverviewDayFragment", "onStop");
        CaloriesOverviewDayBasePresenter basePresenter3 = this.presenter;
        if (basePresenter3 != null) {
            basePresenter3.stop();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        FLogger.INSTANCE.getLocal().d("CaloriesOverviewDayFragment", "onViewCreated");
    }
}

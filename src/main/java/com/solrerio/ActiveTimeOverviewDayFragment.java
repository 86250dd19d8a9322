/*
 * Fragment that shows one day of active time as a bar chart with a legend, plus up to two workout
 * rows. onCreateView inflates the binding, wires the detail text to ActiveTimeDetailLauncher and
 * stores the binding in a lifecycle holder. Every later UI method reads the binding through that
 * holder and does nothing while it is absent. The presenter, injected through setPresenter, is
 * started in onResume and stopped in onStop, and feeds data back through showSummary and
 * showWorkouts. The presenter's device type picks the theme colour key for both the bars and the
 * workout icons.
 */
package com.solrerio;

import androidx.databinding.DataBindingUtil;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.buttonservice.log.ILocalFLogger;
import com.evlaria.frameworks.buttonservice.utils.FossilDeviceSerialPatternUtil;
import com.portfolio.platform.data.model.diana.workout.WorkoutSession;
import com.portfolio.platform.enums.WorkoutType;
import com.portfolio.platform.manager.ThemeManager;
import com.portfolio.platform.ui.view.chart.base.BarChart;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.Triple;

public final class ActiveTimeOverviewDayFragment extends BaseFragment implements WorkoutListView {
    /**
     * Null until onCreateView runs. Each UI method checks both the holder and the binding it
     * returns, so calls that arrive before the view exists are dropped.
     */
    public FragmentLifecycleHolder<ActiveTimeOverviewDayBinding> bindingHolder;
    /**
     * May be null. Device-type lookups then fall to the hybrid colour keys, and start and stop are
     * skipped.
     */
    public ActiveTimeOverviewDayBasePresenter presenter;
    public HashMap viewCache;

    static {
        new Companion(null);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(ConstructorMarker constructorMarker) {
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
    public void setPresenter(ActiveTimeOverviewDayBasePresenter basePresenter4) {
        this.presenter = basePresenter4;
    }

    /**
     * Fills one workout row with an icon and localised title from the workout type, a duration
     * string, the start time and an icon tint chosen by device type. A null row binding makes this
     * a no-op.
     */
    public final void bindWorkoutSession(WorkoutItemBinding workoutItemBinding, WorkoutSession workoutSession) {
        if (workoutItemBinding != null) {
            View root = workoutItemBinding.getRoot();
            Context context = root.getContext();
            // The pair's first value is used as the icon resource and its second as the title
            // string resource.
            Pair iconAndTitle = WorkoutType.Companion.getResourceIds(workoutSession.getWorkoutType());
            String title = LanguageHelper.getString(context, ((Number) iconAndTitle.getSecond()).intValue());
            workoutItemBinding.ivWorkoutIcon.setImageResource(((Number) iconAndTitle.getFirst()).intValue());
            TextView titleView = workoutItemBinding.ftvWorkoutTitle;
            titleView.setText(title);
            // The three parts choose the format: hours above zero passes all three, else minutes
            // above zero passes minutes and seconds, else only seconds. For example, parts (0, 5,
            // 12) fail the first test and pass the second, so the minutes format gets 5 and 12.
            Triple splitSeconds = BaseDateHelper.splitSeconds(workoutSession.getDuration());
            TextView valueView = workoutItemBinding.ftvWorkoutValue;
            String str = "";
            if (((Number) splitSeconds.getFirst()).intValue() > 0) {
                String hoursFormat = LanguageHelper.getString(context, 2131820940);
                str = String.format(hoursFormat, Arrays.copyOf(new Object[]{splitSeconds.getFirst(), splitSeconds.getSecond(), splitSeconds.getThird()}, 3));
            } else if (((Number) splitSeconds.getSecond()).intValue() > 0) {
                String minutesFormat = LanguageHelper.getString(context, 2131820941);
                str = String.format(minutesFormat, Arrays.copyOf(new Object[]{splitSeconds.getSecond(), splitSeconds.getThird()}, 2));
            } else {
                String secondsFormat = LanguageHelper.getString(context, 2131820942);
                str = String.format(secondsFormat, Arrays.copyOf(new Object[]{splitSeconds.getThird()}, 1));
            }
            valueView.setText(str);
            TextView timeView = workoutItemBinding.ftvWorkoutTime;
            // The start instant is formatted together with the session's own stored offset in
            // seconds, not from the millis alone.
            timeView.setText(BaseDateHelper.formatTimeWithOffset(workoutSession.getStartTime().getMillis(), workoutSession.getTimezoneOffsetInSecond()));
            ActiveTimeOverviewDayBasePresenter currentPresenter = this.presenter;
            String color;
            // A null presenter gives a null device, which takes the hybrid branch below.
            FossilDeviceSerialPatternUtil.DEVICE device = currentPresenter != null ? currentPresenter.getDeviceType() : null;
            if (device == FossilDeviceSerialPatternUtil.DEVICE.DIANA) {
                color = ThemeManager.Companion.getInstance().getColor("dianaActiveMinutesTab");
            } else {
                color = ThemeManager.Companion.getInstance().getColor("hybridActiveMinutesTab");
            }
            // A null theme colour leaves the icon untinted. Color.parseColor throws
            // IllegalArgumentException for a string it cannot parse.
            if (color != null) {
                ((ImageView) workoutItemBinding.ivWorkoutIcon).setColorFilter(Color.parseColor(color));
            }
        }
    }

    /**
     * z tells whether there are workouts to show. False hides the whole workout block. True shows
     * the block, binds list[0] into the first row, then either binds list[1] into the second row
     * or hides that row when the list has exactly one entry. When z is true, the list must hold at
     * least one session, because index 0 is read without a check. Entries after the second are
     * never shown.
     */
    @Override
    public void showWorkouts(boolean z, List<WorkoutSession> list) {
        FragmentLifecycleHolder<ActiveTimeOverviewDayBinding> fragmentLifecycleHolder = this.bindingHolder;
        if (fragmentLifecycleHolder != null) {
            ActiveTimeOverviewDayBinding binding = fragmentLifecycleHolder.get();
            if (binding != null) {
                if (z) {
                    LinearLayout linearLayout = binding.llWorkout;
                    linearLayout.setVisibility(View.VISIBLE);
                    int size = list.size();
                    bindWorkoutSession(binding.workoutItemOne, list.get(0));
                    // get(0) has already succeeded, so a size other than 1 means two or more
                    // entries. A list of three sessions, for example, fills both rows with the
                    // first two.
                    if (size != 1) {
                        WorkoutItemBinding workoutItemTwo = binding.workoutItemTwo;
                        if (workoutItemTwo != null) {
                            View root = workoutItemTwo.getRoot();
                            if (root != null) {
                                // The row is made visible again because an earlier one-session
                                // update may have set it to GONE.
                                root.setVisibility(View.VISIBLE);
                            }
                        }
                        bindWorkoutSession(binding.workoutItemTwo, list.get(1));
                        return;
                    }
                    WorkoutItemBinding workoutItemTwo = binding.workoutItemTwo;
                    if (workoutItemTwo != null) {
                        View root = workoutItemTwo.getRoot();
                        if (root != null) {
                            // GONE rather than INVISIBLE, so the hidden row takes no space in the
                            // layout.
                            root.setVisibility(View.GONE);
                            return;
                        }
                    }
                    return;
                }
                LinearLayout linearLayout2 = binding.llWorkout;
                linearLayout2.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Pushes a new model into the day chart. The model must be a BarChart.ChartModel, because it
     * is cast without a check. Its max is replaced by calculateMax of the old max before the chart
     * receives it. The given legend labels are used when the list is non-empty; otherwise
     * DisplayTextHelper's default label list is used.
     */
    @Override
    public void showSummary(BaseChartModel baseModel, ArrayList<String> arrayList) {
        ILocalFLogger local = FLogger.INSTANCE.getLocal();
        local.d("ActiveTimeOverviewDayFragment", "showDayDetails - baseModel=" + baseModel);
        FragmentLifecycleHolder<ActiveTimeOverviewDayBinding> fragmentLifecycleHolder = this.bindingHolder;
        if (fragmentLifecycleHolder != null) {
            ActiveTimeOverviewDayBinding binding = fragmentLifecycleHolder.get();
            if (binding != null) {
                BarChart barChart = binding.dayChart;
                if (barChart != null) {
                    BarChart.ChartModel chartModel = (BarChart.ChartModel) baseModel;
                    chartModel.setMax(BaseChartModel.Companion.calculateMax(chartModel.getMax()));
                    if (!arrayList.isEmpty()) {
                        BarChart.setLegendTexts$default(barChart, arrayList, false, 2, null);
                    } else {
                        BarChart.setLegendTexts$default(barChart, DisplayTextHelper.INSTANCE.getLabelList(), false, 2, null);
                    }
                    // The same object that was cast and had its max adjusted is passed here, so
                    // the chart sees the adjusted max.
                    barChart.changeModel(baseModel);
                }
            }
        }
    }

    @Override
    public String getFragmentName() {
        return "ActiveTimeOverviewDayFragment";
    }

    @Override
    public boolean onActivityBackPressed() {
        FLogger.INSTANCE.getLocal().d("ActiveTimeOverviewDayFragment", "onActivityBackPressed");
        return false;
    }

    /**
     * Sets the bar colours from the device type. DIANA uses the diana theme key; anything else,
     * including a null presenter, uses the hybrid key. The second key is nonReachGoal in both
     * cases. Does nothing before the binding exists.
     */
    public final void updateBarColor() {
        FragmentLifecycleHolder<ActiveTimeOverviewDayBinding> fragmentLifecycleHolder = this.bindingHolder;
        if (fragmentLifecycleHolder != null) {
            ActiveTimeOverviewDayBinding binding = fragmentLifecycleHolder.get();
            if (binding != null) {
                BarChart barChart = binding.dayChart;
                if (barChart != null) {
                    ActiveTimeOverviewDayBasePresenter currentPresenter = this.presenter;
                    FossilDeviceSerialPatternUtil.DEVICE device = currentPresenter != null ? currentPresenter.getDeviceType() : null;
                    if (device == FossilDeviceSerialPatternUtil.DEVICE.DIANA) {
                        barChart.updateColors("dianaActiveMinutesTab", "nonReachGoal");
                    } else {
                        barChart.updateColors("hybridActiveMinutesTab", "nonReachGoal");
                    }
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        super.onCreateView(layoutInflater, viewGroup, bundle);
        FLogger.INSTANCE.getLocal().d("ActiveTimeOverviewDayFragment", "onCreateView");
        // Inflated without attaching to the container, because the root view is returned from this
        // method for the fragment framework to attach.
        ActiveTimeOverviewDayBinding activeTimeOverviewDayBinding = (ActiveTimeOverviewDayBinding) DataBindingUtil.inflate(layoutInflater, 2131558486, viewGroup, false, getBindingComponent());
        ((TextView) activeTimeOverviewDayBinding.detailText).setOnClickListener(ActiveTimeDetailLauncher.INSTANCE);
        // The holder must be set before updateBarColor, which reads the binding only through it.
        this.bindingHolder = new FragmentLifecycleHolder<>(this, activeTimeOverviewDayBinding);
        // Colours are applied here at creation and again on each onResume.
        updateBarColor();
        FragmentLifecycleHolder<ActiveTimeOverviewDayBinding> fragmentLifecycleHolder = this.bindingHolder;
        if (fragmentLifecycleHolder != null) {
            ActiveTimeOverviewDayBinding binding = fragmentLifecycleHolder.get();
            if (binding != null) {
                return binding.getRoot();
            }
            return null;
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
        FLogger.INSTANCE.getLocal().d("ActiveTimeOverviewDayFragment", "onResume");
        // Colours are set again before the presenter starts, since the device type it reports may
        // differ from the one seen in onCreateView.
        updateBarColor();
        ActiveTimeOverviewDayBasePresenter basePresenter3 = this.presenter;
        if (basePresenter3 != null) {
            basePresenter3.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        FLogger.INSTANCE.getLocal().d("ActiveTimeOverviewDayFragment", "onStop");
        ActiveTimeOverviewDayBasePresenter basePresenter3 = this.presenter;
        // The presenter is stopped in onStop rather than onPause, so it keeps running while the
        // fragment is paused but not yet stopped.
        if (basePresenter3 != null) {
            basePresenter3.stop();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        FLogger.INSTANCE.getLocal().d("ActiveTimeOverviewDayFragment", "onViewCreated");
    }
}

/*
 * Shows goal tracking as a month calendar. onCreateView inflates the layout, sets the calendar's
 * end and wires two listeners. Moving to another month passes that month's date to the presenter,
 * and tapping a day opens GoalTrackingDetailActivity for that day. The presenter sends back the
 * date range, the value map and the set-up state through setDateRange, setFloatChartData and
 * setLoading. It is started on every onResume and stopped on every onStop.
 */
package com.solrerio;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.portfolio.platform.R;
import com.portfolio.platform.uirenew.home.details.goaltracking.GoalTrackingDetailActivity;
import com.portfolio.platform.view.recyclerview.RecyclerViewCalendar;

import java.util.Calendar;
import java.util.Date;
import java.util.TreeMap;

/**
 * Month calendar of goal tracking. Every UI update reads the binding through the holder and does
 * nothing while there is no binding, such as before onCreateView.
 */
public final class GoalTrackingOverviewMonthFragment extends BaseFragment implements HeartRateChartView {
    /**
     * Null until onCreateView stores it.
     */
    public FragmentLifecycleHolder<FragmentGoalTrackingOverviewMonthBinding> binding;
    /**
     * Null until setPresenter is called; the lifecycle methods skip it while it is null.
     */
    public GoalTrackingOverviewMonthBasePresenter presenter;

    @Override
    public String getFragmentName() {
        return "GoalTrackingOverviewMonthFragment";
    }

    @Override
    public void setPresenter(GoalTrackingOverviewMonthBasePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The calendar runs from the start of startDate's day to the end of today, with selectDate
     * selected.
     */
    @Override
    public void setDateRange(Date selectDate, Date startDate) {
        FLogger.INSTANCE.getLocal().d("GoalTrackingOverviewMonthFragment", "setDateRange - selectDate=" + selectDate + ", startDate=" + startDate);
        RecyclerViewCalendar calendarMonth = getCalendar();
        if (calendarMonth != null) {
            Calendar selectCalendar = Calendar.getInstance();
            // selectDate is used as given, time of day included.
            selectCalendar.setTime(selectDate);
            Calendar startCalendar = Calendar.getInstance();
            startCalendar.setTime(BaseDateHelper.getStartOfDay(startDate));
            Calendar endCalendar = Calendar.getInstance();
            // endCalendar starts at the current moment, so the end is recomputed from the current
            // day on each call rather than taken from the time of inflation.
            endCalendar.setTime(BaseDateHelper.getEndOfDay(endCalendar.getTime()));
            calendarMonth.setDates(selectCalendar, startCalendar, endCalendar);
        }
    }

    @Override
    public void setFloatChartData(TreeMap<Long, Float> map) {
        // Only the map's size is logged, not its entries.
        FLogger.INSTANCE.getLocal().d("GoalTrackingOverviewMonthFragment", "setFloatChartData - map=" + map.size());
        RecyclerViewCalendar calendarMonth = getCalendar();
        if (calendarMonth != null) {
            // The whole map is handed to the calendar as is.
            calendarMonth.setData(map);
            // Month navigation is enabled only once data has been set.
            calendarMonth.setEnableButtonNextAndPrevMonth(true);
        }
    }

    /**
     * True while goal tracking is not set up yet: the calendar is then hidden, as it has nothing
     * to show.
     */
    @Override
    public void setLoading(boolean notSetUp) {
        RecyclerViewCalendar calendarMonth = getCalendar();
        if (calendarMonth != null) {
            // INVISIBLE, not GONE, keeps the calendar's space in the layout.
            calendarMonth.setVisibility(notSetUp ? View.INVISIBLE : View.VISIBLE);
        }
    }

    private RecyclerViewCalendar getCalendar() {
        // Returns null when no holder exists yet or when the holder has no value.
        FragmentLifecycleHolder<FragmentGoalTrackingOverviewMonthBinding> holder = this.binding;
        FragmentGoalTrackingOverviewMonthBinding value = holder != null ? holder.getValue() : null;
        return value != null ? value.calendarMonth : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        FLogger.INSTANCE.getLocal().d("GoalTrackingOverviewMonthFragment", "onCreateView");
        // Not attached to container; the fragment framework attaches the returned root.
        FragmentGoalTrackingOverviewMonthBinding monthBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_goal_tracking_overview_month, container, false, getDataBindingComponent());
        // The calendar ends at the moment the view is inflated.
        monthBinding.calendarMonth.setEndDate(Calendar.getInstance());
        monthBinding.calendarMonth.setOnCalendarMonthChanged(new RecyclerViewCalendar.OnCalendarMonthChangedListener() {
            @Override
            public void onMonthChanged(Calendar calendar) {
                // Month changes are ignored while no presenter is set.
                if (presenter != null) {
                    // The date passed on comes from the Calendar that the calendar view gives for
                    // the new month.
                    presenter.setDate(calendar.getTime());
                }
            }
        });
        monthBinding.calendarMonth.setOnCalendarItemClickListener(new RecyclerViewCalendar.OnCalendarItemClickListener() {
            @Override
            public void onItemClick(int position, Calendar calendar) {
                FLogger.INSTANCE.getLocal().d("GoalTrackingOverviewMonthFragment", "onItemClick - position=" + position + ", calendar=" + calendar);
                // getActivity is null once the fragment is detached, so a late tap opens nothing.
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    // Opens the detail screen for the tapped day's date.
                    GoalTrackingDetailActivity.Companion.start(calendar.getTime(), activity);
                }
            }
        });
        // Stored after the listeners are set, so before this line getCalendar returns null.
        this.binding = new FragmentLifecycleHolder<>(this, monthBinding);
        return monthBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        FLogger.INSTANCE.getLocal().d("GoalTrackingOverviewMonthFragment", "onResume");
        if (this.presenter != null) {
            // Started on each resume, and stopped in onStop rather than onPause.
            this.presenter.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        FLogger.INSTANCE.getLocal().d("GoalTrackingOverviewMonthFragment", "onStop");
        if (this.presenter != null) {
            this.presenter.stop();
        }
    }
}

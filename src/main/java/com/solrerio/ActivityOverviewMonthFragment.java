/*
 * Shows the month calendar of activity values and links it to its ActivityChartData presenter. The
 * presenter pushes the date range through setDateRange and the per-day values through
 * setFloatChartData. The calendar reports month changes back through setDate and opens
 * ActivityDetailActivity for a tapped day. The presenter is started on each onResume and stopped
 * on each onStop, and the calendar's style follows the presenter's device type.
 */
package com.solrerio;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.buttonservice.utils.FossilDeviceSerialPatternUtil;
import com.portfolio.platform.R;
import com.portfolio.platform.uirenew.home.details.activity.ActivityDetailActivity;
import com.portfolio.platform.view.recyclerview.RecyclerViewCalendar;

import java.util.Calendar;
import java.util.Date;
import java.util.TreeMap;

/**
 * Month calendar of steps. Every UI update reads the binding through the holder and does
 * nothing while there is no binding, such as before onCreateView.
 */
public final class ActivityOverviewMonthFragment extends BaseFragment implements ActivityChartView {
    /**
     * Set once in onCreateView and read only through getCalendar, so every update goes through the
     * null checks there.
     */
    public FragmentLifecycleHolder<FragmentActivityOverviewMonthBinding> binding;
    /**
     * Set through setPresenter and may still be null; every use checks it first.
     */
    public ActivityChartData presenter;

    @Override
    public String getFragmentName() {
        return "ActivityOverviewMonthFragment";
    }

    @Override
    public void setPresenter(ActivityChartData presenter) {
        this.presenter = presenter;
    }

    /**
     * The calendar runs from the start of startDate's day to the end of today, with selectDate
     * selected.
     */
    @Override
    public void setDateRange(Date selectDate, Date startDate) {
        FLogger.INSTANCE.getLocal().d("ActivityOverviewMonthFragment", "setDateRange - selectDate=" + selectDate + ", startDate=" + startDate);
        RecyclerViewCalendar calendarMonth = getCalendar();
        if (calendarMonth != null) {
            // selectDate is used as given and is not moved to the start of its day.
            Calendar selectCalendar = Calendar.getInstance();
            selectCalendar.setTime(selectDate);
            Calendar startCalendar = Calendar.getInstance();
            // The start is moved back to the start of startDate's day. If startDate is 10 March at
            // 15:00 and today is 20 March, the calendar spans from 10 March at the start of the
            // day to the end of 20 March.
            startCalendar.setTime(BaseDateHelper.getStartOfDay(startDate));
            Calendar endCalendar = Calendar.getInstance();
            // endCalendar starts as the current moment and is then moved to the end of today as
            // BaseDateHelper.getEndOfDay defines it.
            endCalendar.setTime(BaseDateHelper.getEndOfDay(endCalendar.getTime()));
            calendarMonth.setDates(selectCalendar, startCalendar, endCalendar);
        }
    }

    @Override
    public void setFloatChartData(TreeMap<Long, Float> map) {
        FLogger.INSTANCE.getLocal().d("ActivityOverviewMonthFragment", "setFloatChartData - map=" + map.size());
        RecyclerViewCalendar calendarMonth = getCalendar();
        if (calendarMonth != null) {
            // The map is handed to the calendar as it is; its Long keys are read by the calendar,
            // not here.
            calendarMonth.setData(map);
            // Month navigation is enabled only once data has been set.
            calendarMonth.setEnableButtonNextAndPrevMonth(true);
        }
    }

    /**
     * Returns null when there is no holder, when the holder no longer has a binding, or when the
     * binding has no calendar; callers then skip their update.
     */
    private RecyclerViewCalendar getCalendar() {
        FragmentLifecycleHolder<FragmentActivityOverviewMonthBinding> holder = this.binding;
        FragmentActivityOverviewMonthBinding value = holder != null ? holder.getValue() : null;
        return value != null ? value.calendarMonth : null;
    }

    /**
     * Any device other than DIANA, including an unknown one when no presenter is set, gets the
     * hybrid style.
     */
    public final void updateCalendarStyle() {
        RecyclerViewCalendar calendarMonth = getCalendar();
        if (calendarMonth != null) {
            FossilDeviceSerialPatternUtil.DEVICE device = this.presenter != null ? this.presenter.getDeviceType() : null;
            if (device == FossilDeviceSerialPatternUtil.DEVICE.DIANA) {
                calendarMonth.invalidateStyle("dianaStepsTab");
            } else {
                calendarMonth.invalidateStyle("hybridStepsTab");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view returned by the super call is not used; this method returns the root of its own
        // inflated binding.
        super.onCreateView(inflater, container, savedInstanceState);
        FLogger.INSTANCE.getLocal().d("ActivityOverviewMonthFragment", "onCreateView");
        // The binding is inflated with attachToParent false because the fragment manager attaches
        // the returned root; getDataBindingComponent supplies the binding component used when
        // inflating it.
        FragmentActivityOverviewMonthBinding monthBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_activity_overview_month, container, false, getDataBindingComponent());
        // The calendar ends at the moment the view is inflated.
        monthBinding.calendarMonth.setEndDate(Calendar.getInstance());
        // Swiping to another month sends that month's Calendar time to presenter.setDate, so the
        // presenter learns which month is shown.
        monthBinding.calendarMonth.setOnCalendarMonthChanged(new RecyclerViewCalendar.OnCalendarMonthChangedListener() {
            @Override
            public void onMonthChanged(Calendar calendar) {
                // Month changes are ignored while no presenter is set.
                if (presenter != null) {
                    presenter.setDate(calendar.getTime());
                }
            }
        });
        monthBinding.calendarMonth.setOnCalendarItemClickListener(new RecyclerViewCalendar.OnCalendarItemClickListener() {
            @Override
            public void onItemClick(int position, Calendar calendar) {
                FLogger.INSTANCE.getLocal().d("ActivityOverviewMonthFragment", "onItemClick - position=" + position + ", calendar=" + calendar);
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    // A tapped day opens ActivityDetailActivity at that date. Nothing opens once
                    // the fragment is detached, because getActivity then returns null.
                    ActivityDetailActivity.companion.start(calendar.getTime(), activity);
                }
            }
        });
        // The holder has to be set before updateCalendarStyle, because getCalendar reads it; with
        // the calls swapped, the first style call would find no calendar and do nothing.
        this.binding = new FragmentLifecycleHolder<>(this, monthBinding);
        updateCalendarStyle();
        return monthBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        FLogger.INSTANCE.getLocal().d("ActivityOverviewMonthFragment", "onResume");
        // Restyled on every resume, so a change of active device shows when the user returns.
        updateCalendarStyle();
        if (this.presenter != null) {
            // Runs after the style update on every resume; when no presenter is set, nothing is
            // started.
            this.presenter.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        FLogger.INSTANCE.getLocal().d("ActivityOverviewMonthFragment", "onStop");
        if (this.presenter != null) {
            // The presenter is stopped in onStop rather than onPause, so it keeps running while
            // the fragment is paused but still visible.
            this.presenter.stop();
        }
    }
}

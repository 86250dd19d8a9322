/*
 * Shows a month calendar and links it with an IntegerChartData presenter. onCreateView builds the
 * calendar and wires two listeners: a month change passes the new month's date to the presenter's
 * onDateChanged, and a day tap opens HeartRateDetailActivity on that day. The presenter is started
 * in onResume and stopped in onStop. It answers through setDateRange and setIntegerChartData,
 * which both reach the calendar through getCalendar.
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
import com.portfolio.platform.uirenew.home.details.heartrate.HeartRateDetailActivity;
import com.portfolio.platform.view.recyclerview.RecyclerViewHeartRateCalendar;

import java.util.Calendar;
import java.util.Date;
import java.util.TreeMap;

/**
 * Month calendar of the daily resting heart rate. Every UI update reads the binding through the
 * holder and does nothing while there is no binding, such as before onCreateView.
 */
public final class HeartRateOverviewMonthFragment extends BaseFragment implements IntegerChartView {
    /**
     * Null until onCreateView, and read only through getCalendar.
     */
    public FragmentLifecycleHolder<FragmentHeartrateOverviewMonthBinding> binding;
    /**
     * Set through setPresenter; it may stay null, and every use in this class checks it first.
     */
    public IntegerChartData presenter;

    @Override
    public String getFragmentName() {
        return "HeartRateOverviewMonthFragment";
    }

    @Override
    public void setPresenter(IntegerChartData presenter) {
        this.presenter = presenter;
    }

    /**
     * The calendar runs from the start of startDate's day to the end of today, with selectDate
     * selected.
     */
    @Override
    public void setDateRange(Date selectDate, Date startDate) {
        FLogger.INSTANCE.getLocal().d("HeartRateOverviewMonthFragment", "setDateRange - selectDate=" + selectDate + ", startDate=" + startDate);
        RecyclerViewHeartRateCalendar calendarMonth = getCalendar();
        if (calendarMonth != null) {
            Calendar selectCalendar = Calendar.getInstance();
            selectCalendar.setTime(selectDate);
            Calendar startCalendar = Calendar.getInstance();
            // startDate keeps only its day: for example, 9 March 15:30 becomes the start of 9
            // March.
            startCalendar.setTime(BaseDateHelper.getStartOfDay(startDate));
            Calendar endCalendar = Calendar.getInstance();
            // The fresh Calendar holds the current time and is moved to the end of that day, so a
            // call at 14:05 ends the range at the end of the same day.
            endCalendar.setTime(BaseDateHelper.getEndOfDay(endCalendar.getTime()));
            calendarMonth.setDateRange(selectCalendar, startCalendar, endCalendar);
        }
    }

    @Override
    public void setIntegerChartData(TreeMap<Long, Integer> map) {
        // map is dereferenced for this log line, so it must not be null.
        FLogger.INSTANCE.getLocal().d("HeartRateOverviewMonthFragment", "setIntegerChartData - map=" + map.size());
        RecyclerViewHeartRateCalendar calendarMonth = getCalendar();
        if (calendarMonth != null) {
            calendarMonth.setData(map);
            // Month navigation is enabled only once data has been set.
            calendarMonth.setEnableButtonNextAndPrevMonth(true);
        }
    }

    /**
     * Returns null when there is no holder yet or the holder yields no binding, so callers need
     * only one null check.
     */
    private RecyclerViewHeartRateCalendar getCalendar() {
        FragmentLifecycleHolder<FragmentHeartrateOverviewMonthBinding> holder = this.binding;
        FragmentHeartrateOverviewMonthBinding value = holder != null ? holder.getValue() : null;
        return value != null ? value.calendarMonth : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        FLogger.INSTANCE.getLocal().d("HeartRateOverviewMonthFragment", "onCreateView");
        FragmentHeartrateOverviewMonthBinding monthBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_heartrate_overview_month, container, false, getDataBindingComponent());
        // The calendar ends at the moment the view is inflated.
        monthBinding.calendarMonth.setEndDate(Calendar.getInstance());
        // The listener reads the presenter field at call time, so a presenter set after
        // onCreateView is still used.
        monthBinding.calendarMonth.setOnCalendarMonthChanged(new RecyclerViewHeartRateCalendar.OnCalendarMonthChangedListener() {
            @Override
            public void onMonthChanged(Calendar calendar) {
                // Month changes are ignored while no presenter is set.
                if (presenter != null) {
                    presenter.onDateChanged(calendar.getTime());
                }
            }
        });
        monthBinding.calendarMonth.setOnCalendarItemClickListener(new RecyclerViewHeartRateCalendar.OnCalendarItemClickListener() {
            @Override
            public void onCalendarItemClick(int position, Calendar calendar) {
                FLogger.INSTANCE.getLocal().d("HeartRateOverviewMonthFragment", "onCalendarItemClick - position=" + position + ", calendar=" + calendar);
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    // The tapped day's Calendar is turned into a Date for the detail screen; a tap
                    // while no activity is attached does nothing.
                    HeartRateDetailActivity.Companion.start(calendar.getTime(), activity);
                }
            }
        });
        // Stored in a FragmentLifecycleHolder tied to this fragment; setDateRange and
        // setIntegerChartData reach the binding only through it.
        this.binding = new FragmentLifecycleHolder<>(this, monthBinding);
        return monthBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        FLogger.INSTANCE.getLocal().d("HeartRateOverviewMonthFragment", "onResume");
        if (this.presenter != null) {
            // Runs on each resume, and only if setPresenter came first.
            this.presenter.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        FLogger.INSTANCE.getLocal().d("HeartRateOverviewMonthFragment", "onStop");
        if (this.presenter != null) {
            // Pairs with onResume's start. Because it runs in onStop rather than onPause, a paused
            // but still visible fragment keeps the presenter running.
            this.presenter.stop();
        }
    }
}

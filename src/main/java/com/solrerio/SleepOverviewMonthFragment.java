/*
 * Shows a month calendar of sleep data and connects it to a presenter that supplies dates and
 * values. onCreateView inflates the binding, sets the calendar's end date to now, sends month
 * changes to the presenter's setDate and day taps to SleepDetailActivity, then stores the binding
 * in a holder. The presenter calls back into setDateRange and setFloatChartData, which change the
 * calendar only while the holder yields a binding. onResume restyles the calendar by device type
 * and starts the presenter, and onStop stops it.
 */
package com.solrerio;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.evlaria.frameworks.buttonservice.R;
import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.buttonservice.log.ILocalFLogger;
import com.evlaria.frameworks.buttonservice.utils.FossilDeviceSerialPatternUtil;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.uirenew.home.details.sleep.SleepDetailActivity;
import com.portfolio.platform.view.recyclerview.RecyclerViewCalendar;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.TreeMap;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.databinding.DataBindingUtil;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;

public final class SleepOverviewMonthFragment extends BaseFragment implements StepsChartView {
    /**
     * Null until onCreateView runs, so every method that touches the calendar checks both the
     * holder and the value it returns.
     */
    public FragmentLifecycleHolder<SleepOverviewMonthBinding> binding;
    /**
     * Set only through setPresenter. While it is null, start and stop are skipped, month changes
     * are dropped, and the sleep tab falls back to the hybrid style.
     */
    public BaseSleepOverviewMonthPresenter presenter;
    /**
     * Emptied by clearViewCache; nothing in this class puts entries into it.
     */
    public HashMap viewCache;

    static {
        // Builds a Companion when the class loads and discards it; Companion has no members
        // besides its constructors.
        new Companion(null);
    }

    /**
     * The month-change listener made in onCreateView calls this to read the presenter when the
     * callback fires, not when the listener is registered, so a presenter set later is still
     * reached.
     */
    public static final BaseSleepOverviewMonthPresenter getPresenter(SleepOverviewMonthFragment sleepOverviewMonthFragment) {
        return sleepOverviewMonthFragment.presenter;
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public String getFragmentName() {
        return "SleepOverviewMonthFragment";
    }

    @Override
    public boolean onActivityBackPressed() {
        // Only logs, and returns false on every call.
        FLogger.INSTANCE.getLocal().d("SleepOverviewMonthFragment", "onActivityBackPressed");
        return false;
    }

    @Override
    public void setPresenter(BaseSleepOverviewMonthPresenter sleepOverviewMonthPresenter) {
        // Intrinsics throws at once on a null argument, so this path never stores null in the
        // field.
        Intrinsics.checkParameterIsNotNull(sleepOverviewMonthPresenter, "presenter");
        this.presenter = sleepOverviewMonthPresenter;
    }

    @Override
    public void setDateRange(Date date, Date date2) {
        Intrinsics.checkParameterIsNotNull(date, "selectDate");
        Intrinsics.checkParameterIsNotNull(date2, "startDate");
        ILocalFLogger local = FLogger.INSTANCE.getLocal();
        local.d("SleepOverviewMonthFragment", "showSelectedDate - selectDate=" + date + ", startDate=" + date2);
        FragmentLifecycleHolder<SleepOverviewMonthBinding> fragmentLifecycleHolder = this.binding;
        if (fragmentLifecycleHolder != null) {
            SleepOverviewMonthBinding value = fragmentLifecycleHolder.getValue();
            if (value != null) {
                // All three calendars start at the current time; only the first two are then moved
                // to values taken from the arguments.
                Calendar instance = Calendar.getInstance();
                Calendar instance2 = Calendar.getInstance();
                Calendar instance3 = Calendar.getInstance();
                Intrinsics.checkExpressionValueIsNotNull((Object) instance, "selectCalendar");
                instance.setTime(date);
                Intrinsics.checkExpressionValueIsNotNull((Object) instance2, "startCalendar");
                // Takes the start date after BaseDateHelper.getStartOfDay, not the raw start date.
                instance2.setTime(BaseDateHelper.getStartOfDay(date2));
                Intrinsics.checkExpressionValueIsNotNull((Object) instance3, "endCalendar");
                // The end comes from this calendar's own current time, not from either argument,
                // so the end follows the moment of the call whatever dates the presenter passes.
                instance3.setTime(BaseDateHelper.getEndOfDay(instance3.getTime()));
                // Passes select, start and end in that order; if the holder or its binding is
                // null, the call only logs.
                value.calendarMonth.setDates(instance, instance2, instance3);
            }
        }
    }

    @Override
    public void setFloatChartData(TreeMap<Long, Float> treeMap) {
        Intrinsics.checkParameterIsNotNull(treeMap, "map");
        ILocalFLogger local = FLogger.INSTANCE.getLocal();
        // Logs only the number of entries, not the values.
        local.d("SleepOverviewMonthFragment", "showMonthDetails - map=" + treeMap.size());
        FragmentLifecycleHolder<SleepOverviewMonthBinding> fragmentLifecycleHolder = this.binding;
        if (fragmentLifecycleHolder != null) {
            SleepOverviewMonthBinding value = fragmentLifecycleHolder.getValue();
            if (value != null) {
                RecyclerViewCalendar recyclerViewCalendar = value.calendarMonth;
                if (recyclerViewCalendar != null) {
                    // Tints the calendar with the steps colour resolved through the application
                    // instance, loads the map of Long keys to Float values, then turns on the next
                    // and previous month buttons. All three are applied again on every call.
                    recyclerViewCalendar.setTintColor(ContextCompat.getColor(PortfolioApp.Companion.getInstance(), R.color.steps));
                    recyclerViewCalendar.setData(treeMap);
                    recyclerViewCalendar.setEnableButtonNextAndPrevMonth(true);
                }
            }
        }
    }

    /**
     * Chooses the calendar style from the presenter's device type. Only DIANA gets dianaSleepTab;
     * any other type, or a null presenter, gets hybridSleepTab. Both onCreateView and onResume
     * call it, so the style is applied again on each resume.
     */
    public final void showDeviceSleepTab() {
        FossilDeviceSerialPatternUtil.DEVICE deviceBySerial;
        FragmentLifecycleHolder<SleepOverviewMonthBinding> fragmentLifecycleHolder = this.binding;
        if (fragmentLifecycleHolder != null) {
            SleepOverviewMonthBinding value = fragmentLifecycleHolder.getValue();
            if (value != null) {
                RecyclerViewCalendar recyclerViewCalendar = value.calendarMonth;
                if (recyclerViewCalendar != null) {
                    BaseSleepOverviewMonthPresenter sleepOverviewMonthPresenter = this.presenter;
                    if (sleepOverviewMonthPresenter != null) {
                        deviceBySerial = sleepOverviewMonthPresenter.getDeviceType();
                    } else {
                        deviceBySerial = null;
                    }
                    if (deviceBySerial == FossilDeviceSerialPatternUtil.DEVICE.DIANA) {
                        recyclerViewCalendar.invalidateStyle("dianaSleepTab");
                    } else {
                        recyclerViewCalendar.invalidateStyle("hybridSleepTab");
                    }
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        super.onCreateView(layoutInflater, viewGroup, bundle);
        FLogger.INSTANCE.getLocal().d("SleepOverviewMonthFragment", "onCreateView");
        // Inflates without attaching to the container; the root is returned at the end instead.
        SleepOverviewMonthBinding sleepOverviewMonthBinding = (SleepOverviewMonthBinding) DataBindingUtil.inflate(layoutInflater, 2131558589, viewGroup, false, getDataBindingComponent());
        RecyclerViewCalendar recyclerViewCalendar = sleepOverviewMonthBinding.calendarMonth;
        Calendar instance = Calendar.getInstance();
        Intrinsics.checkExpressionValueIsNotNull((Object) instance, "Calendar.getInstance()");
        // Sets the calendar's end date to the moment of inflation.
        recyclerViewCalendar.setEndDate(instance);
        // Each month change passes that month's calendar time to the presenter. The presenter is
        // looked up when the callback fires, and the change is dropped if none is set.
        sleepOverviewMonthBinding.calendarMonth.setOnCalendarMonthChanged(new RecyclerViewCalendar.OnCalendarMonthChangedListener() {
            @Override
            public void onMonthChanged(Calendar calendar) {
                Intrinsics.checkParameterIsNotNull(calendar, "calendar");
                BaseSleepOverviewMonthPresenter monthPresenter = getPresenter(SleepOverviewMonthFragment.this);
                if (monthPresenter != null) {
                    Date time = calendar.getTime();
                    Intrinsics.checkExpressionValueIsNotNull((Object) time, "calendar.time");
                    monthPresenter.setDate(time);
                }
            }
        });
        sleepOverviewMonthBinding.calendarMonth.setOnCalendarItemClickListener(new RecyclerViewCalendar.OnCalendarItemClickListener() {
            @Override
            public void onItemClick(int position, Calendar calendar) {
                Intrinsics.checkParameterIsNotNull(calendar, "calendar");
                ILocalFLogger local = FLogger.INSTANCE.getLocal();
                local.d("SleepOverviewMonthFragment", "OnCalendarItemClickListener: position=" + position + ", calendar=" + calendar);
                // A tap on a day opens SleepDetailActivity for that day's time, but only while the
                // fragment has an activity; otherwise the tap is only logged.
                FragmentActivity activity = SleepOverviewMonthFragment.this.getActivity();
                if (activity != null) {
                    SleepDetailActivity.Companion companion = SleepDetailActivity.Companion;
                    Date time = calendar.getTime();
                    Intrinsics.checkExpressionValueIsNotNull((Object) time, "it.time");
                    Intrinsics.checkExpressionValueIsNotNull((Object) activity, "activity");
                    companion.start(time, activity);
                }
            }
        });
        // The holder must be stored before showDeviceSleepTab, which reads it from this field.
        // Called earlier on a first creation, it would find no holder and apply no style.
        this.binding = new FragmentLifecycleHolder<>(this, sleepOverviewMonthBinding);
        showDeviceSleepTab();
        FragmentLifecycleHolder<SleepOverviewMonthBinding> fragmentLifecycleHolder = this.binding;
        // Returns the inflated root while the holder still yields the binding, and null otherwise.
        if (fragmentLifecycleHolder == null) {
            return null;
        }
        SleepOverviewMonthBinding value = fragmentLifecycleHolder.getValue();
        if (value != null) {
            return value.getRoot();
        }
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view cache after the superclass has torn down the view.
        clearViewCache();
    }

    @Override
    public void onResume() {
        super.onResume();
        FLogger.INSTANCE.getLocal().d("SleepOverviewMonthFragment", "onResume");
        // Restyles before starting the presenter. This start pairs with the stop in onStop, and
        // both are skipped when no presenter is set.
        showDeviceSleepTab();
        BaseSleepOverviewMonthPresenter sleepOverviewMonthPresenter = this.presenter;
        if (sleepOverviewMonthPresenter != null) {
            sleepOverviewMonthPresenter.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        FLogger.INSTANCE.getLocal().d("SleepOverviewMonthFragment", "onStop");
        BaseSleepOverviewMonthPresenter sleepOverviewMonthPresenter = this.presenter;
        if (sleepOverviewMonthPresenter != null) {
            sleepOverviewMonthPresenter.stop();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        // Only logs; all view setup happens in onCreateView.
        FLogger.INSTANCE.getLocal().d("SleepOverviewMonthFragment", "onViewCreated");
    }

    /**
     * The second constructor takes an unused marker argument and delegates to the no-argument one;
     * the static block calls it with null.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}

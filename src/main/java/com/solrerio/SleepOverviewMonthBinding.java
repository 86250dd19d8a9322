/*
 * Base binding of the month layout that exposes its RecyclerViewCalendar view as a field.
 */
package com.solrerio;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.portfolio.platform.view.recyclerview.RecyclerViewCalendar;

/**
 * Views of layout fragment_sleep_overview_month that the screen reads; FragmentSleepOverviewMonthBinding binds them.
 */
public abstract class SleepOverviewMonthBinding extends ViewDataBinding {
    public final RecyclerViewCalendar calendarMonth;

    /**
     * Hands component, root and observed-field count to ViewDataBinding, then stores the calendar
     * view the concrete binding passes in.
     */
    protected SleepOverviewMonthBinding(Object bindingComponent, View _root, int localFieldCount, RecyclerViewCalendar calendarMonth) {
        super(bindingComponent, _root, localFieldCount);
        this.calendarMonth = calendarMonth;
    }
}

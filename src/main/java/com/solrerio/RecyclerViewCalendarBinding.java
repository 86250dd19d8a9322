/*
 * Data-binding base for a layout holding a RecyclerViewCalendar, exposed as the calendar field;
 * the first three constructor arguments go straight to ViewDataBinding.
 */
package com.solrerio;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.portfolio.platform.view.recyclerview.RecyclerViewCalendar;

public abstract class RecyclerViewCalendarBinding extends ViewDataBinding {
    public final RecyclerViewCalendar calendar;

    public RecyclerViewCalendarBinding(Object obj, View view, int i, RecyclerViewCalendar recyclerViewCalendar) {
        super(obj, view, i);
        this.calendar = recyclerViewCalendar;
    }
}

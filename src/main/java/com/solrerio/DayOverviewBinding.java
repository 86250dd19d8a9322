/*
 * Holds the views of a day overview layout for data binding: a chart, a title, a container, and
 * nested bindings for a header and a footer item.
 */
package com.solrerio;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.portfolio.platform.ui.view.chart.overview.OverviewDayChart;
import com.portfolio.platform.view.FlexibleTextView;

public abstract class DayOverviewBinding extends ViewDataBinding {
    public final OverviewDayChart chart;
    public final LinearLayout container;
    public final ItemWorkoutActivityBinding footerLayout;
    public final ItemWorkoutActivityBinding headerLayout;
    public final FlexibleTextView title;

    public DayOverviewBinding(Object bindingComponent, View root, int localFieldCount, OverviewDayChart chart, FlexibleTextView title, ItemWorkoutActivityBinding headerLayout, ItemWorkoutActivityBinding footerLayout, LinearLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.chart = chart;
        this.title = title;
        this.headerLayout = headerLayout;
        // Registers the header binding as contained in this one so the binding framework treats it
        // as a child; the footer gets the same call below.
        setContainedBinding(this.headerLayout);
        this.footerLayout = footerLayout;
        setContainedBinding(this.footerLayout);
        this.container = container;
    }
}

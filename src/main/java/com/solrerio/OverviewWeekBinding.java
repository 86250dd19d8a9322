/*
 * Data-binding holder for a weekly overview card that exposes its root layout, a title text and
 * the OverviewWeekChart. All three are set once in the constructor.
 */
package com.solrerio;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.portfolio.platform.ui.view.chart.overview.OverviewWeekChart;
import com.portfolio.platform.view.FlexibleTextView;

public abstract class OverviewWeekBinding extends ViewDataBinding {
    public final OverviewWeekChart chart;
    public final ConstraintLayout root;
    public final FlexibleTextView title;

    public OverviewWeekBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, FlexibleTextView flexibleTextView, FlexibleTextView flexibleTextView2, FlexibleTextView flexibleTextView3, FlexibleTextView flexibleTextView4, OverviewWeekChart overviewWeekChart) {
        super(obj, view, i);
        this.root = constraintLayout;
        // title is the first of the four FlexibleTextView arguments; moving the parameter order
        // changes which text view it binds.
        this.title = flexibleTextView;
        this.chart = overviewWeekChart;
    }
}

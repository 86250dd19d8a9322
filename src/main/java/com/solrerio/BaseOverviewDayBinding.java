package com.solrerio;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.portfolio.platform.ui.view.chart.overview.OverviewDayChart;
import com.portfolio.platform.view.FlexibleProgressBar;
import com.portfolio.platform.view.FlexibleTextView;
import com.portfolio.platform.view.RTLImageView;

/**
 * Views of the layout that OverviewDayBinding binds; OverviewDayBinding fills them.
 */
public abstract class BaseOverviewDayBinding extends ViewDataBinding {
    public final AppBarLayout view1;
    public final ConstraintLayout view2;
    public final ConstraintLayout view3;
    public final ConstraintLayout view4;
    public final ConstraintLayout view5;
    public final OverviewDayChart view6;
    public final FlexibleTextView view7;
    public final FlexibleTextView view8;
    public final FlexibleTextView view9;
    public final FlexibleTextView view10;
    public final FlexibleTextView view11;
    public final FlexibleTextView view12;
    public final FlexibleTextView view13;
    public final FlexibleTextView view14;
    public final RTLImageView view15;
    public final ImageView view16;
    public final ImageView view17;
    public final View view18;
    public final LinearLayout view19;
    public final FlexibleProgressBar view20;
    public final ConstraintLayout view21;
    public final RecyclerView view22;
    public final FlexibleTextView view23;
    public final View view24;

    protected BaseOverviewDayBinding(Object bindingComponent, View _root, int localFieldCount, AppBarLayout view1, ConstraintLayout view2, ConstraintLayout view3, ConstraintLayout view4, ConstraintLayout view5, OverviewDayChart view6, FlexibleTextView view7, FlexibleTextView view8, FlexibleTextView view9, FlexibleTextView view10, FlexibleTextView view11, FlexibleTextView view12, FlexibleTextView view13, FlexibleTextView view14, RTLImageView view15, ImageView view16, ImageView view17, View view18, LinearLayout view19, FlexibleProgressBar view20, ConstraintLayout view21, RecyclerView view22, FlexibleTextView view23, View view24) {
        super(bindingComponent, _root, localFieldCount);
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
        this.view5 = view5;
        this.view6 = view6;
        this.view7 = view7;
        this.view8 = view8;
        this.view9 = view9;
        this.view10 = view10;
        this.view11 = view11;
        this.view12 = view12;
        this.view13 = view13;
        this.view14 = view14;
        this.view15 = view15;
        this.view16 = view16;
        this.view17 = view17;
        this.view18 = view18;
        this.view19 = view19;
        this.view20 = view20;
        this.view21 = view21;
        this.view22 = view22;
        this.view23 = view23;
        this.view24 = view24;
    }
}

package com.solrerio;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.portfolio.platform.ui.view.chart.overview.OverviewDayChart;
import com.portfolio.platform.view.FlexibleProgressBar;
import com.portfolio.platform.view.FlexibleTextView;
import com.portfolio.platform.view.RTLImageView;

/**
 * Binding for the overview layout. Many fields share a type, so arguments map to fields purely by
 * position.
 */
public abstract class OverviewFragmentBinding extends ViewDataBinding {
    public final FlexibleTextView seventhText;
    public final FlexibleTextView eighthText;
    public final RTLImageView rtlImage;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final View innerView;
    public final LinearLayout linearLayout;
    public final FlexibleProgressBar progressBar;
    public final ConstraintLayout fifthLayout;
    public final RecyclerView recyclerView;
    public final AppBarLayout appBarLayout;
    public final ConstraintLayout firstLayout;
    public final ConstraintLayout secondLayout;
    public final OverviewDayChart dayChart;
    public final FlexibleTextView firstText;
    public final FlexibleTextView secondText;
    public final FlexibleTextView thirdText;
    public final FlexibleTextView fourthText;
    public final FlexibleTextView fifthText;
    public final FlexibleTextView sixthText;

    /**
     * The third and fourth layouts, coordinatorLayout, ninthText and lastView are accepted but
     * stored nowhere. They cannot be reached through this binding. Keep argument order in step
     * with the callers: swapping two FlexibleTextView arguments compiles and silently binds the
     * wrong view.
     */
    public OverviewFragmentBinding(Object obj, View view, int i, AppBarLayout appBarLayout, ConstraintLayout firstLayout, ConstraintLayout secondLayout, ConstraintLayout thirdLayout, ConstraintLayout fourthLayout, CoordinatorLayout coordinatorLayout, OverviewDayChart dayChart, FlexibleTextView firstText, FlexibleTextView secondText, FlexibleTextView thirdText, FlexibleTextView fourthText, FlexibleTextView fifthText, FlexibleTextView sixthText, FlexibleTextView seventhText, FlexibleTextView eighthText, RTLImageView rtlImage, ImageView firstImage, ImageView secondImage, View innerView, LinearLayout linearLayout, FlexibleProgressBar progressBar, ConstraintLayout fifthLayout, RecyclerView recyclerView, FlexibleTextView ninthText, View lastView) {
        super(obj, view, i);
        this.appBarLayout = appBarLayout;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.dayChart = dayChart;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
        this.eighthText = eighthText;
        this.rtlImage = rtlImage;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.innerView = innerView;
        this.linearLayout = linearLayout;
        this.progressBar = progressBar;
        this.fifthLayout = fifthLayout;
        this.recyclerView = recyclerView;
    }
}

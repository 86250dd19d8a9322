/*
 * Data-binding holder whose constructor receives views in layout order and keeps twelve of them in
 * fields; the rest are accepted only to hold their positions.
 */
package com.solrerio;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.portfolio.platform.view.FlexibleTextView;

public abstract class PageListBinding extends ViewDataBinding {
    public final View divider;
    public final View footer;
    public final ImageView leftIcon;
    public final LinearLayout leftRow;
    public final LinearLayout mainRow;
    public final ImageView rightIcon;
    public final LinearLayout rightRow;
    public final ConstraintLayout rootLayout;
    public final RecyclerView rvContainer;
    public final View separator;
    public final FlexibleTextView subTitleView;
    public final FlexibleTextView titleView;

    public PageListBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, FlexibleTextView flexibleTextView,
            ImageView imageView, ImageView imageView2, ImageView imageView3, FlexibleTextView flexibleTextView2,
            FlexibleTextView flexibleTextView3, ImageView imageView4, ImageView imageView5, LinearLayout linearLayout, LinearLayout linearLayout2,
            LinearLayout linearLayout3, ConstraintLayout constraintLayout2, RecyclerView recyclerView, View view2, View view3, View view4) {
        super(obj, view, i);
        // The first ConstraintLayout, the first three ImageViews and the second text view are not
        // stored; titleView is the first text view and subTitleView the third.
        this.titleView = flexibleTextView;
        this.subTitleView = flexibleTextView3;
        // The fourth and fifth ImageViews become leftIcon and rightIcon, and the three
        // LinearLayouts fill leftRow, mainRow and rightRow in order.
        this.leftIcon = imageView4;
        this.rightIcon = imageView5;
        this.leftRow = linearLayout;
        this.mainRow = linearLayout2;
        this.rightRow = linearLayout3;
        this.rootLayout = constraintLayout2;
        this.rvContainer = recyclerView;
        // The last three Views are separator, footer and divider, in that order.
        this.separator = view2;
        this.footer = view3;
        this.divider = view4;
    }
}

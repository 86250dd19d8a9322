package com.solrerio;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.portfolio.platform.view.FlexibleProgressBar;
import com.portfolio.platform.view.FlexibleTextView;
import com.portfolio.platform.view.RTLImageView;
import com.portfolio.platform.view.indicator.CustomPageIndicator;
import com.portfolio.platform.view.recyclerview.RecyclerViewPager;

/**
 * Data-binding holder for the paged indicator screen; every field is final and assigned once in
 * the constructor.
 */
public abstract class PageIndicatorBinding extends ViewDataBinding {
    public final RTLImageView backIcon;
    public final ImageView btnClose;
    public final ConstraintLayout content;
    public final ImageView ivEdit;
    public final View line;
    public final FlexibleProgressBar progressBar;
    public final ConstraintLayout root;
    public final RecyclerViewPager rvPrimary;
    public final RecyclerViewPager rvSecondary;
    public final LinearLayout rvTabIndicator;
    public final ConstraintLayout top;
    public final FlexibleTextView tvBottomButtonLeft;
    public final FlexibleTextView tvBottomButtonMiddle;
    public final FlexibleTextView tvBottomButtonRight;
    public final FlexibleTextView tvDate;
    public final FlexibleTextView tvNext;
    public final FlexibleTextView tvSave;
    public final FlexibleTextView tvStep;
    public final CustomPageIndicator tvTabIndicator;
    public final FlexibleTextView tvTitle;
    public final ConstraintLayout wrapper;

    /**
     * Arguments bind by position, so this order must match what the generated inflate code passes.
     * It differs from the order in which the fields are declared.
     */
    public PageIndicatorBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2,
            ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, LinearLayout linearLayout, ConstraintLayout constraintLayout5,
            CustomPageIndicator customPageIndicator, FlexibleTextView flexibleTextView, FlexibleTextView flexibleTextView2,
            FlexibleTextView flexibleTextView3, FlexibleTextView flexibleTextView4, FlexibleTextView flexibleTextView5,
            FlexibleTextView flexibleTextView6, FlexibleTextView flexibleTextView7, FlexibleTextView flexibleTextView8,
            FlexibleTextView flexibleTextView9, FlexibleTextView flexibleTextView10, RTLImageView rTLImageView, ImageView imageView,
            ImageView imageView2, ImageView imageView3, View view2, FlexibleProgressBar flexibleProgressBar, ConstraintLayout constraintLayout6,
            RecyclerViewPager recyclerViewPager, RecyclerViewPager recyclerViewPager2, FlexibleTextView flexibleTextView11, View view3) {
        super(obj, view, i);
        this.content = constraintLayout;
        this.root = constraintLayout2;
        this.top = constraintLayout3;
        this.rvTabIndicator = linearLayout;
        this.tvTabIndicator = customPageIndicator;
        this.tvTitle = flexibleTextView;
        this.tvDate = flexibleTextView2;
        this.tvBottomButtonLeft = flexibleTextView3;
        // The fourth text view becomes the right button and the fifth the middle one, so the
        // positional order is left, right, middle.
        this.tvBottomButtonRight = flexibleTextView4;
        this.tvBottomButtonMiddle = flexibleTextView5;
        this.tvSave = flexibleTextView6;
        this.tvStep = flexibleTextView7;
        // tvNext takes the tenth text view, not the next one in sequence.
        this.tvNext = flexibleTextView10;
        this.backIcon = rTLImageView;
        this.ivEdit = imageView;
        // btnClose takes the third ImageView, not the second.
        this.btnClose = imageView3;
        this.line = view2;
        this.progressBar = flexibleProgressBar;
        this.wrapper = constraintLayout6;
        this.rvPrimary = recyclerViewPager;
        this.rvSecondary = recyclerViewPager2;
    }
}

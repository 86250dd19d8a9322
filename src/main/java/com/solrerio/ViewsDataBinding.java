package com.solrerio;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.portfolio.platform.view.FlexibleButton;
import com.portfolio.platform.view.FlexibleTextView;
import com.portfolio.platform.view.RTLImageView;

/**
 * Holds the views of one data-bound layout. Every field is final and is assigned once, in the
 * constructor.
 */
public abstract class ViewsDataBinding extends ViewDataBinding {
    public final FlexibleButton firstButton;
    public final FlexibleTextView firstText;
    public final RTLImageView backIcon;
    public final FlexibleTextView eighthText;
    public final FlexibleButton fifthButton;
    public final FlexibleTextView fifthText;
    public final FlexibleTextView fourthText;
    public final FlexibleButton fourthButton;
    public final ImageView image;
    public final FlexibleTextView ninthText;
    public final FlexibleTextView secondText;
    public final FlexibleButton secondButton;
    public final FlexibleTextView seventhText;
    public final FlexibleTextView sixthText;
    public final ConstraintLayout rootLayout;
    public final ScrollView scrollView;
    public final FlexibleButton thirdButton;
    public final FlexibleTextView thirdText;

    /**
     * Arguments are bound by position, so reordering the parameters changes which view each field
     * holds. The text fields do not follow parameter numbering: secondText comes from the third
     * text-view argument and ninthText from the fourteenth.
     */
    public ViewsDataBinding(Object obj, View view, int i, FlexibleButton flexibleButton, RTLImageView rTLImageView, FlexibleButton flexibleButton2, ConstraintLayout constraintLayout, CardView cardView, FlexibleButton flexibleButton3, FlexibleButton flexibleButton4, FlexibleButton flexibleButton5, ImageView imageView, ScrollView scrollView2, View view2, View view3, View view4, FlexibleTextView flexibleTextView, FlexibleTextView flexibleTextView2, FlexibleTextView flexibleTextView3, FlexibleTextView flexibleTextView4, FlexibleTextView flexibleTextView5, FlexibleTextView flexibleTextView6, FlexibleTextView flexibleTextView7, FlexibleTextView flexibleTextView8, FlexibleTextView flexibleTextView9, FlexibleTextView flexibleTextView10, FlexibleTextView flexibleTextView11, FlexibleTextView flexibleTextView12, FlexibleTextView flexibleTextView13, FlexibleTextView flexibleTextView14) {
        super(obj, view, i);
        this.firstButton = flexibleButton;
        this.backIcon = rTLImageView;
        this.secondButton = flexibleButton2;
        this.rootLayout = constraintLayout;
        this.thirdButton = flexibleButton3;
        this.fourthButton = flexibleButton4;
        this.fifthButton = flexibleButton5;
        this.image = imageView;
        this.scrollView = scrollView2;
        this.firstText = flexibleTextView;
        this.secondText = flexibleTextView3;
        this.thirdText = flexibleTextView4;
        this.fourthText = flexibleTextView5;
        this.fifthText = flexibleTextView7;
        this.sixthText = flexibleTextView9;
        this.seventhText = flexibleTextView10;
        this.eighthText = flexibleTextView12;
        this.ninthText = flexibleTextView14;
    }
}

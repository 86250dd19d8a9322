package com.solrerio;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.portfolio.platform.view.FlexibleSwitchCompat;
import com.portfolio.platform.view.FlexibleTextView;
import com.portfolio.platform.view.RTLImageView;

public abstract class ActivityOverviewDayBinding extends ViewDataBinding {
    public final ConstraintLayout firstLayout;
    public final ConstraintLayout secondLayout;
    public final FlexibleTextView firstText;
    public final FlexibleTextView secondText;
    public final FlexibleTextView thirdText;
    public final FlexibleTextView fourthText;
    public final RTLImageView rtlImage;
    public final ImageView image;
    public final ConstraintLayout thirdLayout;
    public final FlexibleSwitchCompat toggleSwitch;
    public final FlexibleTextView fifthText;
    public final FlexibleTextView sixthText;

    /**
     * flexibleTextView3, 4, 9 and 10 are accepted but stored in no field. As a result, thirdText
     * holds flexibleTextView5, fourthText holds 6, fifthText holds 7 and sixthText holds 8.
     * Callers must pass views in this exact parameter order.
     */
    public ActivityOverviewDayBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, FlexibleTextView flexibleTextView, FlexibleTextView flexibleTextView2, FlexibleTextView flexibleTextView3, FlexibleTextView flexibleTextView4, FlexibleTextView flexibleTextView5, FlexibleTextView flexibleTextView6, RTLImageView rTLImageView, ImageView imageView, ConstraintLayout constraintLayout3, FlexibleSwitchCompat flexibleSwitchCompat, FlexibleTextView flexibleTextView7, FlexibleTextView flexibleTextView8, FlexibleTextView flexibleTextView9, FlexibleTextView flexibleTextView10) {
        super(obj, view, i);
        this.firstLayout = constraintLayout;
        this.secondLayout = constraintLayout2;
        this.firstText = flexibleTextView;
        this.secondText = flexibleTextView2;
        this.thirdText = flexibleTextView5;
        this.fourthText = flexibleTextView6;
        this.rtlImage = rTLImageView;
        this.image = imageView;
        this.thirdLayout = constraintLayout3;
        this.toggleSwitch = flexibleSwitchCompat;
        this.fifthText = flexibleTextView7;
        this.sixthText = flexibleTextView8;
    }
}

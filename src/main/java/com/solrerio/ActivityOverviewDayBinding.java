/*
 * Holds typed references to the views of a day-overview layout, so code reaches each view through
 * a final field instead of a lookup. The abstract class extends data binding's ViewDataBinding:
 * its constructor hands the binding component, root view and int to the superclass, then copies
 * the passed views into fields purely by argument position.
 */
package com.solrerio;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.portfolio.platform.view.FlexibleSwitchCompat;
import com.portfolio.platform.view.FlexibleTextView;
import com.portfolio.platform.view.RTLImageView;

public abstract class ActivityOverviewDayBinding extends ViewDataBinding {
    public final ConstraintLayout clLocation;
    public final ConstraintLayout clRoot;
    public final FlexibleTextView ftvError;
    public final FlexibleTextView secondText;
    public final FlexibleTextView tvTime;
    public final FlexibleTextView fourthText;
    public final RTLImageView ivBack;
    public final ImageView ivDevice;
    public final ConstraintLayout thirdLayout;
    public final FlexibleSwitchCompat swLocate;
    public final FlexibleTextView tvAddress;
    public final FlexibleTextView tvDeviceName;
    public final FlexibleTextView tvLocate;
    public final FlexibleTextView tvLocationStatus;

    /**
     * flexibleTextView3, 4, 9 and 10 are accepted but stored in no field. As a result, tvTime
     * holds flexibleTextView5, fourthText holds 6, tvAddress holds 7 and tvDeviceName holds 8.
     * Callers must pass views in this exact parameter order.
     */
    public ActivityOverviewDayBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, FlexibleTextView flexibleTextView, FlexibleTextView flexibleTextView2, FlexibleTextView flexibleTextView3, FlexibleTextView flexibleTextView4, FlexibleTextView flexibleTextView5, FlexibleTextView flexibleTextView6, RTLImageView rTLImageView, ImageView imageView, ConstraintLayout constraintLayout3, FlexibleSwitchCompat flexibleSwitchCompat, FlexibleTextView flexibleTextView7, FlexibleTextView flexibleTextView8, FlexibleTextView flexibleTextView9, FlexibleTextView flexibleTextView10) {
        // obj, view and i go to ViewDataBinding unchanged; every argument after them is matched to
        // a field by position alone, so reordering arguments silently swaps views between fields.
        super(obj, view, i);
        this.clLocation = constraintLayout;
        this.clRoot = constraintLayout2;
        this.ftvError = flexibleTextView;
        this.secondText = flexibleTextView2;
        // tvTime and fourthText take flexibleTextView5 and flexibleTextView6, not the text-view
        // parameters that directly follow flexibleTextView2 in the signature.
        this.tvTime = flexibleTextView5;
        this.fourthText = flexibleTextView6;
        this.ivBack = rTLImageView;
        this.ivDevice = imageView;
        this.thirdLayout = constraintLayout3;
        this.swLocate = flexibleSwitchCompat;
        // The last four text-view parameters, flexibleTextView7 through flexibleTextView10, fill
        // tvAddress, tvDeviceName, tvLocate and tvLocationStatus in that order.
        this.tvAddress = flexibleTextView7;
        this.tvDeviceName = flexibleTextView8;
        this.tvLocate = flexibleTextView9;
        this.tvLocationStatus = flexibleTextView10;
    }
}

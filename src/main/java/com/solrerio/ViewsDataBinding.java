/*
 * Abstract data-binding class that keeps eighteen views of its layout as final fields: five
 * FlexibleButtons, nine FlexibleTextViews, an RTLImageView, an ImageView, the root
 * ConstraintLayout and a ScrollView. The constructor forwards its first three arguments to
 * ViewDataBinding and assigns the views by argument position; it holds no other state or logic.
 */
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

public abstract class ViewsDataBinding extends ViewDataBinding {
    public final FlexibleButton btActive;
    public final FlexibleTextView tvCalibration;
    public final RTLImageView backIcon;
    public final FlexibleTextView tvSerialValue;
    public final FlexibleButton fbVibrationMedium;
    public final FlexibleTextView tvFwVersionValue;
    public final FlexibleTextView fourthText;
    public final FlexibleButton fbVibrationLow;
    public final ImageView ivDevice;
    public final FlexibleTextView tvVibration;
    public final FlexibleTextView tvConnectionStatus;
    public final FlexibleButton btConnect;
    public final FlexibleTextView sevenText;
    public final FlexibleTextView tvLastSyncValue;
    public final ConstraintLayout rootLayout;
    public final ScrollView scrollView;
    public final FlexibleButton fbVibrationHigh;
    public final FlexibleTextView tvDeviceName;

    /**
     * Arguments are bound by position, so reordering the parameters changes which view each field
     * holds. The text fields do not follow parameter numbering: tvConnectionStatus comes from the third
     * text-view argument and tvVibration from the fourteenth.
     */
    public ViewsDataBinding(Object obj, View view, int i, FlexibleButton flexibleButton, RTLImageView rTLImageView, FlexibleButton flexibleButton2, ConstraintLayout constraintLayout, CardView cardView, FlexibleButton flexibleButton3, FlexibleButton flexibleButton4, FlexibleButton flexibleButton5, ImageView imageView, ScrollView scrollView2, View view2, View view3, View view4, FlexibleTextView flexibleTextView, FlexibleTextView flexibleTextView2, FlexibleTextView flexibleTextView3, FlexibleTextView flexibleTextView4, FlexibleTextView flexibleTextView5, FlexibleTextView flexibleTextView6, FlexibleTextView flexibleTextView7, FlexibleTextView flexibleTextView8, FlexibleTextView flexibleTextView9, FlexibleTextView flexibleTextView10, FlexibleTextView flexibleTextView11, FlexibleTextView flexibleTextView12, FlexibleTextView flexibleTextView13, FlexibleTextView flexibleTextView14) {
        super(obj, view, i);
        this.btActive = flexibleButton;
        this.backIcon = rTLImageView;
        // btConnect takes the second FlexibleButton argument; btActive takes the first.
        this.btConnect = flexibleButton2;
        this.rootLayout = constraintLayout;
        // The three vibration buttons arrive in high, low, medium order, which differs from the
        // order the fields are declared in.
        this.fbVibrationHigh = flexibleButton3;
        this.fbVibrationLow = flexibleButton4;
        this.fbVibrationMedium = flexibleButton5;
        // ivDevice and scrollView take the plain ImageView and ScrollView arguments that follow
        // the buttons.
        this.ivDevice = imageView;
        this.scrollView = scrollView2;
        // tvCalibration takes the first text-view argument.
        this.tvCalibration = flexibleTextView;
        this.tvConnectionStatus = flexibleTextView3;
        this.tvDeviceName = flexibleTextView4;
        // fourthText takes the fifth text-view argument and sevenText the tenth, so these names do
        // not give the argument position.
        this.fourthText = flexibleTextView5;
        // tvFwVersionValue, tvLastSyncValue and tvSerialValue take the seventh, ninth and twelfth
        // text-view arguments.
        this.tvFwVersionValue = flexibleTextView7;
        this.tvLastSyncValue = flexibleTextView9;
        this.sevenText = flexibleTextView10;
        this.tvSerialValue = flexibleTextView12;
        this.tvVibration = flexibleTextView14;
    }
}

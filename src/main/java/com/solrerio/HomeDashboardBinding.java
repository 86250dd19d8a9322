/*
 * Data-binding holder for the home dashboard layout. Its fields hold the profile header, the
 * averages for activity, active time, calories and sleep, the device list, the low-battery card,
 * the row layouts and the icons. The constructor receives many views in a fixed order, and only
 * some of them are copied into the final fields. The fields are declared in a different order from
 * the parameters, so match each field to its argument by the assignments, not by position.
 */
package com.solrerio;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.portfolio.platform.view.AutoResizeTextView;
import com.portfolio.platform.view.FlexibleButton;
import com.portfolio.platform.view.FlexibleTextView;
import com.portfolio.platform.view.FossilCircleImageView;
import com.portfolio.platform.view.RTLImageView;

public abstract class HomeDashboardBinding extends ViewDataBinding {
    public final FossilCircleImageView ivUserAvatar;
    public final FlexibleButton btChangePassword;
    public final ImageView bottomIcon;
    public final RTLImageView closeIcon;
    public final FlexibleTextView tvAvgSleep;
    public final View vChangePasswordSeparatorLine;
    public final ConstraintLayout clLowBattery;
    public final FlexibleTextView tvUserName;
    public final RelativeLayout fourthRow;
    public final FlexibleTextView tvAvgActivityDate;
    public final FlexibleTextView tvAvgSleepDate;
    public final RelativeLayout btReplaceBattery;
    public final ConstraintLayout clActiveTime;
    public final FlexibleTextView tvMemberSince;
    public final ImageView leftIcon;
    public final FlexibleTextView tvDevice;
    public final ConstraintLayout container;
    public final ConstraintLayout cvPairFirstWatch;
    public final FlexibleTextView tvAvgCaloriesDate;
    public final AutoResizeTextView tvAvgActiveTime;
    public final RecyclerView rvDevices;
    public final RelativeLayout fifthRow;
    public final FlexibleTextView tvHeightWeight;
    public final NestedScrollView nestedScrollView;
    public final FlexibleButton fbtAddDevice;
    public final RelativeLayout secondRow;
    public final ImageView rightIcon;
    public final FlexibleButton secondaryButton;
    public final RelativeLayout seventhRow;
    public final FlexibleTextView statusText;
    public final FlexibleTextView ftvTitleLowBattery;
    public final AutoResizeTextView tvAvgCalories;
    public final AutoResizeTextView tvAvgActivity;
    public final FlexibleTextView ftvDescriptionLowBattery;
    public final RelativeLayout sixthRow;
    public final RelativeLayout thirdRow;
    public final ImageView topIcon;
    public final RelativeLayout topRow;
    public final FlexibleTextView tvAvgActiveTimeDate;

    public HomeDashboardBinding(Object obj, View view, int i, Barrier barrier, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, RelativeLayout relativeLayout4, RelativeLayout relativeLayout5, FlexibleButton flexibleButton, RelativeLayout relativeLayout6, RelativeLayout relativeLayout7, RelativeLayout relativeLayout8, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, ConstraintLayout constraintLayout5, ConstraintLayout constraintLayout6, FlexibleButton flexibleButton2, FlexibleButton flexibleButton3, FlexibleTextView flexibleTextView, FlexibleTextView flexibleTextView2, Barrier barrier2, Guideline guideline, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, RTLImageView rTLImageView, RTLImageView rTLImageView2, RTLImageView rTLImageView3, RTLImageView rTLImageView4, RTLImageView rTLImageView5, RTLImageView rTLImageView6, RTLImageView rTLImageView7, RTLImageView rTLImageView8, RTLImageView rTLImageView9, FossilCircleImageView fossilCircleImageView, FossilCircleImageView fossilCircleImageView2, ConstraintLayout constraintLayout7, LinearLayout linearLayout, NestedScrollView nestedScrollView2, RecyclerView recyclerView2, AutoResizeTextView autoResizeTextView, FlexibleTextView flexibleTextView3, FlexibleTextView flexibleTextView4, AutoResizeTextView autoResizeTextView2, FlexibleTextView flexibleTextView5, FlexibleTextView flexibleTextView6, AutoResizeTextView autoResizeTextView3, FlexibleTextView flexibleTextView7, FlexibleTextView flexibleTextView8, FlexibleTextView flexibleTextView9, FlexibleTextView flexibleTextView10, FlexibleTextView flexibleTextView11, FlexibleTextView flexibleTextView12, FlexibleTextView flexibleTextView13, FlexibleTextView flexibleTextView14, FlexibleTextView flexibleTextView15, FlexibleTextView flexibleTextView16, FlexibleTextView flexibleTextView17, FlexibleTextView flexibleTextView18, View view2, Guideline guideline2) {
        super(obj, view, i);
        // The first RelativeLayout is topRow and the second is btReplaceBattery, so
        // btReplaceBattery is typed as a RelativeLayout even though it is used like a button. The
        // third to fifth are secondRow to fourthRow.
        this.topRow = relativeLayout;
        this.btReplaceBattery = relativeLayout2;
        this.secondRow = relativeLayout3;
        this.thirdRow = relativeLayout4;
        this.fourthRow = relativeLayout5;
        // btChangePassword is the first FlexibleButton, listed between the fifth and sixth
        // RelativeLayouts.
        this.btChangePassword = flexibleButton;
        // The sixth to eighth RelativeLayouts are fifthRow to seventhRow, listed after
        // btChangePassword.
        this.fifthRow = relativeLayout6;
        this.sixthRow = relativeLayout7;
        this.seventhRow = relativeLayout8;
        // container is the first ConstraintLayout, followed by clActiveTime and cvPairFirstWatch
        // as the second and third.
        this.container = constraintLayout;
        this.clActiveTime = constraintLayout2;
        this.cvPairFirstWatch = constraintLayout3;
        // clLowBattery is the sixth ConstraintLayout; the fourth, fifth and seventh are not stored.
        this.clLowBattery = constraintLayout6;
        // fbtAddDevice and secondaryButton are the second and third FlexibleButtons, in that
        // order.
        this.fbtAddDevice = flexibleButton2;
        this.secondaryButton = flexibleButton3;
        // The description text comes before the title text in the parameter list; swapping them
        // puts the wrong text in each low-battery view.
        this.ftvDescriptionLowBattery = flexibleTextView;
        this.ftvTitleLowBattery = flexibleTextView2;
        // The four plain ImageViews map in order to the left, right, top and bottom icons.
        this.leftIcon = imageView;
        this.rightIcon = imageView2;
        this.topIcon = imageView3;
        this.bottomIcon = imageView4;
        // closeIcon is the fourth of the nine RTLImageView arguments.
        this.closeIcon = rTLImageView4;
        // ivUserAvatar is the first of the two FossilCircleImageView arguments.
        this.ivUserAvatar = fossilCircleImageView;
        // The scroll view and the device list follow the seventh ConstraintLayout and the
        // LinearLayout in the parameter list.
        this.nestedScrollView = nestedScrollView2;
        this.rvDevices = recyclerView2;
        // Text fields interleave two types: FlexibleTextViews from 3 on map by index, skipping 4,
        // 6, 8, 11, 16 and 17.
        this.tvAvgActiveTime = autoResizeTextView;
        this.tvAvgActiveTimeDate = flexibleTextView3;
        this.tvAvgActivity = autoResizeTextView2;
        this.tvAvgActivityDate = flexibleTextView5;
        this.tvAvgCalories = autoResizeTextView3;
        this.tvAvgCaloriesDate = flexibleTextView7;
        // The sleep average and its date both use FlexibleTextView, unlike the other three
        // averages, so changing their type means changing the parameter types as well.
        this.tvAvgSleep = flexibleTextView9;
        this.tvAvgSleepDate = flexibleTextView10;
        this.tvDevice = flexibleTextView12;
        this.tvHeightWeight = flexibleTextView13;
        // statusText is FlexibleTextView 14, placed between tvHeightWeight and tvMemberSince.
        this.statusText = flexibleTextView14;
        this.tvMemberSince = flexibleTextView15;
        // tvUserName is the last FlexibleTextView, number 18.
        this.tvUserName = flexibleTextView18;
        // vChangePasswordSeparatorLine is the plain View near the end, not the root view passed to super.
        this.vChangePasswordSeparatorLine = view2;
    }
}

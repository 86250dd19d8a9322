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
    public final FossilCircleImageView avatarImage;
    public final FlexibleButton actionButton;
    public final ImageView bottomIcon;
    public final RTLImageView closeIcon;
    public final FlexibleTextView detailText;
    public final View divider;
    public final ConstraintLayout footerLayout;
    public final FlexibleTextView footerText;
    public final RelativeLayout fourthRow;
    public final FlexibleTextView secondaryTimeText;
    public final FlexibleTextView extraText;
    public final RelativeLayout firstRow;
    public final ConstraintLayout headerLayout;
    public final FlexibleTextView hintText;
    public final ImageView leftIcon;
    public final FlexibleTextView infoText;
    public final ConstraintLayout container;
    public final FlexibleTextView labelText;
    public final AutoResizeTextView nameText;
    public final RecyclerView recyclerView;
    public final RelativeLayout fifthRow;
    public final FlexibleTextView noteText;
    public final NestedScrollView nestedScrollView;
    public final FlexibleButton primaryButton;
    public final RelativeLayout secondRow;
    public final ImageView rightIcon;
    public final FlexibleButton secondaryButton;
    public final RelativeLayout seventhRow;
    public final FlexibleTextView statusText;
    public final FlexibleTextView subtitleText;
    public final AutoResizeTextView summaryText;
    public final AutoResizeTextView timeText;
    public final FlexibleTextView titleText;
    public final RelativeLayout sixthRow;
    public final RelativeLayout thirdRow;
    public final ImageView topIcon;
    public final RelativeLayout topRow;
    public final FlexibleTextView valueText;

    /**
     * Views arrive by position and many are not stored; when the layout changes, every index below
     * can shift, so check each assignment against the parameter list.
     */
    public HomeDashboardBinding(Object obj, View view, int i, Barrier barrier, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, RelativeLayout relativeLayout4, RelativeLayout relativeLayout5, FlexibleButton flexibleButton, RelativeLayout relativeLayout6, RelativeLayout relativeLayout7, RelativeLayout relativeLayout8, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, ConstraintLayout constraintLayout5, ConstraintLayout constraintLayout6, FlexibleButton flexibleButton2, FlexibleButton flexibleButton3, FlexibleTextView flexibleTextView, FlexibleTextView flexibleTextView2, Barrier barrier2, Guideline guideline, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, RTLImageView rTLImageView, RTLImageView rTLImageView2, RTLImageView rTLImageView3, RTLImageView rTLImageView4, RTLImageView rTLImageView5, RTLImageView rTLImageView6, RTLImageView rTLImageView7, RTLImageView rTLImageView8, RTLImageView rTLImageView9, FossilCircleImageView fossilCircleImageView, FossilCircleImageView fossilCircleImageView2, ConstraintLayout constraintLayout7, LinearLayout linearLayout, NestedScrollView nestedScrollView2, RecyclerView recyclerView2, AutoResizeTextView autoResizeTextView, FlexibleTextView flexibleTextView3, FlexibleTextView flexibleTextView4, AutoResizeTextView autoResizeTextView2, FlexibleTextView flexibleTextView5, FlexibleTextView flexibleTextView6, AutoResizeTextView autoResizeTextView3, FlexibleTextView flexibleTextView7, FlexibleTextView flexibleTextView8, FlexibleTextView flexibleTextView9, FlexibleTextView flexibleTextView10, FlexibleTextView flexibleTextView11, FlexibleTextView flexibleTextView12, FlexibleTextView flexibleTextView13, FlexibleTextView flexibleTextView14, FlexibleTextView flexibleTextView15, FlexibleTextView flexibleTextView16, FlexibleTextView flexibleTextView17, FlexibleTextView flexibleTextView18, View view2, Guideline guideline2) {
        super(obj, view, i);
        // Row names are offset by one: topRow takes the first RelativeLayout, firstRow the second,
        // and so on to seventhRow on the eighth.
        this.topRow = relativeLayout;
        this.firstRow = relativeLayout2;
        this.secondRow = relativeLayout3;
        this.thirdRow = relativeLayout4;
        this.fourthRow = relativeLayout5;
        // actionButton is the first FlexibleButton, listed between the fifth and sixth
        // RelativeLayouts.
        this.actionButton = flexibleButton;
        this.fifthRow = relativeLayout6;
        this.sixthRow = relativeLayout7;
        this.seventhRow = relativeLayout8;
        this.container = constraintLayout;
        this.headerLayout = constraintLayout2;
        // footerLayout is the sixth ConstraintLayout; the third to fifth and the seventh are not
        // stored.
        this.footerLayout = constraintLayout6;
        this.primaryButton = flexibleButton2;
        this.secondaryButton = flexibleButton3;
        this.titleText = flexibleTextView;
        this.subtitleText = flexibleTextView2;
        this.leftIcon = imageView;
        this.rightIcon = imageView2;
        this.topIcon = imageView3;
        this.bottomIcon = imageView4;
        // closeIcon is the fourth of nine RTLImageViews; the others are not kept.
        this.closeIcon = rTLImageView4;
        // Only the first of the two circle images is stored.
        this.avatarImage = fossilCircleImageView;
        this.nestedScrollView = nestedScrollView2;
        this.recyclerView = recyclerView2;
        // Text fields interleave two types: AutoResizeTextViews 1 to 3 become name, time and
        // summary, while FlexibleTextViews from 3 on map by index, skipping 4, 6, 8, 11, 16 and
        // 17.
        this.nameText = autoResizeTextView;
        this.valueText = flexibleTextView3;
        this.timeText = autoResizeTextView2;
        this.secondaryTimeText = flexibleTextView5;
        this.summaryText = autoResizeTextView3;
        this.labelText = flexibleTextView7;
        this.detailText = flexibleTextView9;
        this.extraText = flexibleTextView10;
        this.infoText = flexibleTextView12;
        this.noteText = flexibleTextView13;
        this.statusText = flexibleTextView14;
        this.hintText = flexibleTextView15;
        this.footerText = flexibleTextView18;
        // divider is the plain View near the end, not the root view passed to super.
        this.divider = view2;
    }
}

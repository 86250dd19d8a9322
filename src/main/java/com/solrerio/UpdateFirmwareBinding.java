/*
 * Holds twelve views of the firmware update screen as final fields, each set once by the
 * constructor from views a subclass passes in: two ConstraintLayout groups, two buttons, four text
 * views, a page indicator, two progress views and a tutorial pager. The component, root and local
 * field count go unchanged to ViewDataBinding.
 */
package com.solrerio;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.portfolio.platform.view.FlexibleButton;
import com.portfolio.platform.view.FlexibleProgressBar;
import com.portfolio.platform.view.FlexibleTextView;
import com.portfolio.platform.ui.view.DashBar;
import com.portfolio.platform.view.indicator.CustomPageIndicator;
import com.portfolio.platform.view.recyclerview.RecyclerViewPager;

/**
 * Views of layout fragment_update_firmware that the screen reads; FragmentUpdateFirmwareBinding binds them.
 */
public abstract class UpdateFirmwareBinding extends ViewDataBinding {
    public final ConstraintLayout clUpdateFwFail;
    public final ConstraintLayout clUpdatingFw;
    public final FlexibleButton fbContinue;
    public final FlexibleButton fbRetry;
    public final FlexibleTextView ftvCountdownTime;
    public final FlexibleTextView ftvTroubleshoot;
    public final FlexibleTextView ftvUpdate;
    public final FlexibleTextView ftvUpdateWarning;
    public final CustomPageIndicator indicator;
    /**
     * progressBar is the DashBar and progressUpdate the FlexibleProgressBar; the field names do
     * not follow the types.
     */
    public final DashBar progressBar;
    public final FlexibleProgressBar progressUpdate;
    public final RecyclerViewPager rvpTutorial;

    /**
     * Parameters after localFieldCount map one to one, in order, onto the fields; swapping two of
     * the same type would still compile but bind the wrong view, so a subclass must keep this
     * order.
     */
    protected UpdateFirmwareBinding(Object bindingComponent, View _root, int localFieldCount, ConstraintLayout clUpdateFwFail, ConstraintLayout clUpdatingFw, FlexibleButton fbContinue, FlexibleButton fbRetry, FlexibleTextView ftvCountdownTime, FlexibleTextView ftvTroubleshoot, FlexibleTextView ftvUpdate, FlexibleTextView ftvUpdateWarning, CustomPageIndicator indicator, DashBar progressBar, FlexibleProgressBar progressUpdate, RecyclerViewPager rvpTutorial) {
        super(bindingComponent, _root, localFieldCount);
        this.clUpdateFwFail = clUpdateFwFail;
        this.clUpdatingFw = clUpdatingFw;
        this.fbContinue = fbContinue;
        this.fbRetry = fbRetry;
        this.ftvCountdownTime = ftvCountdownTime;
        this.ftvTroubleshoot = ftvTroubleshoot;
        this.ftvUpdate = ftvUpdate;
        this.ftvUpdateWarning = ftvUpdateWarning;
        this.indicator = indicator;
        this.progressBar = progressBar;
        this.progressUpdate = progressUpdate;
        this.rvpTutorial = rvpTutorial;
    }
}

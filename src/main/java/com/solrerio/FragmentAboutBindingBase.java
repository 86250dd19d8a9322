/*
 * Keeps the about screen's views as final fields: the root ConstraintLayout, five
 * FlexibleTextViews and one plain View. A subclass looks them up and passes them to the
 * constructor, which hands its first three arguments to ViewDataBinding unchanged.
 */
package com.solrerio;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.portfolio.platform.view.FlexibleTextView;

/**
 * Views of the layout that FragmentAboutBinding binds; FragmentAboutBinding fills them.
 */
public abstract class FragmentAboutBindingBase extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final FlexibleTextView view2;
    public final FlexibleTextView view3;
    public final FlexibleTextView view4;
    public final FlexibleTextView view5;
    public final FlexibleTextView view6;
    /**
     * This field is typed as a plain View, unlike view2 to view6, so only View methods are
     * available on it.
     */
    public final View view7;

    protected FragmentAboutBindingBase(Object bindingComponent, View _root, int localFieldCount, ConstraintLayout rootLayout, FlexibleTextView view2, FlexibleTextView view3, FlexibleTextView view4, FlexibleTextView view5, FlexibleTextView view6, View view7) {
        super(bindingComponent, _root, localFieldCount);
        this.rootLayout = rootLayout;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
        this.view5 = view5;
        this.view6 = view6;
        this.view7 = view7;
    }
}

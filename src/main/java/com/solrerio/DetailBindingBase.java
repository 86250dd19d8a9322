/*
 * Keeps six views of one layout in public final fields that a subclass passes in once, while
 * ViewDataBinding gets the binding component, the root and the local field count.
 */
package com.solrerio;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.portfolio.platform.view.FlexibleButton;
import com.portfolio.platform.view.FlexibleTextView;
import com.portfolio.platform.view.RTLImageView;

/**
 * Views of the layout that DetailBinding binds; DetailBinding fills them.
 */
public abstract class DetailBindingBase extends ViewDataBinding {
    public final FlexibleButton view1;
    public final FlexibleTextView view2;
    public final FlexibleTextView view3;
    public final RTLImageView view4;
    public final ProgressBar view5;
    public final ScrollView scrollView;

    /**
     * The views are stored in the order they are passed; localFieldCount goes unchanged to
     * ViewDataBinding, which sizes its tracking of observable fields by it.
     */
    protected DetailBindingBase(Object bindingComponent, View _root, int localFieldCount, FlexibleButton view1, FlexibleTextView view2, FlexibleTextView view3, RTLImageView view4, ProgressBar view5, ScrollView scrollView) {
        super(bindingComponent, _root, localFieldCount);
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
        this.view5 = view5;
        this.scrollView = scrollView;
    }
}

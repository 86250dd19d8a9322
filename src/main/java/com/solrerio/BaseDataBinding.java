/*
 * Holds eight typed view references for one layout as public final fields. The protected
 * constructor passes the root and observed-field count to ViewDataBinding, then stores the views.
 */
package com.solrerio;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.portfolio.platform.view.FlexibleTextView;

/**
 * Views of the layout that FlexibleTextViewBinding binds; FlexibleTextViewBinding fills them.
 */
public abstract class BaseDataBinding extends ViewDataBinding {
    public final ConstraintLayout view1;
    public final FlexibleTextView view2;
    public final FlexibleTextView view3;
    public final FlexibleTextView view4;
    public final FlexibleTextView view5;
    public final FlexibleTextView view6;
    public final FlexibleTextView view7;
    /**
     * view8 has the plain View type, so reaching anything beyond View methods needs a cast.
     */
    public final View view8;

    /**
     * Six parameters share the FlexibleTextView type, so view2 to view7 passed in swapped order
     * would still compile. Each argument is stored in the field with the same number.
     */
    protected BaseDataBinding(Object bindingComponent, View _root, int localFieldCount, ConstraintLayout view1, FlexibleTextView view2, FlexibleTextView view3, FlexibleTextView view4, FlexibleTextView view5, FlexibleTextView view6, FlexibleTextView view7, View view8) {
        super(bindingComponent, _root, localFieldCount);
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
        this.view5 = view5;
        this.view6 = view6;
        this.view7 = view7;
        this.view8 = view8;
    }
}

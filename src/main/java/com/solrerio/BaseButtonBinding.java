/*
 * Holds five typed view references for one layout as public final fields. The protected
 * constructor sets up ViewDataBinding with the root and observed-field count, then stores the
 * views.
 */
package com.solrerio;

import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.portfolio.platform.view.FlexibleButton;
import com.portfolio.platform.view.FlexibleImageButton;
import com.portfolio.platform.view.FlexibleTextView;

/**
 * Views of the layout that FlexibleButtonBinding binds; FlexibleButtonBinding fills them.
 */
public abstract class BaseButtonBinding extends ViewDataBinding {
    public final FlexibleButton view1;
    public final FlexibleTextView view2;
    public final FlexibleImageButton view3;
    public final ConstraintLayout view4;
    public final ImageView view5;

    /**
     * Each argument goes into the field with the same number, and none of the five fields can
     * change after this constructor returns.
     */
    protected BaseButtonBinding(Object bindingComponent, View _root, int localFieldCount, FlexibleButton view1, FlexibleTextView view2, FlexibleImageButton view3, ConstraintLayout view4, ImageView view5) {
        super(bindingComponent, _root, localFieldCount);
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
        this.view5 = view5;
    }
}

package com.solrerio;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.portfolio.platform.view.FlexibleTextView;

/**
 * Views of the layout that FlexibleTextBinding binds; FlexibleTextBinding fills them.
 */
public abstract class FlexibleTextBindingBase extends ViewDataBinding {
    public final FlexibleTextView view1;
    public final FlexibleTextView view2;
    public final FlexibleTextView view3;
    public final AppCompatImageView rootLayout;

    protected FlexibleTextBindingBase(Object bindingComponent, View _root, int localFieldCount, FlexibleTextView view1, FlexibleTextView view2, FlexibleTextView view3, AppCompatImageView rootLayout) {
        super(bindingComponent, _root, localFieldCount);
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.rootLayout = rootLayout;
    }
}

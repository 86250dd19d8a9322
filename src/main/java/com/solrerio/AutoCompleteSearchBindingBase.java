package com.solrerio;

import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.portfolio.platform.view.FlexibleAutoCompleteTextView;
import com.portfolio.platform.view.FlexibleTextView;
import com.portfolio.platform.view.RTLImageView;

/**
 * Views of the layout that AutoCompleteSearchBinding binds; AutoCompleteSearchBinding fills them.
 */
public abstract class AutoCompleteSearchBindingBase extends ViewDataBinding {
    public final FlexibleAutoCompleteTextView view1;
    public final RTLImageView view2;
    public final ImageView view3;
    public final FlexibleTextView view4;
    public final FlexibleTextView view5;
    public final View view6;
    public final RecyclerView view7;
    public final ConstraintLayout container;
    public final FlexibleTextView view9;

    protected AutoCompleteSearchBindingBase(Object bindingComponent, View _root, int localFieldCount, FlexibleAutoCompleteTextView view1, RTLImageView view2, ImageView view3, FlexibleTextView view4, FlexibleTextView view5, View view6, RecyclerView view7, ConstraintLayout container, FlexibleTextView view9) {
        super(bindingComponent, _root, localFieldCount);
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
        this.view5 = view5;
        this.view6 = view6;
        this.view7 = view7;
        this.container = container;
        this.view9 = view9;
    }
}

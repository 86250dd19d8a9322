package com.solrerio;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.portfolio.platform.view.FlexibleTextView;

/**
 * Views of the layout that ProfileBinding binds; ProfileBinding fills them. It is the
 * FragmentCustomizeThemeBinding that CustomizeThemeFragment reads: the root, the background and
 * photo lists and their two tab titles.
 */
public abstract class DualListBinding extends FragmentCustomizeThemeBinding {
    public final ConstraintLayout view1;
    public final RecyclerView view2;
    public final RecyclerView view3;
    public final FlexibleTextView view4;
    public final FlexibleTextView view5;

    protected DualListBinding(Object bindingComponent, View _root, int localFieldCount, ConstraintLayout view1, RecyclerView view2, RecyclerView view3, FlexibleTextView view4, FlexibleTextView view5) {
        super(bindingComponent, _root, localFieldCount, view1, view2, view3, view4, view5);
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
        this.view5 = view5;
    }
}

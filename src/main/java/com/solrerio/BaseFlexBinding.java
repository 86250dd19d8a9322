package com.solrerio;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.portfolio.platform.view.FlexibleTextView;

/**
 * Views of the layout that FlexibleTextBinding2 binds; FlexibleTextBinding2 fills them.
 */
public abstract class BaseFlexBinding extends ViewDataBinding {
    public final ConstraintLayout view1;
    public final FlexibleTextView ftv7Days;
    public final FlexibleTextView ftvMonth;
    public final FlexibleTextView ftvToday;
    public final FlexibleTextView rootLayout;
    public final ConstraintLayout rootView;
    public final RecyclerView rvOverview;
    public final View tabBarBackground;
    public final View tvTitle;

    protected BaseFlexBinding(Object bindingComponent, View _root, int localFieldCount, ConstraintLayout view1, FlexibleTextView ftv7Days, FlexibleTextView ftvMonth, FlexibleTextView ftvToday, FlexibleTextView rootLayout, ConstraintLayout rootView, RecyclerView rvOverview, View tabBarBackground, View tvTitle) {
        super(bindingComponent, _root, localFieldCount);
        this.view1 = view1;
        this.ftv7Days = ftv7Days;
        this.ftvMonth = ftvMonth;
        this.ftvToday = ftvToday;
        this.rootLayout = rootLayout;
        this.rootView = rootView;
        this.rvOverview = rvOverview;
        this.tabBarBackground = tabBarBackground;
        this.tvTitle = tvTitle;
    }
}

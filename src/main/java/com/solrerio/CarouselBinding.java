/*
 * Abstract data-binding class that exposes five views of one layout as final public fields: a
 * button, a text view, a page indicator, a dash bar and a recycler view pager.
 */
package com.solrerio;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.portfolio.platform.ui.view.DashBar;
import com.portfolio.platform.view.FlexibleButton;
import com.portfolio.platform.view.FlexibleTextView;
import com.portfolio.platform.view.indicator.CustomPageIndicator;
import com.portfolio.platform.view.recyclerview.RecyclerViewPager;

/**
 * Views of the layout that PagerBinding binds; PagerBinding fills them.
 */
public abstract class CarouselBinding extends ViewDataBinding {
    public final FlexibleButton view1;
    public final FlexibleTextView view2;
    public final CustomPageIndicator view3;
    public final DashBar view4;
    public final RecyclerViewPager rootView;

    /**
     * The binding component, root view and count of observed local fields go to ViewDataBinding;
     * each view is then stored once, and the final fields keep the same views for the binding's
     * whole life.
     */
    protected CarouselBinding(Object bindingComponent, View _root, int localFieldCount, FlexibleButton view1, FlexibleTextView view2, CustomPageIndicator view3, DashBar view4, RecyclerViewPager rootView) {
        super(bindingComponent, _root, localFieldCount);
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
        this.rootView = rootView;
    }
}

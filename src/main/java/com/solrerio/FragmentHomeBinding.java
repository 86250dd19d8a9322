/*
 * Holds the bottom navigation bar and the tab list of the home layout as public final fields, each
 * set once from the subclass constructor after the subclass has found them.
 */
package com.solrerio;

import android.view.View;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of layout fragment_home that the screen reads; FragmentHomeBindingImpl binds them.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
    public final BottomNavigationView bottomNavigation;
    public final RecyclerView rvTabs;

    /**
     * localFieldCount goes to ViewDataBinding unchanged; FragmentHomeBindingImpl passes 0.
     */
    protected FragmentHomeBinding(Object bindingComponent, View _root, int localFieldCount, BottomNavigationView bottomNavigation, RecyclerView rvTabs) {
        super(bindingComponent, _root, localFieldCount);
        this.bottomNavigation = bottomNavigation;
        this.rvTabs = rvTabs;
    }
}

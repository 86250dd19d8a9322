package com.solrerio;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/**
 * The binding that the mapper makes for layout fragment_dashboard_calories: the
 * FragmentDashboardCaloriesBinding that DashboardCaloriesFragment reads.
 */
public class FragmentDashboardCaloriesBindingImpl extends FragmentDashboardCaloriesBinding {

    public FragmentDashboardCaloriesBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

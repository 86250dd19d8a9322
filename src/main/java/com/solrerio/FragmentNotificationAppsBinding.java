/*
 * Holds the notification-apps screen's search field, clear and close icons, app list and all-apps
 * switch as final fields for screen code. A subclass finds the views and passes them in.
 */
package com.solrerio;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.portfolio.platform.view.FlexibleSwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.portfolio.platform.view.FlexibleEditText;

/**
 * Views of layout fragment_notification_apps that the screen reads; FragmentNotificationAppsBindingImpl binds them.
 */
public abstract class FragmentNotificationAppsBinding extends ViewDataBinding {
    public final FlexibleEditText etSearch;
    public final ImageView ivClear;
    public final ImageView ivClose;
    public final RecyclerView rvApps;
    public final FlexibleSwitchCompat switchAllApps;

    /**
     * localFieldCount goes to ViewDataBinding unchanged; FragmentNotificationAppsBindingImpl
     * passes 0.
     */
    protected FragmentNotificationAppsBinding(Object bindingComponent, View _root, int localFieldCount, FlexibleEditText etSearch, ImageView ivClear, ImageView ivClose, RecyclerView rvApps, FlexibleSwitchCompat switchAllApps) {
        // Base setup runs first. Each view is then stored as passed, with no null check.
        super(bindingComponent, _root, localFieldCount);
        this.etSearch = etSearch;
        this.ivClear = ivClear;
        this.ivClose = ivClose;
        this.rvApps = rvApps;
        this.switchAllApps = switchAllApps;
    }
}

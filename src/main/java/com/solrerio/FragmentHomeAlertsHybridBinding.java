/*
 * Binds the seven id-tagged views of the hybrid home alerts layout, a smaller set than
 * FragmentHomeAlertsBinding, with bg_empty_list kept as a plain View rather than a wrapper. The
 * public constructor maps the root into an eight-slot array using the static id table. The private
 * one casts slots 1 to 7 into the fields, tags the root and invalidates. mDirtyFlags, guarded by
 * the binding's monitor, is set to 1 by invalidateAll and cleared by executeBindings.
 */
package com.solrerio;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.portfolio.platform.R;
import com.portfolio.platform.view.FlexibleButton;
import com.portfolio.platform.view.FlexibleSwitchCompat;
import com.portfolio.platform.view.FlexibleTextView;

/**
 * Binds the views of layout fragment_home_alerts_hybrid by id.
 */
public class FragmentHomeAlertsHybridBinding extends ViewDataBinding {
    /**
     * Plain View, so callers can change its visibility or listeners but need a cast for anything
     * specific to its real type.
     */
    public final View bgEmptyList;
    public final FlexibleButton btAddAlarm;
    public final View layoutContentAlert;
    public final View layoutNotificationAppsDetail;
    public final RecyclerView recyclerViewAlarm;
    public final FlexibleSwitchCompat swScheduled;
    public final FlexibleTextView tvDoNotDisturbState;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.bg_empty_list, 1);
        sViewsWithIds.put(R.id.bt_add_alarm, 2);
        sViewsWithIds.put(R.id.layout_content_alert, 3);
        sViewsWithIds.put(R.id.layout_notification_apps_detail, 4);
        sViewsWithIds.put(R.id.recycler_view_alarm, 5);
        sViewsWithIds.put(R.id.sw_scheduled, 6);
        sViewsWithIds.put(R.id.tv_do_not_disturb_state, 7);
    }

    public FragmentHomeAlertsHybridBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root at 0 and the seven ids at 1 to 7, as listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentHomeAlertsHybridBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.bgEmptyList = (View) bindings[1];
        this.btAddAlarm = (FlexibleButton) bindings[2];
        this.layoutContentAlert = (View) bindings[3];
        this.layoutNotificationAppsDetail = (View) bindings[4];
        this.recyclerViewAlarm = (RecyclerView) bindings[5];
        this.swScheduled = (FlexibleSwitchCompat) bindings[6];
        this.tvDoNotDisturbState = (FlexibleTextView) bindings[7];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, since the constructor's
            // invalidateAll leaves the flag at 1.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

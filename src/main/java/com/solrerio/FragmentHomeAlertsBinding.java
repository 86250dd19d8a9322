/*
 * Binds the fifteen id-tagged views of the home alerts layout, covering the alarm list, the
 * scheduled do-not-disturb switch with its from and to times, and several notification rows.
 * mapBindings fills a sixteen-slot array from the static id table. The private constructor casts
 * slots 1 to 15 into the public fields, except slot 1, which it wraps in a new
 * AlertsEmptyStateViews around the ConstraintLayout found there. It then tags the root and
 * invalidates; mDirtyFlags is the only state that changes later.
 */
package com.solrerio;

import android.util.SparseIntArray;
import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.portfolio.platform.R;
import com.portfolio.platform.view.FlexibleButton;
import com.portfolio.platform.view.FlexibleSwitchCompat;
import com.portfolio.platform.view.FlexibleTextView;

/**
 * Binds the views of layout fragment_home_alerts by id.
 */
public class FragmentHomeAlertsBinding extends ViewDataBinding {
    /**
     * Unlike the other fields, this holds a wrapper object rather than the view itself; the view
     * with id bg_empty_list must be a ConstraintLayout for the constructor's cast to succeed.
     */
    public final AlertsEmptyStateViews bgEmptyList;
    public final FlexibleButton btAddAlarm;
    public final ConstraintLayout clScheduledTimeContainer;
    public final View layoutContentAlert;
    public final View layoutFrom;
    public final View layoutNotificationAppsDetail;
    public final View layoutNotificationCallsAndMessages;
    public final View layoutNotificationWatchReminders;
    public final View layoutTo;
    public final RecyclerView recyclerViewAlarm;
    public final FlexibleSwitchCompat swScheduled;
    public final FlexibleTextView tvDoNotDisturbState;
    public final FlexibleTextView tvFromTime;
    public final FlexibleTextView tvNotificationSettingsDescription;
    public final FlexibleTextView tvToTime;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Begins at -1 and becomes 1 when the constructor calls invalidateAll; executeBindings resets
     * it to 0.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.bg_empty_list, 1);
        sViewsWithIds.put(R.id.bt_add_alarm, 2);
        sViewsWithIds.put(R.id.cl_scheduled_time_container, 3);
        sViewsWithIds.put(R.id.layout_content_alert, 4);
        sViewsWithIds.put(R.id.layout_from, 5);
        sViewsWithIds.put(R.id.layout_notification_apps_detail, 6);
        sViewsWithIds.put(R.id.layout_notification_calls_and_messages, 7);
        sViewsWithIds.put(R.id.layout_notification_watch_reminders, 8);
        sViewsWithIds.put(R.id.layout_to, 9);
        sViewsWithIds.put(R.id.recycler_view_alarm, 10);
        sViewsWithIds.put(R.id.sw_scheduled, 11);
        sViewsWithIds.put(R.id.tv_do_not_disturb_state, 12);
        sViewsWithIds.put(R.id.tv_from_time, 13);
        sViewsWithIds.put(R.id.tv_notification_settings_description, 14);
        sViewsWithIds.put(R.id.tv_to_time, 15);
    }

    public FragmentHomeAlertsBinding(DataBindingComponent bindingComponent, View root) {
        // Sixteen slots: 0 for the root and 1 to 15 for the ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private FragmentHomeAlertsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The wrapper is created once per binding, around whatever ConstraintLayout mapBindings
        // placed in slot 1.
        this.bgEmptyList = new AlertsEmptyStateViews((ConstraintLayout) bindings[1]);
        this.btAddAlarm = (FlexibleButton) bindings[2];
        this.clScheduledTimeContainer = (ConstraintLayout) bindings[3];
        this.layoutContentAlert = (View) bindings[4];
        this.layoutFrom = (View) bindings[5];
        this.layoutNotificationAppsDetail = (View) bindings[6];
        this.layoutNotificationCallsAndMessages = (View) bindings[7];
        this.layoutNotificationWatchReminders = (View) bindings[8];
        this.layoutTo = (View) bindings[9];
        this.recyclerViewAlarm = (RecyclerView) bindings[10];
        // The switch and the two time text views are separate fields; nothing in this binding
        // links their states.
        this.swScheduled = (FlexibleSwitchCompat) bindings[11];
        this.tvDoNotDisturbState = (FlexibleTextView) bindings[12];
        this.tvFromTime = (FlexibleTextView) bindings[13];
        this.tvNotificationSettingsDescription = (FlexibleTextView) bindings[14];
        this.tvToTime = (FlexibleTextView) bindings[15];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 1 and requests a rebind, so a new binding reports pending bindings
        // until executeBindings runs.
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

/*
 * Binding for a layout with no data variables: it only finds the 18 views with ids under the root
 * and exposes them as final fields. The static id table gives each view its slot in the array that
 * mapBindings fills, and the constructor casts each slot to its field's type. The dirty-flag
 * methods keep ViewDataBinding's rebind cycle running, but executeBindings has nothing to write to
 * the views.
 */
package com.solrerio;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.portfolio.platform.R;
import com.portfolio.platform.view.FlexibleButton;
import com.portfolio.platform.view.FlexibleSwitchCompat;
import com.portfolio.platform.view.FlexibleTextView;

/**
 * Binds the views of layout notification_watch_reminders by id.
 */
public class NotificationWatchRemindersBinding extends ViewDataBinding {
    /**
     * Each field is set once by the private constructor, and their order here does not follow the
     * slot numbers.
     */
    public final ConstraintLayout clInactivityNudgeContainer;
    public final ConstraintLayout clRemindersContainer;
    public final FlexibleButton fbSave;
    public final FlexibleTextView ftvHint;
    public final FlexibleTextView ftvMessage;
    public final FlexibleTextView ftvTime;
    public final FlexibleTextView ftvTitle;
    public final ImageView ivBack;
    public final FlexibleSwitchCompat swFirstReminder;
    public final FlexibleSwitchCompat swInactivityNudge;
    public final FlexibleSwitchCompat swSecondReminder;
    public final FlexibleSwitchCompat swThirdReminder;
    public final View vInactivityNudgeEnd;
    public final View vInactivityNudgeStart;
    public final View vLine1;
    public final View vLine2;
    public final View vLine3;
    public final View vRemindTime;

    /**
     * Null because the layout has no included layouts to bind.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; the static block fills it, and slot 0
     * is left to the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, with every bit set, so hasPendingBindings is true before the first
     * executeBindings.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.cl_inactivity_nudge_container, 1);
        sViewsWithIds.put(R.id.cl_reminders_container, 2);
        sViewsWithIds.put(R.id.fb_save, 3);
        sViewsWithIds.put(R.id.ftv_title, 4);
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(R.id.sw_first_reminder, 6);
        sViewsWithIds.put(R.id.sw_inactivity_nudge, 7);
        sViewsWithIds.put(R.id.sw_second_reminder, 8);
        sViewsWithIds.put(R.id.sw_third_reminder, 9);
        sViewsWithIds.put(R.id.v_inactivity_nudge_end, 10);
        sViewsWithIds.put(R.id.v_inactivity_nudge_start, 11);
        sViewsWithIds.put(R.id.v_line1, 12);
        sViewsWithIds.put(R.id.v_line2, 13);
        sViewsWithIds.put(R.id.v_line3, 14);
        sViewsWithIds.put(R.id.v_remind_time, 15);
        // ftv_hint, ftv_message and ftv_time take the last three slots, 16 to 18, and the
        // constructor's casts use the same numbers.
        sViewsWithIds.put(R.id.ftv_hint, 16);
        sViewsWithIds.put(R.id.ftv_message, 17);
        sViewsWithIds.put(R.id.ftv_time, 18);
    }

    public NotificationWatchRemindersBinding(DataBindingComponent bindingComponent, View root) {
        // The slot count of 19 is the root at slot 0 plus the 18 ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private NotificationWatchRemindersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each index must match sViewsWithIds: R.id.fb_save was put at 3, so bindings[3] is cast
        // to FlexibleButton, and a mismatch would throw ClassCastException here.
        this.clInactivityNudgeContainer = (ConstraintLayout) bindings[1];
        this.clRemindersContainer = (ConstraintLayout) bindings[2];
        this.fbSave = (FlexibleButton) bindings[3];
        this.ftvTitle = (FlexibleTextView) bindings[4];
        this.ivBack = (ImageView) bindings[5];
        this.swFirstReminder = (FlexibleSwitchCompat) bindings[6];
        this.swInactivityNudge = (FlexibleSwitchCompat) bindings[7];
        this.swSecondReminder = (FlexibleSwitchCompat) bindings[8];
        this.swThirdReminder = (FlexibleSwitchCompat) bindings[9];
        this.vInactivityNudgeEnd = (View) bindings[10];
        this.vInactivityNudgeStart = (View) bindings[11];
        this.vLine1 = (View) bindings[12];
        this.vLine2 = (View) bindings[13];
        this.vLine3 = (View) bindings[14];
        this.vRemindTime = (View) bindings[15];
        this.ftvHint = (FlexibleTextView) bindings[16];
        this.ftvMessage = (FlexibleTextView) bindings[17];
        this.ftvTime = (FlexibleTextView) bindings[18];
        ((View) bindings[0]).setTag(null);
        // setRootTag stores this binding on the root view so it can be found from the view later;
        // invalidateAll then schedules the first pass.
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
        // Only clears the flags, since there are no expressions to evaluate.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

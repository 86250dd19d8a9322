/*
 * Gives direct access to the fifteen id-bearing views of item_workout. These are text views for
 * active time, calories, distance, average and maximum heart rate, steps, time and title, plus the
 * container and the icon images beside them. A single mapBindings pass fills a 16-slot array from
 * the static id table, and the private constructor casts each slot into its field. No variables or
 * observed fields exist, so the binding's only state is a dirty flag set at construction and
 * cleared in executeBindings. Its inflate methods delegate to DataBindingUtil with this layout id.
 */
package com.solrerio;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.portfolio.platform.R;
import com.portfolio.platform.view.FlexibleTextView;

/**
 * Binds the views of layout item_workout by id.
 */
public class ItemWorkoutBinding extends ViewDataBinding {
    public final FlexibleTextView ftvActiveTime;
    public final FlexibleTextView ftvCalories;
    public final FlexibleTextView ftvDistance;
    public final FlexibleTextView ftvHeartRateAvg;
    public final FlexibleTextView ftvHeartRateMax;
    public final FlexibleTextView ftvSteps;
    public final FlexibleTextView ftvWorkoutTime;
    public final FlexibleTextView ftvWorkoutTitle;
    public final ImageView ivWorkout;
    public final ConstraintLayout container;
    public final ImageView ivActiveTime;
    public final ImageView ivCalories;
    public final ImageView ivHeartRateAvg;
    public final ImageView ivHeartRateMax;
    public final ImageView ivSteps;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are view ids and values are slots 1 to 15; container sits at 10, between iv_workout and
     * iv_active_time.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.ftv_active_time, 1);
        sViewsWithIds.put(R.id.ftv_calories, 2);
        sViewsWithIds.put(R.id.ftv_distance, 3);
        sViewsWithIds.put(R.id.ftv_heart_rate_avg, 4);
        sViewsWithIds.put(R.id.ftv_heart_rate_max, 5);
        sViewsWithIds.put(R.id.ftv_steps, 6);
        sViewsWithIds.put(R.id.ftv_workout_time, 7);
        sViewsWithIds.put(R.id.ftv_workout_title, 8);
        sViewsWithIds.put(R.id.iv_workout, 9);
        // The field order in the class need not match the slot order; only the index used in the
        // constructor must.
        sViewsWithIds.put(R.id.container, 10);
        sViewsWithIds.put(R.id.iv_active_time, 11);
        sViewsWithIds.put(R.id.iv_calories, 12);
        sViewsWithIds.put(R.id.iv_heart_rate_avg, 13);
        sViewsWithIds.put(R.id.iv_heart_rate_max, 14);
        sViewsWithIds.put(R.id.iv_steps, 15);
    }

    public ItemWorkoutBinding(DataBindingComponent bindingComponent, View root) {
        // 16 slots: index 0 is the root, and 1 to 15 are the views in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ItemWorkoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.ftvActiveTime = (FlexibleTextView) bindings[1];
        this.ftvCalories = (FlexibleTextView) bindings[2];
        this.ftvDistance = (FlexibleTextView) bindings[3];
        this.ftvHeartRateAvg = (FlexibleTextView) bindings[4];
        this.ftvHeartRateMax = (FlexibleTextView) bindings[5];
        this.ftvSteps = (FlexibleTextView) bindings[6];
        this.ftvWorkoutTime = (FlexibleTextView) bindings[7];
        this.ftvWorkoutTitle = (FlexibleTextView) bindings[8];
        this.ivWorkout = (ImageView) bindings[9];
        // Slot 10 is the ConstraintLayout; swapping it with an ImageView slot would throw
        // ClassCastException here.
        this.container = (ConstraintLayout) bindings[10];
        this.ivActiveTime = (ImageView) bindings[11];
        this.ivCalories = (ImageView) bindings[12];
        this.ivHeartRateAvg = (ImageView) bindings[13];
        this.ivHeartRateMax = (ImageView) bindings[14];
        this.ivSteps = (ImageView) bindings[15];
        ((View) bindings[0]).setTag(null);
        // The root tag now points at this binding, which is what DataBindingUtil.getBinding reads.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning 1 rather than OR-ing replaces any earlier value, including the initial -1.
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
        // Every variable id is rejected, so this binding cannot carry data itself.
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

    public static ItemWorkoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil picks the binding class for the layout through the app's mapper and
        // returns it as this type.
        return DataBindingUtil.inflate(inflater, R.layout.item_workout, root, attachToRoot);
    }

    public static ItemWorkoutBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_workout, null, false);
    }
}

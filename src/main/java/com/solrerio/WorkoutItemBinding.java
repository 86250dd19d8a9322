/*
 * Binds the workout item row. mapBindings finds its four views through sViewsWithIds, and the
 * constructor stores them in final fields. The layout has no variables, so the dirty flag only
 * tracks whether a rebind is pending, and executeBindings just clears it.
 */
package com.solrerio;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.portfolio.platform.R;
import com.portfolio.platform.view.FlexibleTextView;

/**
 * Binds the views of layout workout_item by id.
 */
public class WorkoutItemBinding extends ViewDataBinding {
    public final FlexibleTextView ftvWorkoutTime;
    public final FlexibleTextView ftvWorkoutTitle;
    public final FlexibleTextView ftvWorkoutValue;
    public final ImageView ivWorkoutIcon;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root, hence an array of 5
     * in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts non-zero, so hasPendingBindings reports true before the first executeBindings.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.ftv_workout_time, 1);
        sViewsWithIds.put(R.id.ftv_workout_title, 2);
        sViewsWithIds.put(R.id.ftv_workout_value, 3);
        sViewsWithIds.put(R.id.iv_workout_icon, 4);
    }

    public WorkoutItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private WorkoutItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.ftvWorkoutTime = (FlexibleTextView) bindings[1];
        this.ftvWorkoutTitle = (FlexibleTextView) bindings[2];
        this.ftvWorkoutValue = (FlexibleTextView) bindings[3];
        this.ivWorkoutIcon = (ImageView) bindings[4];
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id, since the binding has no variables to set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flag; the views get no bound values.
            mDirtyFlags = 0;
        }
    }
}

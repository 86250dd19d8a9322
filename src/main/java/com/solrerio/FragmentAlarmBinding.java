/*
 * Finds the sixteen views of an alarm editing screen by resource id and passes them to
 * AlarmBinding's constructor, which holds them; nothing is bound from data. mapBindings walks the
 * inflated tree into a seventeen-slot array, and the private constructor casts each slot to the
 * type the superclass expects. The remaining methods only manage a single dirty flag.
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
import com.portfolio.platform.view.NumberPicker;

/**
 * Binds the views of layout fragment_alarm by id.
 */
public class FragmentAlarmBinding extends AlarmBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.btn_save, 1);
        sViewsWithIds.put(R.id.cl_days_repeat, 2);
        sViewsWithIds.put(R.id.day_friday, 3);
        sViewsWithIds.put(R.id.day_monday, 4);
        sViewsWithIds.put(R.id.day_saturday, 5);
        sViewsWithIds.put(R.id.day_sunday, 6);
        sViewsWithIds.put(R.id.day_thursday, 7);
        sViewsWithIds.put(R.id.day_tuesday, 8);
        sViewsWithIds.put(R.id.day_wednesday, 9);
        sViewsWithIds.put(R.id.iv_back, 10);
        sViewsWithIds.put(R.id.iv_delete, 11);
        sViewsWithIds.put(R.id.number_picker_one, 12);
        sViewsWithIds.put(R.id.number_picker_three, 13);
        sViewsWithIds.put(R.id.number_picker_two, 14);
        sViewsWithIds.put(R.id.sw_repeat, 15);
        sViewsWithIds.put(R.id.tv_title, 16);
    }

    public FragmentAlarmBinding(DataBindingComponent bindingComponent, View root) {
        // 17 slots: the root at 0 plus the 16 id entries at 1 through 16, so the count is one more
        // than the highest slot that the casts below read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private FragmentAlarmBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow slot order, so the superclass parameters receive views in the same
        // order as the ids above. The seven day views sit in slots 3 to 9 in alphabetical id
        // order, Friday first, not in calendar order.
        super(bindingComponent, root, 0, (FlexibleButton) bindings[1], (ConstraintLayout) bindings[2], (FlexibleTextView) bindings[3], (FlexibleTextView) bindings[4], (FlexibleTextView) bindings[5], (FlexibleTextView) bindings[6], (FlexibleTextView) bindings[7], (FlexibleTextView) bindings[8], (FlexibleTextView) bindings[9], (ImageView) bindings[10], (ImageView) bindings[11], (NumberPicker) bindings[12], (NumberPicker) bindings[13], (NumberPicker) bindings[14], (FlexibleSwitchCompat) bindings[15], (FlexibleTextView) bindings[16]);
        ((View) bindings[0]).setTag(null);
        // Registers this binding on the root view after its layout tag was cleared, so the root
        // maps back to this object.
        setRootTag(root);
        // Runs last, after every field is set, so the rebind it schedules sees a fully built
        // binding.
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

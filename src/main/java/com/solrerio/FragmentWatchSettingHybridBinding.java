/*
 * Binding for the hybrid watch setting layout that feeds eighteen mapped views and the root into
 * the ViewsDataBinding constructor. The root in slot 0 is passed as the ConstraintLayout argument
 * and also has its tag cleared before this binding is stored on it. Eight of the constructor's
 * arguments receive null. Dirty flag handling matches the other bindings in this package.
 */
package com.solrerio;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.portfolio.platform.R;
import com.portfolio.platform.view.FlexibleButton;
import com.portfolio.platform.view.FlexibleTextView;
import com.portfolio.platform.view.RTLImageView;

/**
 * Binds the views of layout fragment_watch_setting_hybrid by id. The layout has no views for the
 * base's unnamed dividers and labels, so those arguments are null.
 */
public class FragmentWatchSettingHybridBinding extends ViewsDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, with all bits set, so hasPendingBindings is true from construction until
     * executeBindings runs.
     */
    private long mDirtyFlags = -1;

    static {
        // Slot numbers are positions in the bindings array, not argument positions: slot 0 is
        // passed fourth, and the nulls sit between mapped slots.
        sViewsWithIds.put(R.id.bt_active, 1);
        sViewsWithIds.put(R.id.back_icon, 2);
        sViewsWithIds.put(R.id.bt_connect, 3);
        sViewsWithIds.put(R.id.cv_device, 4);
        sViewsWithIds.put(R.id.fb_vibration_high, 5);
        sViewsWithIds.put(R.id.fb_vibration_low, 6);
        sViewsWithIds.put(R.id.fb_vibration_medium, 7);
        sViewsWithIds.put(R.id.iv_device, 8);
        sViewsWithIds.put(R.id.scroll_view, 9);
        sViewsWithIds.put(R.id.tv_calibration, 10);
        sViewsWithIds.put(R.id.tv_connection_status, 11);
        sViewsWithIds.put(R.id.tv_device_name, 12);
        sViewsWithIds.put(R.id.tv_find_device, 13);
        sViewsWithIds.put(R.id.tv_fw_version_value, 14);
        sViewsWithIds.put(R.id.tv_last_sync_value, 15);
        sViewsWithIds.put(R.id.tv_remove_device, 16);
        sViewsWithIds.put(R.id.tv_serial_value, 17);
        sViewsWithIds.put(R.id.tv_vibration, 18);
    }

    public FragmentWatchSettingHybridBinding(DataBindingComponent bindingComponent, View root) {
        // 19 slots: the root plus the eighteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private FragmentWatchSettingHybridBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order exactly: 19 mapped views plus 8 nulls
        // make 27 view arguments. Moving one shifts every argument after it, so a slot is either
        // cast to the wrong type or lands in the wrong field.
        super(bindingComponent, root, 0, (FlexibleButton) bindings[1], (RTLImageView) bindings[2], (FlexibleButton) bindings[3],
                (ConstraintLayout) bindings[0], (CardView) bindings[4], (FlexibleButton) bindings[5], (FlexibleButton) bindings[6],
                (FlexibleButton) bindings[7], (ImageView) bindings[8], (ScrollView) bindings[9], null, null, null,
                (FlexibleTextView) bindings[10], null, (FlexibleTextView) bindings[11], (FlexibleTextView) bindings[12],
                (FlexibleTextView) bindings[13], null, (FlexibleTextView) bindings[14], null, (FlexibleTextView) bindings[15],
                (FlexibleTextView) bindings[16], null, (FlexibleTextView) bindings[17], null, (FlexibleTextView) bindings[18]);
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
        // No variables are declared, so every id is refused.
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

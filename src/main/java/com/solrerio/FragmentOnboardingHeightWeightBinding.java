/*
 * Locates the eight controls of the onboarding height and weight layout by id and hands them, in
 * slot order, to the OnboardingHeightWeightBinding constructor. The public constructor has
 * mapBindings walk the view tree into a nine-slot array, and the private one casts each slot to
 * the type the superclass takes. The three overridden lifecycle methods share one dirty flag under
 * the instance lock. With no variables or observed fields, a rebind only clears that flag.
 */
package com.solrerio;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.tabs.TabLayout;
import com.portfolio.platform.R;
import com.portfolio.platform.ui.view.DashBar;
import com.portfolio.platform.view.FlexibleButton;

/**
 * Binds the views of layout fragment_onboarding_height_weight by id.
 */
public class FragmentOnboardingHeightWeightBinding extends OnboardingHeightWeightBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers must match the bindings indexes cast in the private constructor: btn_continue
     * lands in slot 1 and goes first, and tl_weight_unit lands in slot 8 and goes last.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.btn_continue, 1);
        sViewsWithIds.put(R.id.btn_next, 2);
        sViewsWithIds.put(R.id.btn_skip, 3);
        sViewsWithIds.put(R.id.dash_bar, 4);
        sViewsWithIds.put(R.id.ruler_picker_height, 5);
        sViewsWithIds.put(R.id.ruler_picker_weight, 6);
        sViewsWithIds.put(R.id.tl_height_unit, 7);
        sViewsWithIds.put(R.id.tl_weight_unit, 8);
    }

    public FragmentOnboardingHeightWeightBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: slot 0 for the root plus the eight ids mapped to 1 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentOnboardingHeightWeightBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FlexibleButton) bindings[1], (FlexibleButton) bindings[2], (FlexibleButton) bindings[3], (DashBar) bindings[4], (com.portfolio.platform.view.ruler.RulerValuePicker) bindings[5], (com.portfolio.platform.view.ruler.RulerValuePicker) bindings[6], (TabLayout) bindings[7], (TabLayout) bindings[8]);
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

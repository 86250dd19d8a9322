/*
 * Finds the two switches, the description text and the close image of the opt-in layout and passes
 * them to FragmentProfileOptInBinding, which keeps them as fields. The public constructor gets a
 * five-slot array from mapBindings, and the private one casts slots 1 to 4 in the order the
 * superclass takes them. The layout has no variables, so the binding only tracks a dirty flag.
 */
package com.solrerio;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.portfolio.platform.R;
import com.portfolio.platform.view.FlexibleSwitchCompat;
import com.portfolio.platform.view.FlexibleTextView;

/**
 * Binds the views of layout fragment_opt_in by id.
 */
public class FragmentOptInBinding extends FragmentProfileOptInBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.anonymous_switch, 1);
        sViewsWithIds.put(R.id.ftv_description_subcribe_email, 2);
        sViewsWithIds.put(R.id.iv_close, 3);
        sViewsWithIds.put(R.id.sc_subcribe_email, 4);
    }

    public FragmentOptInBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentOptInBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 4 both hold switches, so swapping their id entries would still cast cleanly
        // but would bind anonymousSwitch and scSubcribeEmail to each other's view.
        super(bindingComponent, root, 0, (FlexibleSwitchCompat) bindings[1], (FlexibleTextView) bindings[2], (ImageView) bindings[3], (FlexibleSwitchCompat) bindings[4]);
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
        // Rejects any variable id with false because the layout declares none.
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

/*
 * Finds six views of the pairing device-found layout by id and stores them in public final fields
 * for the screen to use. The public constructor has mapBindings fill a seven-slot array, with the
 * root in slot 0 and the ids in slots 1 to 6. The private constructor copies each slot into its
 * field before tagging the root and marking the binding dirty. With no variables, executeBindings
 * only clears the dirty flag that invalidateAll sets.
 */
package com.solrerio;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.portfolio.platform.R;
import com.portfolio.platform.ui.view.DashBar;
import com.portfolio.platform.view.AnimationImageView;
import com.portfolio.platform.view.FlexibleTextView;
import com.portfolio.platform.view.RTLImageView;

/**
 * Binds the views of layout fragment_pairing_device_found by id.
 */
public class FragmentPairingDeviceFoundBinding extends ViewDataBinding {
    public final RTLImageView backImage;
    public final DashBar dashBar;
    public final AnimationImageView pairButton;
    public final RecyclerView recyclerView;
    public final FlexibleTextView retryText;
    public final FlexibleTextView titleText;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id's slot must equal the bindings index its field reads in the private constructor; for
     * example, pair_button at slot 3 becomes pairButton.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.back_image, 1);
        sViewsWithIds.put(R.id.dash_bar, 2);
        sViewsWithIds.put(R.id.pair_button, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.retry_text, 5);
        sViewsWithIds.put(R.id.title_text, 6);
    }

    public FragmentPairingDeviceFoundBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentPairingDeviceFoundBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.backImage = (RTLImageView) bindings[1];
        this.dashBar = (DashBar) bindings[2];
        this.pairButton = (AnimationImageView) bindings[3];
        this.recyclerView = (RecyclerView) bindings[4];
        this.retryText = (FlexibleTextView) bindings[5];
        this.titleText = (FlexibleTextView) bindings[6];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules a rebind, whose executeBindings resets it to 0.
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

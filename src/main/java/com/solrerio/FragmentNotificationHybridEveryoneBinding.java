/*
 * Gives screen code typed access to the back icon, title, call and text switches, and save button
 * of the hybrid everyone screen. mapBindings fills a six-slot array from the id table, and the
 * private constructor casts slots 1 to 5 into fields. A dirty flag tracks whether the rebind,
 * which does nothing else, is still pending.
 */
package com.solrerio;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.widget.ImageView;
import com.portfolio.platform.R;
import com.portfolio.platform.view.FlexibleButton;
import com.portfolio.platform.view.FlexibleSwitchCompat;
import com.portfolio.platform.view.FlexibleTextView;

/**
 * Binds the views of layout fragment_notification_hybrid_everyone by id.
 */
public class FragmentNotificationHybridEveryoneBinding extends ViewDataBinding {
    public final ImageView ivBack;
    public final FlexibleTextView ftvTitle;
    public final FlexibleSwitchCompat swCall;
    public final FlexibleSwitchCompat swText;
    public final FlexibleButton fbSave;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The two FlexibleSwitchCompat ids sit in slots 3 and 4. Because both casts succeed either
     * way, swapping them would silently exchange swCall and swText.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.ftv_title, 2);
        sViewsWithIds.put(R.id.sw_call, 3);
        sViewsWithIds.put(R.id.sw_text, 4);
        sViewsWithIds.put(R.id.fb_save, 5);
    }

    public FragmentNotificationHybridEveryoneBinding(DataBindingComponent bindingComponent, View root) {
        // 6 is the highest slot, 5, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentNotificationHybridEveryoneBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.ivBack = (ImageView) bindings[1];
        this.ftvTitle = (FlexibleTextView) bindings[2];
        this.swCall = (FlexibleSwitchCompat) bindings[3];
        this.swText = (FlexibleSwitchCompat) bindings[4];
        this.fbSave = (FlexibleButton) bindings[5];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Leaves the flag at 1 and queues executeBindings, which sets it to 0.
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
            // Nonzero from construction until the queued rebind has run, and again after each
            // invalidateAll.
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

/*
 * Binds thirteen id-tagged views of the hybrid customize edit layout, among them three
 * CustomizeWidget slots named top, middle and bottom, each with a text view, plus a preset list
 * and the preset name. The public constructor maps the root into a fourteen-slot array from the
 * static id table. The private constructor casts slots 1 to 13 into the fields in table order,
 * then tags the root and invalidates. After that only mDirtyFlags changes, and each later read or
 * write of it happens under the binding's own monitor.
 */
package com.solrerio;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.portfolio.platform.R;
import com.portfolio.platform.view.CustomizeWidget;
import com.portfolio.platform.view.FlexibleTextView;

/**
 * Binds the views of layout fragment_hybrid_customize_edit by id.
 */
public class FragmentHybridCustomizeEditBinding extends ViewDataBinding {
    public final ConstraintLayout container;
    public final View cvGroup;
    public final FlexibleTextView ftvSetToWatch;
    /**
     * Filled from slot 4, which sViewsWithIds gives to the id tv_cancel, so that view must be an
     * ImageView.
     */
    public final ImageView ivBack;
    public final ImageView ivIndicator;
    public final RecyclerView rvPreset;
    public final FlexibleTextView tvWaBottom;
    public final FlexibleTextView tvWaMiddle;
    public final FlexibleTextView tvWaTop;
    public final CustomizeWidget waBottom;
    public final CustomizeWidget waMiddle;
    public final CustomizeWidget waTop;
    public final FlexibleTextView tvPresetName;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The index order here decides which field gets which view: waTop at 12 reads slot 12, and
     * tvPresetName at 13 reads slot 13.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.cv_group, 2);
        sViewsWithIds.put(R.id.ftv_set_to_watch, 3);
        sViewsWithIds.put(R.id.tv_cancel, 4);
        sViewsWithIds.put(R.id.iv_indicator, 5);
        sViewsWithIds.put(R.id.rv_preset, 6);
        sViewsWithIds.put(R.id.tv_wa_bottom, 7);
        sViewsWithIds.put(R.id.tv_wa_middle, 8);
        sViewsWithIds.put(R.id.tv_wa_top, 9);
        sViewsWithIds.put(R.id.wa_bottom, 10);
        sViewsWithIds.put(R.id.wa_middle, 11);
        sViewsWithIds.put(R.id.wa_top, 12);
        sViewsWithIds.put(R.id.tv_preset_name, 13);
    }

    public FragmentHybridCustomizeEditBinding(DataBindingComponent bindingComponent, View root) {
        // Fourteen slots: the root at 0 plus the thirteen ids at 1 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private FragmentHybridCustomizeEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.container = (ConstraintLayout) bindings[1];
        this.cvGroup = (View) bindings[2];
        this.ftvSetToWatch = (FlexibleTextView) bindings[3];
        this.ivBack = (ImageView) bindings[4];
        this.ivIndicator = (ImageView) bindings[5];
        this.rvPreset = (RecyclerView) bindings[6];
        this.tvWaBottom = (FlexibleTextView) bindings[7];
        this.tvWaMiddle = (FlexibleTextView) bindings[8];
        this.tvWaTop = (FlexibleTextView) bindings[9];
        // Widgets and their labels are set as independent fields; this binding does not connect a
        // widget to its text view.
        this.waBottom = (CustomizeWidget) bindings[10];
        this.waMiddle = (CustomizeWidget) bindings[11];
        this.waTop = (CustomizeWidget) bindings[12];
        this.tvPresetName = (FlexibleTextView) bindings[13];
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
        // Takes no variable: every id gives false and nothing is stored.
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

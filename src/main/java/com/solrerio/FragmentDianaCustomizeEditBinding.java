/*
 * Binds a customize-edit layout with twenty-four views that have ids: seven CustomizeWidget views,
 * five text views, four images, three constraint layouts, four plain views and a preset list.
 * mapBindings fills a twenty-five-slot array with the root in slot 0, and the private constructor
 * casts each slot into its field in id order. The layout has no variables or observed fields;
 * invalidateAll sets the dirty flag to 1 and executeBindings clears it.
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
 * Binds the views of layout fragment_diana_customize_edit by id.
 */
public class FragmentDianaCustomizeEditBinding extends ViewDataBinding {
    /**
     * bottomContainer is typed ImageView, so the view with id bottom_container must be an
     * ImageView in the layout or the constructor's cast throws.
     */
    public final ImageView bottomContainer;
    public final ConstraintLayout clContainer;
    public final ConstraintLayout clWatchApps;
    /**
     * cvGroup and the three line fields are plain View, so the layout may use any view class for
     * them.
     */
    public final View cvGroup;
    public final FlexibleTextView ftvSetToWatch;
    public final ImageView ivBack;
    public final ImageView ivWatchFaceBackground;
    public final ImageView ivWatchFaceSnapshot;
    public final View lineBottom;
    public final View lineCenter;
    public final View lineTop;
    public final RecyclerView rvPreset;
    public final FlexibleTextView tvPresetName;
    public final FlexibleTextView tvWaBottom;
    public final FlexibleTextView tvWaMiddle;
    public final FlexibleTextView tvWaTop;
    public final CustomizeWidget waBottom;
    public final CustomizeWidget waMiddle;
    public final CustomizeWidget waTop;
    public final ConstraintLayout watchFaceContainer;
    public final CustomizeWidget wcBottom;
    public final CustomizeWidget wcEnd;
    public final CustomizeWidget wcStart;
    public final CustomizeWidget wcTop;

    /**
     * Null because the layout includes no sub-layouts, so mapBindings creates no nested bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each slot number here is the index read by the matching cast in the private constructor. If
     * an id is renumbered, both places must change.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.bottom_container, 1);
        sViewsWithIds.put(R.id.cl_container, 2);
        sViewsWithIds.put(R.id.cl_watch_apps, 3);
        sViewsWithIds.put(R.id.cv_group, 4);
        sViewsWithIds.put(R.id.ftv_set_to_watch, 5);
        sViewsWithIds.put(R.id.tv_cancel, 6);
        sViewsWithIds.put(R.id.iv_watch_face_background, 7);
        sViewsWithIds.put(R.id.iv_watch_face_snapshot, 8);
        sViewsWithIds.put(R.id.line_bottom, 9);
        sViewsWithIds.put(R.id.line_center, 10);
        sViewsWithIds.put(R.id.line_top, 11);
        sViewsWithIds.put(R.id.rv_preset, 12);
        sViewsWithIds.put(R.id.tv_preset_name, 13);
        sViewsWithIds.put(R.id.tv_wa_bottom, 14);
        sViewsWithIds.put(R.id.tv_wa_middle, 15);
        sViewsWithIds.put(R.id.tv_wa_top, 16);
        sViewsWithIds.put(R.id.wa_bottom, 17);
        sViewsWithIds.put(R.id.wa_middle, 18);
        sViewsWithIds.put(R.id.wa_top, 19);
        sViewsWithIds.put(R.id.watch_face_container, 20);
        sViewsWithIds.put(R.id.wc_bottom, 21);
        sViewsWithIds.put(R.id.wc_end, 22);
        sViewsWithIds.put(R.id.wc_start, 23);
        sViewsWithIds.put(R.id.wc_top, 24);
    }

    public FragmentDianaCustomizeEditBinding(DataBindingComponent bindingComponent, View root) {
        // 25 is the root plus the twenty-four ids. For example, wc_top, the last id, takes slot
        // 24, the highest index the array must hold.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private FragmentDianaCustomizeEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.bottomContainer = (ImageView) bindings[1];
        this.clContainer = (ConstraintLayout) bindings[2];
        this.clWatchApps = (ConstraintLayout) bindings[3];
        this.cvGroup = (View) bindings[4];
        this.ftvSetToWatch = (FlexibleTextView) bindings[5];
        this.ivBack = (ImageView) bindings[6];
        this.ivWatchFaceBackground = (ImageView) bindings[7];
        this.ivWatchFaceSnapshot = (ImageView) bindings[8];
        this.lineBottom = (View) bindings[9];
        this.lineCenter = (View) bindings[10];
        this.lineTop = (View) bindings[11];
        this.rvPreset = (RecyclerView) bindings[12];
        this.tvPresetName = (FlexibleTextView) bindings[13];
        this.tvWaBottom = (FlexibleTextView) bindings[14];
        this.tvWaMiddle = (FlexibleTextView) bindings[15];
        this.tvWaTop = (FlexibleTextView) bindings[16];
        this.waBottom = (CustomizeWidget) bindings[17];
        this.waMiddle = (CustomizeWidget) bindings[18];
        this.waTop = (CustomizeWidget) bindings[19];
        this.watchFaceContainer = (ConstraintLayout) bindings[20];
        this.wcBottom = (CustomizeWidget) bindings[21];
        this.wcEnd = (CustomizeWidget) bindings[22];
        this.wcStart = (CustomizeWidget) bindings[23];
        this.wcTop = (CustomizeWidget) bindings[24];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Moves mDirtyFlags from -1 to 1 and requests a rebind. The pass that follows only resets
        // the flag to 0, because no expressions are bound.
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
        // Refuses every variable id, because the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so a change notice never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // After this, hasPendingBindings returns false until invalidateAll is called again.
            mDirtyFlags = 0;
        }
    }
}

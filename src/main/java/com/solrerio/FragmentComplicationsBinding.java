/*
 * Finds ten views of a complications screen by resource id and keeps them in final fields: two
 * lists, a ring switch, a settings container, an icon and several text views. mapBindings fills an
 * eleven-slot array, and the private constructor casts slots 1 to 10 into the fields, clears the
 * root's tag, attaches this binding to the root and requests a rebind. No variables or observed
 * fields exist, so setVariable and onFieldChange always return false and the flag methods only
 * mark and clear pending work.
 */
package com.solrerio;

import androidx.appcompat.widget.SwitchCompat;
import android.util.SparseIntArray;
import android.widget.ImageView;
import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.portfolio.platform.R;
import com.portfolio.platform.view.FlexibleTextView;

/**
 * Binds the views of layout fragment_complications by id.
 */
public class FragmentComplicationsBinding extends ViewDataBinding {
    public final ConstraintLayout clComplicationSetting;
    public final RecyclerView rvCategories;
    public final RecyclerView rvComplications;
    public final SwitchCompat switchRing;
    public final FlexibleTextView tvComplicationDetail;
    public final FlexibleTextView tvComplicationPermission;
    public final FlexibleTextView tvComplicationSetting;
    public final FlexibleTextView tvPermissionOrder;
    public final FlexibleTextView tvSelectedComplication;
    public final ImageView ivComplicationSetting;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.cl_complication_setting, 1);
        sViewsWithIds.put(R.id.rv_categories, 2);
        sViewsWithIds.put(R.id.rv_complications, 3);
        sViewsWithIds.put(R.id.switch_ring, 4);
        sViewsWithIds.put(R.id.tv_complication_detail, 5);
        sViewsWithIds.put(R.id.tv_complication_permission, 6);
        sViewsWithIds.put(R.id.tv_complication_setting, 7);
        sViewsWithIds.put(R.id.tv_permission_order, 8);
        sViewsWithIds.put(R.id.tv_selected_complication, 9);
        sViewsWithIds.put(R.id.iv_complication_setting, 10);
    }

    public FragmentComplicationsBinding(DataBindingComponent bindingComponent, View root) {
        // Eleven slots: the root at 0 plus ten ids at 1 to 10. Adding an id means raising this
        // count and adding a matching cast.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentComplicationsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.clComplicationSetting = (ConstraintLayout) bindings[1];
        this.rvCategories = (RecyclerView) bindings[2];
        this.rvComplications = (RecyclerView) bindings[3];
        // SwitchCompat is the AppCompat switch, and the view with id switch_ring must be one or a
        // subclass of it for this cast to hold.
        this.switchRing = (SwitchCompat) bindings[4];
        this.tvComplicationDetail = (FlexibleTextView) bindings[5];
        this.tvComplicationPermission = (FlexibleTextView) bindings[6];
        this.tvComplicationSetting = (FlexibleTextView) bindings[7];
        this.tvPermissionOrder = (FlexibleTextView) bindings[8];
        this.tvSelectedComplication = (FlexibleTextView) bindings[9];
        this.ivComplicationSetting = (ImageView) bindings[10];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Requests the first rebind after every field is set; hasPendingBindings stays true until
        // it runs.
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
        // Any variable id is rejected, since the layout declares none.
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

/*
 * Looks up the name text, icon, root layout, separator and remove button of a favorite contact row
 * once, at construction, and keeps them in final fields; the static inflate methods build it from
 * the layout resource. No variables are bound, so rebinding only moves a dirty flag under the
 * binding's lock. invalidateAll sets the flag and asks for a rebind, executeBindings clears it,
 * and hasPendingBindings reads it.
 */
package com.solrerio;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.portfolio.platform.R;
import com.portfolio.platform.view.FlexibleTextView;
import com.portfolio.platform.view.FossilNotificationImageView;

/**
 * Binds the views of layout favorite_contact_item by id.
 */
public class FavoriteContactItemBinding extends ViewDataBinding {
    public final FlexibleTextView ftvFavoriteContactName;
    public final FossilNotificationImageView ivFavoriteContactIcon;
    public final View removeButton;
    public final ConstraintLayout rootLayout;
    public final View separatorLine;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits set at first, so a binding counts as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1;

    static {
        // Slots 1 to 5 of the array mapBindings fills, slot 0 being the root; the constructor
        // casts the same slots, so the two lists must change together.
        sViewsWithIds.put(R.id.ftv_favorite_contact_name, 1);
        sViewsWithIds.put(R.id.iv_favorite_contact_icon, 2);
        sViewsWithIds.put(R.id.root_layout, 3);
        sViewsWithIds.put(R.id.separator_line, 4);
        sViewsWithIds.put(R.id.remove_button, 5);
    }

    public FavoriteContactItemBinding(DataBindingComponent bindingComponent, View root) {
        // 6 is the array size: the root and the five views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FavoriteContactItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.ftvFavoriteContactName = (FlexibleTextView) bindings[1];
        this.ivFavoriteContactIcon = (FossilNotificationImageView) bindings[2];
        this.rootLayout = (ConstraintLayout) bindings[3];
        this.separatorLine = (View) bindings[4];
        this.removeButton = (View) bindings[5];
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

    /**
     * With attachToRoot false, root only supplies layout params and the row is not added to it.
     */
    public static FavoriteContactItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.favorite_contact_item, root, attachToRoot);
    }

    /**
     * With no parent, the top-level layout params in the XML are not applied.
     */
    public static FavoriteContactItemBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.favorite_contact_item, null, false);
    }
}

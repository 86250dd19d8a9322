/*
 * Gives typed fields for the five id-tagged views of a default place commute time item, with title
 * and content texts, two images and the item container. mapBindings fills a six-slot array from
 * the static table, and the private constructor copies slots 1 to 5. This class has no inflate
 * helpers, so it is built only through its public constructor on an inflated view. A rebind only
 * clears mDirtyFlags.
 */
package com.solrerio;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.portfolio.platform.R;
import com.portfolio.platform.view.FlexibleTextView;

/**
 * Binds the views of layout item_default_place_commute_time by id.
 */
public class ItemDefaultPlaceCommuteTimeBinding extends ViewDataBinding {
    public final FlexibleTextView ftvContent;
    public final FlexibleTextView ftvTitle;
    public final ImageView ivEditButton;
    public final ImageView ivIcon;
    public final View layoutItem;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids take slots 1 to 5; the constructor reads the same indexes.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.ftv_content, 1);
        sViewsWithIds.put(R.id.ftv_title, 2);
        sViewsWithIds.put(R.id.iv_edit_button, 3);
        sViewsWithIds.put(R.id.iv_icon, 4);
        sViewsWithIds.put(R.id.layout_item, 5);
    }

    public ItemDefaultPlaceCommuteTimeBinding(DataBindingComponent bindingComponent, View root) {
        // Size 6 is the root plus five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemDefaultPlaceCommuteTimeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.ftvContent = (FlexibleTextView) bindings[1];
        this.ftvTitle = (FlexibleTextView) bindings[2];
        this.ivEditButton = (ImageView) bindings[3];
        this.ivIcon = (ImageView) bindings[4];
        this.layoutItem = (View) bindings[5];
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
        // There are no variables, so nothing is set.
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

/*
 * Holds seven views of one inflated layout as final fields, found by id once in the constructor:
 * an add button, a back icon, two setting rows with their labels and the favourite-contacts list.
 * No variables or observed fields exist, so binding comes down to a dirty flag.
 */
package com.solrerio;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.portfolio.platform.R;
import com.portfolio.platform.view.FlexibleButton;
import com.portfolio.platform.view.FlexibleTextView;

/**
 * Binds the views of layout notification_calls_and_messages_fragment by id.
 */
public class NotificationCallsAndMessagesBinding extends ViewDataBinding {
    public final FlexibleButton btnAdd;
    public final View callsSettingRow;
    public final ImageView ivBack;
    public final View messagesSettingRow;
    public final RecyclerView rvFavoriteContacts;
    public final FlexibleTextView tvCallsSetting;
    public final FlexibleTextView tvMessagesSetting;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 1 is btn_add and slot 7 is
     * tv_messages_setting, in the order the constructor reads them.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * The value -1 leaves bindings pending from creation; executeBindings sets 0 and invalidateAll
     * sets 1 again.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.btn_add, 1);
        sViewsWithIds.put(R.id.calls_setting_row, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.messages_setting_row, 4);
        sViewsWithIds.put(R.id.rv_favorite_contacts, 5);
        sViewsWithIds.put(R.id.tv_calls_setting, 6);
        sViewsWithIds.put(R.id.tv_messages_setting, 7);
    }

    public NotificationCallsAndMessagesBinding(DataBindingComponent bindingComponent, View root) {
        // The array size 8 is slot 0 plus the seven mapped slots 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private NotificationCallsAndMessagesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.btnAdd = (FlexibleButton) bindings[1];
        // Both setting rows are cast to plain View, so only View methods apply to them.
        this.callsSettingRow = (View) bindings[2];
        this.ivBack = (ImageView) bindings[3];
        this.messagesSettingRow = (View) bindings[4];
        this.rvFavoriteContacts = (RecyclerView) bindings[5];
        this.tvCallsSetting = (FlexibleTextView) bindings[6];
        this.tvMessagesSetting = (FlexibleTextView) bindings[7];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind right after construction, so a first
        // executeBindings follows.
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
        // The layout declares no variables, so every id is refused.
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

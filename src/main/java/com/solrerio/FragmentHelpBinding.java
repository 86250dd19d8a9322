/*
 * Collects the ten id-tagged views of the help screen layout into public final fields: its rows,
 * separators, back image and two text views. The public constructor calls mapBindings with an
 * eleven-slot array built from the static id table. The private constructor casts slots 1 to 10
 * into the fields in table order, then clears the root's tag, records this binding on the root and
 * invalidates. Only mDirtyFlags changes afterwards, under the binding's own lock, going to 1 after
 * invalidateAll and back to 0 after executeBindings.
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
 * Binds the views of layout fragment_help by id.
 */
public class FragmentHelpBinding extends ViewDataBinding {
    /**
     * Row views are kept as plain View, so without a cast only View methods, such as click
     * listeners or visibility, apply to them.
     */
    public final View callUsRow;
    public final View contactUsRow;
    public final View faqRow;
    public final ImageView ivBack;
    public final View liveChatRow;
    public final View repairCenterRow;
    public final View separatorFirst;
    public final View separatorSecond;
    public final FlexibleTextView tvAppVersion;
    public final FlexibleTextView tvDeleteAccount;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The index given to each id must match the slot the private constructor reads for that field;
     * reordering one side alone hands a field the wrong view or makes its cast throw.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.call_us_row, 1);
        sViewsWithIds.put(R.id.contact_us_row, 2);
        sViewsWithIds.put(R.id.faq_row, 3);
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.live_chat_row, 5);
        sViewsWithIds.put(R.id.repair_center_row, 6);
        sViewsWithIds.put(R.id.separator_first, 7);
        sViewsWithIds.put(R.id.separator_second, 8);
        sViewsWithIds.put(R.id.tv_app_version, 9);
        sViewsWithIds.put(R.id.tv_delete_account, 10);
    }

    public FragmentHelpBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentHelpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.callUsRow = (View) bindings[1];
        this.contactUsRow = (View) bindings[2];
        this.faqRow = (View) bindings[3];
        this.ivBack = (ImageView) bindings[4];
        this.liveChatRow = (View) bindings[5];
        this.repairCenterRow = (View) bindings[6];
        this.separatorFirst = (View) bindings[7];
        this.separatorSecond = (View) bindings[8];
        this.tvAppVersion = (FlexibleTextView) bindings[9];
        this.tvDeleteAccount = (FlexibleTextView) bindings[10];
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

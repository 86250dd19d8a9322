/*
 * Looks up the root and seven id-bearing views of the calls-and-messages permission dialog, casts
 * them, and hands them to NotificationAllowCallsBinding in constructor order. It keeps only a
 * dirty flag for rebinding, since the layout declares no variables or observed fields.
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
 * Binds the views of layout fragment_notification_allow_calls_and_messages by id.
 */
public class FragmentNotificationAllowCallsAndMessagesBinding extends NotificationAllowCallsBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table: the four ImageViews take slots 1 to 4 and the three text views take slots
     * 5 to 7, in the same order the constructor passes them up.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.iv_calls_check, 1);
        sViewsWithIds.put(R.id.iv_calls_message_check, 2);
        sViewsWithIds.put(R.id.iv_dismiss_button, 3);
        sViewsWithIds.put(R.id.iv_messages_check, 4);
        sViewsWithIds.put(R.id.tv_calls, 5);
        sViewsWithIds.put(R.id.tv_calls_message, 6);
        sViewsWithIds.put(R.id.tv_messages, 7);
    }

    public FragmentNotificationAllowCallsAndMessagesBinding(DataBindingComponent bindingComponent, View root) {
        // 8 slots: the root at 0 plus the seven mapped ids. A smaller count would make the
        // constructor's read of slot 7 fail.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentNotificationAllowCallsAndMessagesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order is fixed by the superclass constructor. Swapping two slots of the
        // same type would still compile but would bind the wrong views.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3], (ImageView) bindings[4], (FlexibleTextView) bindings[5], (FlexibleTextView) bindings[6], (FlexibleTextView) bindings[7]);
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

/*
 * Holds seven views of one layout as final fields, four ImageViews and three FlexibleTextViews,
 * and leaves finding them to a subclass that passes them in.
 */
package com.solrerio;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.portfolio.platform.view.FlexibleTextView;

/**
 * Views of layout fragment_notification_allow_calls_and_messages that the screen reads; FragmentNotificationAllowCallsAndMessagesBinding binds them.
 */
public abstract class NotificationAllowCallsBinding extends ViewDataBinding {
    public final ImageView ivCallsCheck;
    public final ImageView ivCallsMessageCheck;
    public final ImageView ivDismissButton;
    public final ImageView ivMessagesCheck;
    public final FlexibleTextView tvCalls;
    public final FlexibleTextView tvCallsMessage;
    public final FlexibleTextView tvMessages;

    /**
     * Only stores the views the caller already found; localFieldCount goes straight to
     * ViewDataBinding, and nothing here checks the views for null.
     */
    protected NotificationAllowCallsBinding(Object bindingComponent, View _root, int localFieldCount, ImageView ivCallsCheck, ImageView ivCallsMessageCheck, ImageView ivDismissButton, ImageView ivMessagesCheck, FlexibleTextView tvCalls, FlexibleTextView tvCallsMessage, FlexibleTextView tvMessages) {
        super(bindingComponent, _root, localFieldCount);
        this.ivCallsCheck = ivCallsCheck;
        this.ivCallsMessageCheck = ivCallsMessageCheck;
        this.ivDismissButton = ivDismissButton;
        this.ivMessagesCheck = ivMessagesCheck;
        this.tvCalls = tvCalls;
        this.tvCallsMessage = tvCallsMessage;
        this.tvMessages = tvMessages;
    }
}

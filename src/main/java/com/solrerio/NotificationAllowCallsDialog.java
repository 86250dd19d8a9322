/*
 * A dialog fragment offering three mutually exclusive choices: calls and messages, calls only, or
 * messages only, each shown by a checkmark image. The choice lives in the two flags allowCalls and
 * allowMessages, which setSelection seeds together with snapshot copies; the click handlers and
 * updateCheckmarks keep the marks and the flags in step. On dismissal the flags are compared with
 * the snapshot, and the listener hears about them only if they changed. Because updateCheckmarks
 * draws the flags in onCreateView and again in onResume, setSelection should run before the dialog
 * is shown.
 */
package com.solrerio;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.HashMap;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.DataBindingComponent;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationAllowCallsDialog extends CustomLayoutDialogFragment {
    public static final Companion Companion = new Companion(null);

    /**
     * Simple class name, returned by Companion.getTag.
     */
    public static final String TAG = NotificationAllowCallsDialog.class.getSimpleName();

    /**
     * Opaque value from setSelection, handed back unchanged to onDismissed; stays -1 if
     * setSelection is never called.
     */
    public int selection = -1;
    public boolean allowCalls;
    public boolean allowMessages;
    /**
     * Snapshot of the flags taken by setSelection; onDismiss compares the live flags against these
     * to decide whether to report.
     */
    public boolean initialAllowCalls;
    public boolean initialAllowMessages;
    /**
     * Assigned in onCreateView; any updateCheckmarks call before that throws through
     * throwUninitializedPropertyAccessException.
     */
    public FragmentLifecycleHolder<NotificationAllowCallsBinding> binding;
    /**
     * Optional; when it is null, changes are not reported.
     */
    public OnDismissListener dismissListener;

    public final DataBindingComponent bindingComponent = new FragmentDataBindingComponent(this);
    public HashMap viewCache;

    /**
     * Static setters used by the click handlers in onCreateView to write the flags of the
     * enclosing dialog.
     */
    public static final void setAllowMessages(NotificationAllowCallsDialog dialog, boolean z) {
        dialog.allowMessages = z;
    }

    public static final void setAllowCalls(NotificationAllowCallsDialog dialog, boolean z) {
        dialog.allowCalls = z;
    }

    public void clearViewCache() {
        HashMap hashMap = viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Sets the selection and the initial allow calls and allow messages flags.
     *
     * @param selection the selection passed back to the dismiss listener
     * @param isAllowCalls  flag to determine if calls are initially allowed
     * @param isAllowMessages flag to determine if messages are initially allowed
     */
    public void setSelection(int selection, boolean isAllowCalls, boolean isAllowMessages) {
        this.selection = selection;
        allowCalls = isAllowCalls;
        allowMessages = isAllowMessages;
        // Writes both the live flags and the snapshot, so calling it discards any pending change:
        // a dismissal right after it reports nothing.
        initialAllowCalls = isAllowCalls;
        initialAllowMessages = isAllowMessages;
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        // The Kotlin intrinsic throws on a null listener before the field is written.
        Intrinsics.checkParameterIsNotNull(onDismissListener, "onDismissListener");
        dismissListener = onDismissListener;
    }

    /**
     * Shows one of the three marks based on the flags and makes the other two INVISIBLE. Both
     * flags true picks the combined mark, allowCalls alone picks calls, and any state with
     * allowCalls false picks messages, including both false. For example, setSelection(0, false,
     * false) shows the messages mark.
     */
    public void updateCheckmarks() {
        NotificationAllowCallsBinding notificationAllowCallsBinding;
        if (allowMessages && allowCalls) {
            FragmentLifecycleHolder<NotificationAllowCallsBinding> fragmentLifecycleHolder = binding;
            if (fragmentLifecycleHolder == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            } else if (fragmentLifecycleHolder != null && (notificationAllowCallsBinding = fragmentLifecycleHolder.getValue()) != null) {
                ImageView imageView = notificationAllowCallsBinding.ivCallsMessageCheck;
                Intrinsics.checkExpressionValueIsNotNull((Object) imageView, "it.ivCallsMessageCheck");
                imageView.setVisibility(View.VISIBLE);
                ImageView imageView2 = notificationAllowCallsBinding.ivCallsCheck;
                Intrinsics.checkExpressionValueIsNotNull((Object) imageView2, "it.ivCallsCheck");
                // The click handlers test for exactly INVISIBLE, so unchecked
                // marks must not be set to GONE.
                imageView2.setVisibility(View.INVISIBLE);
                ImageView imageView3 = notificationAllowCallsBinding.ivMessagesCheck;
                Intrinsics.checkExpressionValueIsNotNull((Object) imageView3, "it.ivMessagesCheck");
                imageView3.setVisibility(View.INVISIBLE);
            }
        } else if (allowCalls) {
            FragmentLifecycleHolder<NotificationAllowCallsBinding> fragmentLifecycleHolder2 = binding;
            if (fragmentLifecycleHolder2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            } else if (fragmentLifecycleHolder2 != null && (notificationAllowCallsBinding = fragmentLifecycleHolder2.getValue()) != null) {
                ImageView imageView4 = notificationAllowCallsBinding.ivCallsMessageCheck;
                Intrinsics.checkExpressionValueIsNotNull((Object) imageView4, "it.ivCallsMessageCheck");
                imageView4.setVisibility(View.INVISIBLE);
                ImageView imageView5 = notificationAllowCallsBinding.ivCallsCheck;
                Intrinsics.checkExpressionValueIsNotNull((Object) imageView5, "it.ivCallsCheck");
                imageView5.setVisibility(View.VISIBLE);
                ImageView imageView6 = notificationAllowCallsBinding.ivMessagesCheck;
                Intrinsics.checkExpressionValueIsNotNull((Object) imageView6, "it.ivMessagesCheck");
                imageView6.setVisibility(View.INVISIBLE);
            }
        } else {
            FragmentLifecycleHolder<NotificationAllowCallsBinding> fragmentLifecycleHolder3 = binding;
            if (fragmentLifecycleHolder3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            } else if (fragmentLifecycleHolder3 != null && (notificationAllowCallsBinding = fragmentLifecycleHolder3.getValue()) != null) {
                ImageView imageView7 = notificationAllowCallsBinding.ivCallsMessageCheck;
                Intrinsics.checkExpressionValueIsNotNull((Object) imageView7, "it.ivCallsMessageCheck");
                imageView7.setVisibility(View.INVISIBLE);
                ImageView imageView8 = notificationAllowCallsBinding.ivCallsCheck;
                Intrinsics.checkExpressionValueIsNotNull((Object) imageView8, "it.ivCallsCheck");
                imageView8.setVisibility(View.INVISIBLE);
                ImageView imageView9 = notificationAllowCallsBinding.ivMessagesCheck;
                Intrinsics.checkExpressionValueIsNotNull((Object) imageView9, "it.ivMessagesCheck");
                imageView9.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        // Inflated through data binding with this fragment's bindingComponent; the handlers below
        // use the local binding, while updateCheckmarks reads it through the holder.
        final NotificationAllowCallsBinding notificationAllowCallsBinding = (NotificationAllowCallsBinding) DataBindingUtil.inflate(layoutInflater, 2131558554, viewGroup, false, bindingComponent);
        ImageView imageView = notificationAllowCallsBinding.ivDismissButton;
        // The close image goes through onDismiss directly, so the change check and the listener
        // call run as for any other dismissal; it does nothing when getDialog returns null.
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Dialog dialog = NotificationAllowCallsDialog.this.getDialog();
                if (dialog != null) {
                    NotificationAllowCallsDialog.this.onDismiss(dialog);
                }
            }
        });
        // Must be assigned before updateCheckmarks, which reads it.
        binding = new FragmentLifecycleHolder<>(this, notificationAllowCallsBinding);
        updateCheckmarks();
        // Each option checks its own mark, clears the other two and updates the flags.
        notificationAllowCallsBinding.tvCallsMessage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ImageView callsMessageCheck = notificationAllowCallsBinding.ivCallsMessageCheck;
                // Tapping the option that is already checked does nothing, so the flags are
                // written only on a real switch.
                if (callsMessageCheck.getVisibility() == View.INVISIBLE) {
                    callsMessageCheck.setVisibility(View.VISIBLE);
                    notificationAllowCallsBinding.ivCallsCheck.setVisibility(View.INVISIBLE);
                    notificationAllowCallsBinding.ivMessagesCheck.setVisibility(View.INVISIBLE);
                    setAllowMessages(NotificationAllowCallsDialog.this, true);
                    setAllowCalls(NotificationAllowCallsDialog.this, true);
                }
            }
        });
        notificationAllowCallsBinding.tvCalls.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ImageView callsCheck = notificationAllowCallsBinding.ivCallsCheck;
                if (callsCheck.getVisibility() == View.INVISIBLE) {
                    callsCheck.setVisibility(View.VISIBLE);
                    notificationAllowCallsBinding.ivCallsMessageCheck.setVisibility(View.INVISIBLE);
                    notificationAllowCallsBinding.ivMessagesCheck.setVisibility(View.INVISIBLE);
                    setAllowCalls(NotificationAllowCallsDialog.this, true);
                    setAllowMessages(NotificationAllowCallsDialog.this, false);
                }
            }
        });
        notificationAllowCallsBinding.tvMessages.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ImageView messagesCheck = notificationAllowCallsBinding.ivMessagesCheck;
                if (messagesCheck.getVisibility() == View.INVISIBLE) {
                    messagesCheck.setVisibility(View.VISIBLE);
                    notificationAllowCallsBinding.ivCallsMessageCheck.setVisibility(View.INVISIBLE);
                    notificationAllowCallsBinding.ivCallsCheck.setVisibility(View.INVISIBLE);
                    setAllowMessages(NotificationAllowCallsDialog.this, true);
                    setAllowCalls(NotificationAllowCallsDialog.this, false);
                }
            }
        });
        Intrinsics.checkExpressionValueIsNotNull((Object) notificationAllowCallsBinding, "binding");
        return notificationAllowCallsBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The flags and the snapshot are fields rather than views, so they outlive the view, and a
        // rebuilt view is redrawn from them.
        clearViewCache();
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        Intrinsics.checkParameterIsNotNull(dialogInterface, "dialog");
        // Reports only when at least one flag differs from the snapshot. Example: after
        // setSelection(3, true, false), tapping Messages gives onDismissed(3, false, true);
        // tapping Messages and then Calls returns to the start and reports nothing.
        if (!(initialAllowCalls == allowCalls && initialAllowMessages == allowMessages)) {
            OnDismissListener onDismissListener = dismissListener;
            if (onDismissListener != null) {
                onDismissListener.onDismissed(selection, allowCalls, allowMessages);
            }
        }
        // The parent dismissal runs after the listener in every case, including when nothing
        // changed.
        super.onDismiss(dialogInterface);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the marks from the flags each time the fragment resumes.
        updateCheckmarks();
    }

    public interface OnDismissListener {
        void onDismissed(int selection, boolean isAllowCalls, boolean isAllowMessages);
    }

    /**
     * Kotlin companion: newInstance builds a dialog with default fields, and getTag returns TAG;
     * the marker constructor only delegates to the no-argument one.
     */
    public static final class Companion {
        public Companion() {
        }

        public final String getTag() {
            return NotificationAllowCallsDialog.TAG;
        }

        public final NotificationAllowCallsDialog newInstance() {
            return new NotificationAllowCallsDialog();
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}

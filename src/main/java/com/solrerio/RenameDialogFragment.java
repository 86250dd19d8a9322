/*
 * Shows a rename dialog with an edit field, a clear icon, a confirm view and a cancel view, and
 * reports the outcome to a RenameListener. Companion.newInstance stores the listener and starting
 * name in fields; onCreateView binds the views, prefills the field and attaches a TextWatcher that
 * keeps currentName equal to the trimmed text while enabling the confirm view and showing the
 * clear icon only for non-empty text. onClick routes clicks by view id, and dismissWithResult
 * calls onCancel or onConfirm before dismissing.
 */
package com.solrerio;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.portfolio.platform.manager.ThemeManager;
import com.portfolio.platform.view.FlexibleEditText;
import com.portfolio.platform.view.FlexibleTextView;

import java.util.HashMap;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RenameDialogFragment extends CustomLayoutDialogFragment implements OnClickListener {
    public static final Companion Companion = new Companion(null);
    public HashMap _$_findViewCache;
    /**
     * May be null if the fragment was built without newInstance; dismissWithResult then just
     * dismisses without a callback.
     */
    public RenameListener listener;
    public FlexibleEditText renameEditText;
    public FlexibleTextView renameTextView;
    public ImageView clearNameIcon;
    /**
     * Starts as the name passed to newInstance, possibly null and untrimmed; after the first edit
     * it holds the trimmed text of the edit field.
     */
    public String currentName;

    public interface RenameListener {
        void onConfirm(String str);

        void onCancel();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * checkParameterIsNotNull throws if the listener is null; currentName may be null, in
         * which case onCreateView leaves the field and clear icon as the layout defines them.
         */
        public final RenameDialogFragment newInstance(String currentName, RenameListener renameListener) {
            Intrinsics.checkParameterIsNotNull(renameListener, "listener");
            RenameDialogFragment renameDialogFragment = new RenameDialogFragment();
            renameDialogFragment.listener = renameListener;
            renameDialogFragment.currentName = currentName;
            return renameDialogFragment;
        }
    }

    /**
     * isCancel true calls onCancel; false calls onConfirm with currentName, which must be non-null
     * or throwNpe fires before dismiss is reached.
     */
    public final void dismissWithResult(boolean isCancel) {
        String str;
        RenameListener renameListener = this.listener;
        if (renameListener != null) {
            if (isCancel) {
                renameListener.onCancel();
            } else {
                str = this.currentName;
                if (str != null) {
                    renameListener.onConfirm(str);
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
        }
        // Reached whether or not a listener is set, so the dialog closes after the callback
        // returns.
        dismiss();
    }

    public void clearViewCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    @Override
    public void onClick(View view) {
        if (view != null) {
            // Ids match the views bound in onCreateView: 2131362259 cancels, 2131362354 is
            // renameTextView and 2131362493 is clearNameIcon; any other id falls through and does
            // nothing.
            switch (view.getId()) {
                case 2131362259:
                    dismissWithResult(true);
                    return;
                case 2131362354:
                    // A null or empty name ignores the confirm click and keeps the dialog open, so
                    // dismissWithResult(false) never gets a null name from this path.
                    if (!TextUtils.isEmpty(this.currentName)) {
                        dismissWithResult(false);
                        return;
                    }
                    return;
                case 2131362493:
                    EditText editText = this.renameEditText;
                    if (editText != null) {
                        // Clearing the text triggers the TextWatcher, which sets currentName to an
                        // empty string, disables the confirm view and hides the clear icon.
                        editText.setText("");
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("fetRename");
                        throw null;
                    }
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // DialogFragment applies a style only if it is set before the dialog is created, so it is
        // set here rather than in onCreateDialog.
        setStyle(1, 16973830);
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Dialog onCreateDialog = super.onCreateDialog(bundle);
        Intrinsics.checkExpressionValueIsNotNull((Object) onCreateDialog, "super.onCreateDialog(savedInstanceState)");
        onCreateDialog.requestWindowFeature(1);
        Window window = onCreateDialog.getWindow();
        if (window != null) {
            // A transparent window background with both dimensions set to -1 (match parent) lets
            // the inflated layout and its themed background fill the window.
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setLayout(-1, -1);
        }
        return onCreateDialog;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(2131558580, viewGroup);
        ViewGroup findViewById = (ViewGroup) inflate.findViewById(2131362736);
        // The theme's background value, if present, colors the root container; Color.parseColor
        // throws IllegalArgumentException for a string it cannot parse.
        String styleValue = ThemeManager.Companion.getInstance().getStyleValue("background");
        if (styleValue != null) {
            findViewById.setBackgroundColor(Color.parseColor(styleValue));
        }
        View findViewById2 = inflate.findViewById(2131362195);
        Intrinsics.checkExpressionValueIsNotNull((Object) findViewById2, "view.findViewById(R.id.fet_rename)");
        this.renameEditText = (FlexibleEditText) findViewById2;
        View findViewById3 = inflate.findViewById(2131362354);
        Intrinsics.checkExpressionValueIsNotNull((Object) findViewById3, "view.findViewById(R.id.ftv_rename)");
        this.renameTextView = (FlexibleTextView) findViewById3;
        View findViewById4 = inflate.findViewById(2131362493);
        Intrinsics.checkExpressionValueIsNotNull((Object) findViewById4, "view.findViewById(R.id.iv_clear_name)");
        this.clearNameIcon = (ImageView) findViewById4;
        String str = this.currentName;
        if (str != null) {
            EditText editText = this.renameEditText;
            if (editText != null) {
                editText.setText(str);
                editText = this.renameEditText;
                if (editText != null) {
                    editText.setSelection(str.length());
                    // The clear icon is shown only when there is text to clear.
                    if (str.length() == 0) {
                        ImageView imageView = this.clearNameIcon;
                        if (imageView != null) {
                            imageView.setVisibility(View.GONE);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("ivClearName");
                            throw null;
                        }
                    } else {
                        ImageView imageView = this.clearNameIcon;
                        if (imageView != null) {
                            imageView.setVisibility(View.VISIBLE);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("ivClearName");
                            throw null;
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("fetRename");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("fetRename");
                throw null;
            }
        }
        EditText editText2 = this.renameEditText;
        if (editText2 != null) {
            // Attached after the prefill above, so setText(str) does not run this watcher;
            // currentName stays untrimmed and the confirm view's enabled state is not set until
            // the user edits.
            editText2.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable text) {
                    Intrinsics.checkParameterIsNotNull(text, "text");
                    CharSequence obj = text.toString();
                    // Trim leading and trailing characters up to ' '
                    int end = obj.length() - 1;
                    // For "  Bob " (length 6) start moves from 0 to 2 and end from 5 to 4, giving
                    // subSequence(2, 5) = "Bob"; characters at or below ' ' count as blank, as in
                    // String.trim.
                    int start = 0;
                    boolean startFound = false;
                    while (start <= end) {
                        boolean isBlank = obj.charAt(!startFound ? start : end) <= ' ';
                        if (!startFound) {
                            if (!isBlank) {
                                startFound = true;
                            } else {
                                start++;
                            }
                        } else if (!isBlank) {
                            break;
                        } else {
                            end--;
                        }
                    }
                    // For all-blank text such as "   ", start reaches 3 while end stays 2, so
                    // subSequence(3, 3) yields an empty name.
                    RenameDialogFragment.this.currentName = obj.subSequence(start, end + 1).toString();
                    boolean hasName = !TextUtils.isEmpty(RenameDialogFragment.this.currentName);
                    TextView textView = RenameDialogFragment.this.renameTextView;
                    if (textView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("ftvRename");
                        throw null;
                    }
                    // The confirm view is enabled only for a non-empty trimmed name, matching the
                    // isEmpty check in onClick.
                    textView.setEnabled(hasName);
                    ImageView imageView = RenameDialogFragment.this.clearNameIcon;
                    if (imageView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("ivClearName");
                        throw null;
                    }
                    if (hasName) {
                        imageView.setVisibility(View.VISIBLE);
                        return;
                    }
                    imageView.setVisibility(View.GONE);
                }

                @Override
                public void beforeTextChanged(CharSequence text, int start, int count, int after) {
                    Intrinsics.checkParameterIsNotNull(text, "text");
                }

                @Override
                public void onTextChanged(CharSequence text, int start, int before, int count) {
                    Intrinsics.checkParameterIsNotNull(text, "text");
                }
            });
            // The clear icon, confirm view and cancel view all share this fragment as click
            // listener and are told apart by id in onClick.
            ImageView imageView2 = this.clearNameIcon;
            if (imageView2 != null) {
                imageView2.setOnClickListener(this);
                TextView textView = this.renameTextView;
                if (textView != null) {
                    textView.setOnClickListener(this);
                    inflate.findViewById(2131362259).setOnClickListener(this);
                    return inflate;
                }
                Intrinsics.throwUninitializedPropertyAccessException("ftvRename");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("ivClearName");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("fetRename");
        throw null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view cache once the view hierarchy is gone.
        clearViewCache();
    }
}

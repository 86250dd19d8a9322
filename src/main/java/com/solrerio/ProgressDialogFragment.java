/*
 * Dialog fragment that shows an indeterminate progress bar with an optional title. newInstance
 * stores the title in the arguments bundle, and onCreate copies it into dialogTitle. onViewCreated
 * then applies the title and the theme colours to the layout that onCreateView inflated. A missing
 * or empty title hides the title view.
 */
package com.solrerio;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.facebook.R;
import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.buttonservice.log.ILocalFLogger;
import com.portfolio.platform.manager.ThemeManager;
import com.portfolio.platform.view.FlexibleProgressBar;
import com.portfolio.platform.view.FlexibleTextView;

import java.util.HashMap;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ProgressDialogFragment extends CustomLayoutDialogFragment {
    public static final Companion Companion = new Companion(null);
    /**
     * Lazily created cache of found views; it may still be null when it is cleared.
     */
    public HashMap _$_findViewCache;
    /**
     * Never null: onCreate falls back to an empty string when the argument is missing.
     */
    public String dialogTitle = "";

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final ProgressDialogFragment newInstance(String title) {
            Intrinsics.checkParameterIsNotNull(title, "title");
            ProgressDialogFragment progressDialogFragment = new ProgressDialogFragment();
            Bundle bundle = new Bundle();
            // Passing the title through the arguments lets the framework restore it when it
            // recreates the fragment, which a constructor parameter would not survive.
            bundle.putString("DIALOG_TITLE", title);
            progressDialogFragment.setArguments(bundle);
            return progressDialogFragment;
        }
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ILocalFLogger local = FLogger.INSTANCE.getLocal();
        local.d("ProgressDialogFragment", "create with arguments " + getArguments());
        Bundle arguments = getArguments();
        // Without arguments, such as when the fragment is built without newInstance, the title
        // stays empty and is later hidden.
        if (arguments != null) {
            String string = arguments.getString("DIALOG_TITLE");
            if (string == null) {
                string = "";
            }
            this.dialogTitle = string;
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        // Inflated without attaching to the container; the dialog's own view handling adds it.
        return layoutInflater.inflate(2131558550, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache after the view is destroyed keeps it from holding references to views
        // that no longer exist.
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        FlexibleTextView flexibleTextView = (FlexibleTextView) view.findViewById(2131363070);
        ViewGroup viewGroup = (ViewGroup) view.findViewById(2131362736);
        // Theme style values may be null, and each colour is applied only when it is present;
        // Color.parseColor throws on a malformed string.
        String surfaceColor = ThemeManager.Companion.getInstance().getStyleValue("surface");
        String primaryTextColor = ThemeManager.Companion.getInstance().getStyleValue("primaryText");
        FlexibleProgressBar flexibleProgressBar = (FlexibleProgressBar) view.findViewById(R.id.progress_bar);
        if (primaryTextColor != null) {
            Intrinsics.checkExpressionValueIsNotNull((Object) flexibleProgressBar, "progressBar");
            flexibleProgressBar.getIndeterminateDrawable().setTint(Color.parseColor(primaryTextColor));
        }
        if (surfaceColor != null) {
            viewGroup.setBackgroundColor(Color.parseColor(surfaceColor));
        }
        // TextUtils.isEmpty treats both null and empty as missing, so the title becomes GONE and
        // takes no layout space.
        if (TextUtils.isEmpty(this.dialogTitle)) {
            Intrinsics.checkExpressionValueIsNotNull((Object) flexibleTextView, "mTvTitle");
            flexibleTextView.setVisibility(View.GONE);
        } else {
            Intrinsics.checkExpressionValueIsNotNull((Object) flexibleTextView, "mTvTitle");
            flexibleTextView.setVisibility(View.VISIBLE);
            flexibleTextView.setText(this.dialogTitle);
        }
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // A transparent window background leaves only the inflated layout's own background
                // visible.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
    }
}

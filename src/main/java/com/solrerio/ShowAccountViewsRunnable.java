/*
 * Makes the have-an-account text and the login button visible again. KeyboardVisibilityListener
 * posts it with a 100 ms delay when the keyboard looks closed, which undoes the GONE state it set
 * while the keyboard was open.
 */
package com.solrerio;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import kotlin.jvm.internal.Intrinsics;

public final class ShowAccountViewsRunnable implements Runnable {
    public final FragmentSignUpBinding binding;

    public ShowAccountViewsRunnable(FragmentSignUpBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void run() {
        TextView textView = this.binding.tvHaveAccount;
        Intrinsics.checkExpressionValueIsNotNull(textView, "it.tvHaveAccount");
        textView.setVisibility(View.VISIBLE);
        Button button = this.binding.tvLogin;
        Intrinsics.checkExpressionValueIsNotNull(button, "it.tvLogin");
        button.setVisibility(View.VISIBLE);
    }
}

/*
 * Checks on every layout pass of the sign-up screen's root view whether the soft keyboard looks
 * open, by comparing the view height with the bottom of the visible window frame. While the
 * keyboard looks open, it hides the have-an-account text and the login button. Otherwise it posts
 * a ShowAccountViewsRunnable on the root to show them again 100 ms later. The binding is read
 * through the fragment's AutoClearedValue on each pass. Nothing happens when get() returns null,
 * and any exception while changing the views is only logged.
 */
package com.solrerio;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.TextView;

import com.evlaria.frameworks.buttonservice.log.FLogger;
import kotlin.jvm.internal.Intrinsics;

public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View rootView;
    public final SignUpFragment fragment;

    public KeyboardVisibilityListener(View rootView, SignUpFragment signUpFragment) {
        this.rootView = rootView;
        this.fragment = signUpFragment;
    }

    @Override
    public final void onGlobalLayout() {
        Rect rect = new Rect();
        this.rootView.getWindowVisibleDisplayFrame(rect);
        // rect.bottom is the lowest visible pixel of the window. For example, a height of 2000 and
        // a bottom of 1400 leave a 600 gap, which is more than the 300 threshold, so the keyboard
        // counts as shown.
        int height = this.rootView.getHeight();
        // The keyboard is treated as shown when it covers more than 15% of the view
        if (height - rect.bottom > height * 0.15) {
            FragmentSignUpBinding binding = (FragmentSignUpBinding) SignUpFragment.getBinding(this.fragment).get();
            if (binding != null) {
                try {
                    TextView textView = binding.tvHaveAccount;
                    Intrinsics.checkExpressionValueIsNotNull(textView, "it.tvHaveAccount");
                    textView.setVisibility(View.GONE);
                    Button button = binding.tvLogin;
                    Intrinsics.checkExpressionValueIsNotNull(button, "it.tvLogin");
                    button.setVisibility(View.GONE);
                } catch (Exception e) {
                    FLogger.INSTANCE.getLocal().d("SignUpFragment", "onCreateView - e=" + e);
                }
            }
        } else {
            FragmentSignUpBinding binding = (FragmentSignUpBinding) SignUpFragment.getBinding(this.fragment).get();
            if (binding != null) {
                try {
                    Intrinsics.checkExpressionValueIsNotNull(binding, "it");
                    binding.getRoot().postDelayed(new ShowAccountViewsRunnable(binding), 100L);
                } catch (Exception e) {
                    FLogger.INSTANCE.getLocal().d("SignUpFragment", "onCreateView - e=" + e);
                }
            }
        }
    }
}

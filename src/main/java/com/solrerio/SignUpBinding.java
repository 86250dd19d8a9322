/*
 * Data-binding holder for a sign-up form with email, password and confirm inputs, each inside its
 * own text input layout, plus a back button, a progress submit button, and title and subtitle
 * texts. Every field is final and set once in the constructor, after the superclass has taken the
 * root view.
 */
package com.solrerio;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.portfolio.platform.view.FlexibleTextInputEditText;
import com.portfolio.platform.view.FlexibleTextInputLayout;
import com.portfolio.platform.view.FlexibleTextView;
import com.portfolio.platform.view.ProgressButton;
import com.portfolio.platform.view.RTLImageView;

public abstract class SignUpBinding extends ViewDataBinding {
    public final RTLImageView backButton;
    public final FlexibleTextInputLayout confirmLayout;
    public final FlexibleTextInputEditText confirmInput;
    public final FlexibleTextInputLayout emailLayout;
    public final FlexibleTextInputEditText emailInput;
    public final FlexibleTextInputLayout passwordLayout;
    public final FlexibleTextInputEditText passwordInput;
    public final ConstraintLayout root;
    public final ProgressButton submitButton;
    public final FlexibleTextView subtitleText;
    public final FlexibleTextView titleText;

    public SignUpBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, FlexibleTextInputEditText flexibleTextInputEditText, FlexibleTextInputEditText flexibleTextInputEditText2, FlexibleTextInputEditText flexibleTextInputEditText3, FlexibleTextInputLayout flexibleTextInputLayout, FlexibleTextInputLayout flexibleTextInputLayout2, FlexibleTextInputLayout flexibleTextInputLayout3, RTLImageView rTLImageView, ConstraintLayout constraintLayout2, ProgressButton progressButton, FlexibleTextView flexibleTextView, FlexibleTextView flexibleTextView2) {
        super(obj, view, i);
        // The three edit texts map by position to email, password and confirm; reordering the
        // parameters silently swaps which input is validated as which.
        this.emailInput = flexibleTextInputEditText;
        this.passwordInput = flexibleTextInputEditText2;
        this.confirmInput = flexibleTextInputEditText3;
        // The three input layouts follow the same email, password, confirm order as the edit
        // texts, so each layout wraps the matching input.
        this.emailLayout = flexibleTextInputLayout;
        this.passwordLayout = flexibleTextInputLayout2;
        this.confirmLayout = flexibleTextInputLayout3;
        this.backButton = rTLImageView;
        // root is the second ConstraintLayout argument, not the first one that leads the parameter
        // list.
        this.root = constraintLayout2;
        this.submitButton = progressButton;
        // The first FlexibleTextView is the title and the second the subtitle.
        this.titleText = flexibleTextView;
        this.subtitleText = flexibleTextView2;
    }
}

/*
 * Sign-up screen that inflates its layout through data binding and acts as the view for a
 * SignUpPresenter. Input and button listeners pass email, password, focus changes and social-login
 * taps to the presenter. The presenter calls back to show errors, enable or disable the continue
 * button, update the password-requirement icons and open other activities. The binding lives in an
 * AutoClearedValue created in onCreateView. The presenter must be given through setPresenter
 * before onResume, because both fields are read through checks that throw when they are unset.
 * onResume and onPause start and stop the presenter and the screen tracer together.
 */
package com.solrerio;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.internal.VisibilityAwareImageButton;
import com.google.android.material.textfield.TextInputLayout;
import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.buttonservice.log.ILocalFLogger;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.data.SignUpEmailAuth;
import com.portfolio.platform.data.SignUpSocialAuth;
import com.portfolio.platform.uirenew.signup.SignUpPresenter;
import com.portfolio.platform.ui.login.AppleAuthorizationActivity;
import com.portfolio.platform.uirenew.home.HomeActivity;
import com.portfolio.platform.uirenew.login.LoginActivity;
import com.portfolio.platform.uirenew.onboarding.profilesetup.ProfileSetupActivity;
import com.portfolio.platform.uirenew.signup.verification.EmailOtpVerificationActivity;

import java.util.HashMap;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.databinding.DataBindingUtil;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;

public final class SignUpFragment extends BaseFragment implements SignUpView {
    public static final Companion Companion = new Companion(null);
    public SignUpPresenter mPresenter;
    /**
     * Assigned in onCreateView. Callers treat a null result from get() as a missing view and skip
     * their work, while reading the field before it is assigned throws.
     */
    public AutoClearedValue<FragmentSignUpBinding> mBinding;
    /**
     * Kept so that onDestroyView can remove the same listener instance that onCreateView
     * registered. It is set to null there.
     */
    public KeyboardVisibilityListener keyboardLayoutListener;
    public HashMap viewCache;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns a fragment with no arguments. A presenter still has to be attached with
         * setPresenter before the fragment resumes.
         */
        public final SignUpFragment newInstance() {
            return new SignUpFragment();
        }
    }

    /**
     * Lets the listener classes reach mBinding. Throws Kotlin's
     * UninitializedPropertyAccessException when it was never assigned. The trailing throw null is
     * never reached, because the call above always throws.
     */
    public static final AutoClearedValue getBinding(SignUpFragment signUpFragment) {
        AutoClearedValue<FragmentSignUpBinding> autoClearedValue = signUpFragment.mBinding;
        if (autoClearedValue != null) {
            return autoClearedValue;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    /**
     * Same contract as getBinding, but for the presenter. The text watchers and click listeners
     * from onViewCreated look the presenter up here at event time, so setPresenter must have run
     * before the user types or taps.
     */
    public static final SignUpPresenter getPresenter(SignUpFragment signUpFragment) {
        SignUpPresenter presenter = signUpFragment.mPresenter;
        if (presenter != null) {
            return presenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        throw null;
    }

    /**
     * Shared by ContinueClickListener and the password field's DONE action, so both go through the
     * same enabled-button check in signUp.
     */
    public static final void triggerSignUp(SignUpFragment signUpFragment) {
        signUpFragment.signUp();
    }

    /**
     * The two groups are mutually exclusive: true shows Weibo and WeChat and hides Google and
     * Facebook, false does the reverse. The Apple button is not touched here.
     */
    @Override
    public void updateSocialLoginButtons(boolean showChineseServices) {
        // Like most presenter callbacks here, this returns before touching views when the fragment
        // is not active. After that, a null get() is skipped silently, and an unassigned mBinding
        // throws.
        if (!isActive()) {
            return;
        }
        AutoClearedValue<FragmentSignUpBinding> autoClearedValue = this.mBinding;
        if (autoClearedValue != null) {
            FragmentSignUpBinding binding = autoClearedValue.get();
            if (binding != null) {
                if (showChineseServices) {
                    VisibilityAwareImageButton weiboButton = binding.ivWeibo;
                    Intrinsics.checkExpressionValueIsNotNull(weiboButton, "it.ivWeibo");
                    weiboButton.setVisibility(View.VISIBLE);
                    VisibilityAwareImageButton wechatButton = binding.ivWechat;
                    Intrinsics.checkExpressionValueIsNotNull(wechatButton, "it.ivWechat");
                    wechatButton.setVisibility(View.VISIBLE);
                    ImageView googleView = binding.ivGoogle;
                    Intrinsics.checkExpressionValueIsNotNull(googleView, "it.ivGoogle");
                    googleView.setVisibility(View.GONE);
                    ImageView facebookView = binding.ivFacebook;
                    Intrinsics.checkExpressionValueIsNotNull(facebookView, "it.ivFacebook");
                    facebookView.setVisibility(View.GONE);
                    return;
                }
                VisibilityAwareImageButton weiboButton = binding.ivWeibo;
                Intrinsics.checkExpressionValueIsNotNull(weiboButton, "it.ivWeibo");
                weiboButton.setVisibility(View.GONE);
                VisibilityAwareImageButton wechatButton = binding.ivWechat;
                Intrinsics.checkExpressionValueIsNotNull(wechatButton, "it.ivWechat");
                wechatButton.setVisibility(View.GONE);
                ImageView googleView = binding.ivGoogle;
                Intrinsics.checkExpressionValueIsNotNull(googleView, "it.ivGoogle");
                googleView.setVisibility(View.VISIBLE);
                ImageView facebookView = binding.ivFacebook;
                Intrinsics.checkExpressionValueIsNotNull(facebookView, "it.ivFacebook");
                facebookView.setVisibility(View.VISIBLE);
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    @Override
    public void startAppleAuthorization() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // A new state string of length 5 is generated on each call and passed to the
            // authorization activity. Nothing happens when the fragment has no activity.
            String state = StringGenerator.Companion.generate(5);
            AppleAuthorizationActivity.Launcher companion = AppleAuthorizationActivity.LAUNCHER;
            Intrinsics.checkExpressionValueIsNotNull(activity, "it");
            companion.start(activity, state);
        }
    }

    @Override
    public void disableContinueButton() {
        if (!isActive()) {
            return;
        }
        AutoClearedValue<FragmentSignUpBinding> autoClearedValue = this.mBinding;
        if (autoClearedValue != null) {
            FragmentSignUpBinding binding = autoClearedValue.get();
            if (binding != null) {
                // Enabled, clickable and focusable are all cleared, which also makes signUp's
                // isEnabled check reject the DONE key. The style name switches the button to its
                // disabled look.
                Button button = binding.btContinue;
                Intrinsics.checkExpressionValueIsNotNull(button, "it.btContinue");
                button.setEnabled(false);
                Button button2 = binding.btContinue;
                Intrinsics.checkExpressionValueIsNotNull(button2, "it.btContinue");
                button2.setClickable(false);
                Button button3 = binding.btContinue;
                Intrinsics.checkExpressionValueIsNotNull(button3, "it.btContinue");
                button3.setFocusable(false);
                binding.btContinue.applyStyleForState("flexible_button_disabled");
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    @Override
    public void showEmailError(String errorMessage) {
        // This method has no isActive check, so it writes the error whenever a binding is
        // available.
        Intrinsics.checkParameterIsNotNull(errorMessage, "errorMessage");
        AutoClearedValue<FragmentSignUpBinding> autoClearedValue = this.mBinding;
        if (autoClearedValue != null) {
            FragmentSignUpBinding binding = autoClearedValue.get();
            if (binding != null) {
                TextInputLayout textInputLayout = binding.inputEmail;
                Intrinsics.checkExpressionValueIsNotNull(textInputLayout, "it.inputEmail");
                textInputLayout.setErrorEnabled(true);
                TextInputLayout textInputLayout2 = binding.inputEmail;
                Intrinsics.checkExpressionValueIsNotNull(textInputLayout2, "it.inputEmail");
                textInputLayout2.setError(errorMessage);
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    @Override
    public void clearViewCache() {
        // The map is only cleared when it exists. onDestroyView calls this as its last step.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void setPresenter(SignUpPresenter presenter) {
        Intrinsics.checkParameterIsNotNull(presenter, "presenter");
        this.mPresenter = presenter;
    }

    @Override
    public void updateEmailState(boolean isEmailValid, boolean isErrorEnabled, String errorMessage) {
        Intrinsics.checkParameterIsNotNull(errorMessage, "errorMessage");
        if (!isActive()) {
            return;
        }
        AutoClearedValue<FragmentSignUpBinding> autoClearedValue = this.mBinding;
        if (autoClearedValue != null) {
            FragmentSignUpBinding binding = autoClearedValue.get();
            if (binding != null) {
                TextInputLayout textInputLayout = binding.inputEmail;
                Intrinsics.checkExpressionValueIsNotNull(textInputLayout, "it.inputEmail");
                textInputLayout.setErrorEnabled(isErrorEnabled);
                TextInputLayout textInputLayout2 = binding.inputEmail;
                Intrinsics.checkExpressionValueIsNotNull(textInputLayout2, "it.inputEmail");
                textInputLayout2.setError(errorMessage);
            }
            AutoClearedValue<FragmentSignUpBinding> autoClearedValue2 = this.mBinding;
            if (autoClearedValue2 != null) {
                FragmentSignUpBinding binding2 = autoClearedValue2.get();
                if (binding2 != null) {
                    ImageView imageView = binding2.ivCheckedEmail;
                    // The checkmark is null-checked on its own, so a binding without it skips only
                    // this step.
                    if (imageView != null) {
                        Intrinsics.checkExpressionValueIsNotNull(imageView, "it");
                        imageView.setVisibility(isEmailValid ? View.VISIBLE : View.GONE);
                    }
                }
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    @Override
    public void showErrorMessage(int errorCode, String errorMessage) {
        Intrinsics.checkParameterIsNotNull(errorMessage, "errorMessage");
        if (!isActive()) {
            return;
        }
        DialogUtils errorDialog = DialogUtils.INSTANCE;
        FragmentManager childFragmentManager = getChildFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(childFragmentManager, "childFragmentManager");
        // Passes the code and message to DialogUtils' response-code error display, hosted on the
        // child fragment manager. showErrorDialog uses the blocking variant instead.
        errorDialog.showErrorForResponseCode(errorCode, errorMessage, childFragmentManager);
    }

    @Override
    public void openEmailOtpVerification(SignUpEmailAuth emailAuth) {
        Intrinsics.checkParameterIsNotNull(emailAuth, "emailAuth");
        if (!isActive()) {
            return;
        }
        // Email sign-up continues in the OTP verification activity. Unlike openProfileSetup, this
        // leaves the current activity running.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            EmailOtpVerificationActivity.Companion companion = EmailOtpVerificationActivity.Companion;
            Intrinsics.checkExpressionValueIsNotNull(activity, "it");
            companion.start(activity, emailAuth);
        }
    }

    @Override
    public void openProfileSetup(SignUpSocialAuth signUpSocialAuth) {
        Intrinsics.checkParameterIsNotNull(signUpSocialAuth, "socialAuth");
        Activity activity = getActivity();
        if (activity != null) {
            ProfileSetupActivity.Companion companion = ProfileSetupActivity.Companion;
            Intrinsics.checkExpressionValueIsNotNull(activity, "it");
            companion.startWithSocialAuth(activity, signUpSocialAuth);
            // The activity is finished after profile setup starts with the social auth data. This
            // runs even when the fragment is not active, because this method has no isActive
            // check.
            activity.finish();
        }
    }

    @Override
    public String getFragmentTag() {
        return "SignUpFragment";
    }

    @Override
    public void updatePasswordRequirements(boolean hasValidLength, boolean hasValidCombination) {
        if (!isActive()) {
            return;
        }
        AutoClearedValue<FragmentSignUpBinding> autoClearedValue = this.mBinding;
        if (autoClearedValue != null) {
            FragmentSignUpBinding binding = autoClearedValue.get();
            if (binding != null) {
                // Each row gets one drawable as its left icon when its flag is true and another
                // when it is false; both rows use the same pair. For example, (true, false) gives
                // the length row the true icon and the combination row the false one. Drawables
                // are loaded with the application instance as context, not the fragment's.
                if (hasValidLength) {
                    binding.tvErrorCheckCharacter.setCompoundDrawablesWithIntrinsicBounds(
                            ContextCompat.getDrawable(PortfolioApp.Companion.instance(), 2131231122), null, null, null);
                } else {
                    binding.tvErrorCheckCharacter.setCompoundDrawablesWithIntrinsicBounds(
                            ContextCompat.getDrawable(PortfolioApp.Companion.instance(), 2131231002), null, null, null);
                }
                if (hasValidCombination) {
                    binding.tvErrorCheckCombine.setCompoundDrawablesWithIntrinsicBounds(
                            ContextCompat.getDrawable(PortfolioApp.Companion.instance(), 2131231122), null, null, null);
                    return;
                }
                binding.tvErrorCheckCombine.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(PortfolioApp.Companion.instance(), 2131231002), null, null, null);
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    @Override
    public boolean handleBackPressed() {
        return false;
    }

    /**
     * Reads the current email and password text and passes both to presenter.signUp, but only when
     * the continue button is enabled. A null binding or a disabled button returns without doing
     * anything. A null Editable would reach the presenter as the string "null" through
     * String.valueOf.
     */
    public final void signUp() {
        AutoClearedValue<FragmentSignUpBinding> autoClearedValue = this.mBinding;
        if (autoClearedValue != null) {
            FragmentSignUpBinding binding = autoClearedValue.get();
            if (binding != null) {
                Button button = binding.btContinue;
                Intrinsics.checkExpressionValueIsNotNull(button, "this.btContinue");
                if (button.isEnabled()) {
                    SignUpPresenter presenter = this.mPresenter;
                    if (presenter != null) {
                        AppCompatEditText emailEditText = binding.etEmail;
                        Intrinsics.checkExpressionValueIsNotNull(emailEditText, "etEmail");
                        String email = String.valueOf(emailEditText.getText());
                        AppCompatEditText passwordEditText = binding.etPassword;
                        Intrinsics.checkExpressionValueIsNotNull(passwordEditText, "etPassword");
                        presenter.signUp(email, String.valueOf(passwordEditText.getText()));
                        return;
                    }
                    // This branch is reached only when the button is enabled but no presenter was
                    // ever set.
                    Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
                    throw null;
                }
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    @Override
    public void showErrorDialog(int errorCode, String errorMessage) {
        Intrinsics.checkParameterIsNotNull(errorMessage, "errorMessage");
        if (!isActive()) {
            return;
        }
        DialogUtils errorDialog = DialogUtils.INSTANCE;
        FragmentManager childFragmentManager = getChildFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(childFragmentManager, "childFragmentManager");
        // Same routing as showErrorMessage, but it uses DialogUtils' blocking dialog for the
        // response error.
        errorDialog.showResponseErrorBlockingDialog(childFragmentManager, errorCode, errorMessage);
    }

    @Override
    public void startProgressAnimation() {
        AutoClearedValue<FragmentSignUpBinding> autoClearedValue = this.mBinding;
        if (autoClearedValue != null) {
            FragmentSignUpBinding binding = autoClearedValue.get();
            if (binding != null) {
                // A new animator is created on each call and moves the bar's progress property
                // from 0 to 10 over 500 ms. This method has no isActive check.
                ObjectAnimator progressAnimator = ObjectAnimator.ofInt(binding.progressBar, "progress", 0, 10);
                Intrinsics.checkExpressionValueIsNotNull(progressAnimator, "progressAnimator");
                progressAnimator.setDuration(500L);
                progressAnimator.start();
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    @Override
    public void openHome() {
        // getActivity is checked and then read again. If the second read is null,
        // Intrinsics.throwNpe raises a NullPointerException. The current activity is not finished
        // after HomeActivity starts.
        if (getActivity() != null) {
            HomeActivity.Launcher companion = HomeActivity.Companion;
            FragmentActivity activity = getActivity();
            if (activity != null) {
                Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
                companion.start(activity);
                return;
            }
            Intrinsics.throwNpe();
            throw null;
        }
    }

    @Override
    public void hideLoading() {
        hideProgressDialog();
    }

    @Override
    public void showLoading() {
        // The message comes from a string resource and is shown in the base class's progress
        // dialog, which hideLoading dismisses through hideProgressDialog.
        String string = getString(2131821201);
        Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.Onboa\u2026Account_Text__PleaseWait)");
        showProgressDialog(string);
    }

    @Override
    public void enableContinueButton() {
        if (!isActive()) {
            return;
        }
        AutoClearedValue<FragmentSignUpBinding> autoClearedValue = this.mBinding;
        if (autoClearedValue != null) {
            FragmentSignUpBinding binding = autoClearedValue.get();
            if (binding != null) {
                Button button = binding.btContinue;
                Intrinsics.checkExpressionValueIsNotNull(button, "it.btContinue");
                button.setEnabled(true);
                Button button2 = binding.btContinue;
                Intrinsics.checkExpressionValueIsNotNull(button2, "it.btContinue");
                button2.setClickable(true);
                Button button3 = binding.btContinue;
                Intrinsics.checkExpressionValueIsNotNull(button3, "it.btContinue");
                button3.setFocusable(true);
                binding.btContinue.applyStyleForState("flexible_button_primary");
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only one request code is handled. Only a result code of -1 with a non-null intent moves
        // on to presenter.signUpSocial with the USER_INFO_EXTRA parcelable. Any other result code
        // is logged as an error, and a null intent is ignored without a log.
        if (requestCode == 3535) {
            if (resultCode == -1) {
                if (intent != null) {
                    SignUpSocialAuth signUpSocialAuth = (SignUpSocialAuth) intent.getParcelableExtra("USER_INFO_EXTRA");
                    ILocalFLogger local = FLogger.INSTANCE.getLocal();
                    StringBuilder builder = new StringBuilder();
                    builder.append("Apple Auth Info = ");
                    // The auth data carries credentials, so only its presence is logged
                    builder.append(signUpSocialAuth != null ? "present" : "null");
                    local.d("SignUpFragment", builder.toString());
                    SignUpPresenter presenter = this.mPresenter;
                    if (presenter != null) {
                        // This check throws if the extra was absent, so signUpSocial never
                        // receives null.
                        Intrinsics.checkExpressionValueIsNotNull(signUpSocialAuth, "authCode");
                        presenter.signUpSocial(signUpSocialAuth);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
                    throw null;
                }
            } else {
                FLogger.INSTANCE.getLocal().e("SignUpFragment", "Something went wrong with Apple login");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        super.onCreateView(layoutInflater, viewGroup, bundle);
        // Inflates with the base class's binding component and without attaching to the container.
        // The returned root is attached by the fragment framework.
        FragmentSignUpBinding bindingLocal = (FragmentSignUpBinding) DataBindingUtil.inflate(layoutInflater, 2131558585, viewGroup, false, getBindingComponent());
        Intrinsics.checkExpressionValueIsNotNull(bindingLocal, "bindingLocal");
        View root = bindingLocal.getRoot();
        Intrinsics.checkExpressionValueIsNotNull(root, "bindingLocal.root");
        this.keyboardLayoutListener = new KeyboardVisibilityListener(root, this);
        // Registered on the root's own tree observer. onDestroyView removes it through the view
        // returned by getView.
        root.getViewTreeObserver().addOnGlobalLayoutListener(this.keyboardLayoutListener);
        // mBinding is read back immediately, so the returned root comes from the same holder that
        // every other method uses.
        this.mBinding = new AutoClearedValue<>(this, bindingLocal);
        AutoClearedValue<FragmentSignUpBinding> autoClearedValue = this.mBinding;
        if (autoClearedValue != null) {
            FragmentSignUpBinding binding = autoClearedValue.get();
            if (binding != null) {
                Intrinsics.checkExpressionValueIsNotNull(binding, "mBinding.get()!!");
                return binding.getRoot();
            }
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    @Override
    public void onDestroyView() {
        // The listener is removed before super.onDestroyView, and only when both the listener and
        // a view exist. The field is cleared either way, so a second call removes nothing.
        if (this.keyboardLayoutListener != null && getView() != null) {
            getView().getViewTreeObserver().removeOnGlobalLayoutListener(this.keyboardLayoutListener);
        }
        this.keyboardLayoutListener = null;
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the presenter after the base pause, then the tracer if one exists. onResume starts
        // them in the same order, so the presenter runs only between resume and pause. A missing
        // presenter throws, while the tracer is optional.
        SignUpPresenter presenter = this.mPresenter;
        if (presenter != null) {
            presenter.stop();
            Tracer tracer = getTracer();
            if (tracer != null) {
                tracer.stop("");
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
            throw null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        SignUpPresenter presenter = this.mPresenter;
        if (presenter != null) {
            presenter.start();
            Tracer tracer = getTracer();
            if (tracer != null) {
                tracer.start();
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
            throw null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        AutoClearedValue<FragmentSignUpBinding> autoClearedValue = this.mBinding;
        if (autoClearedValue != null) {
            FragmentSignUpBinding binding = autoClearedValue.get();
            if (binding != null) {
                // Each listener that talks to the presenter reaches it at event time, through
                // getPresenter or signUp, rather than when it is attached. A presenter replaced
                // later through setPresenter is therefore the one used.
                binding.btContinue.setOnClickListener(new ContinueClickListener(binding, this));
                binding.etEmail.addTextChangedListener(new TextWatcher() {
                    public void afterTextChanged(Editable editable) {
                    }

                    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                    }

                    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                        // Every keystroke sends the whole current text, not a delta. The other two
                        // TextWatcher methods are left empty.
                        SignUpFragment.getPresenter(SignUpFragment.this).setEmail(String.valueOf(charSequence));
                    }
                });
                binding.etEmail.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public final void onFocusChange(View focusedView, boolean hasFocus) {
                        // Email focus changes go to the presenter. Password focus, below, only
                        // shows or hides the requirement rows locally.
                        SignUpFragment.getPresenter(SignUpFragment.this).onEmailFocusChanged(hasFocus);
                    }
                });
                binding.etPassword.addTextChangedListener(new TextWatcher() {
                    public void afterTextChanged(Editable editable) {
                    }

                    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                    }

                    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                        SignUpFragment.getPresenter(SignUpFragment.this).setPassword(String.valueOf(charSequence));
                    }
                });
                binding.etPassword.setOnFocusChangeListener(new PasswordFocusListener(binding));
                binding.etPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                        // 6 is EditorInfo.IME_ACTION_DONE
                        if ((actionId & 255) == 6) {
                            FLogger.INSTANCE.getLocal().d("SignUpFragment", "Password DONE key, trigger sign up flow");
                            SignUpFragment.triggerSignUp(SignUpFragment.this);
                        }
                        // Returning false leaves the action unconsumed, so the default editor
                        // handling still runs after sign-up is triggered.
                        return false;
                    }
                });
                binding.ivClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View clickedView) {
                        Activity activity = SignUpFragment.this.getActivity();
                        if (activity != null) {
                            // Closing finishes the host activity without calling the presenter.
                            activity.finish();
                        }
                    }
                });
                binding.ivFacebook.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View clickedView) {
                        SignUpFragment.getPresenter(SignUpFragment.this).loginFacebook();
                    }
                });
                binding.ivGoogle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View clickedView) {
                        SignUpFragment.getPresenter(SignUpFragment.this).loginGoogle();
                    }
                });
                binding.ivApple.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View clickedView) {
                        // The Apple button does not call startAppleAuthorization directly. It asks
                        // the presenter to check the server connection instead.
                        SignUpFragment.getPresenter(SignUpFragment.this).checkServerConnection();
                    }
                });
                binding.ivWechat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View clickedView) {
                        SignUpFragment.getPresenter(SignUpFragment.this).loginWechat();
                    }
                });
                binding.ivWeibo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View clickedView) {
                        SignUpFragment.getPresenter(SignUpFragment.this).loginWeibo();
                    }
                });
                binding.tvLogin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View clickedView) {
                        LoginActivity.Companion companion = LoginActivity.Companion;
                        Intrinsics.checkExpressionValueIsNotNull(clickedView, "it");
                        Context context = clickedView.getContext();
                        Intrinsics.checkExpressionValueIsNotNull(context, "it.context");
                        // LoginActivity is started from the clicked view's context, and then this
                        // activity is finished, so Back does not return to sign-up.
                        companion.start(context);
                        Activity activity = SignUpFragment.this.getActivity();
                        if (activity != null) {
                            activity.finish();
                        }
                    }
                });
            }
            // Runs whenever mBinding is assigned, even when get() returned null and no listeners
            // were set. onResume and onPause later reach the tracer through getTracer.
            initTracer("sign_up_view");
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }
}

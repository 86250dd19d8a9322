/*
 * Runs the email-and-password login screen as the view side of a presenter pair. It inflates the
 * layout, wires each field and button to a BaseLoginPresenter, and implements LoginView so the
 * presenter can call back to show loading, errors, button state, social buttons and navigation.
 * Input flows from the listeners set in onViewCreated into the presenter, and results come back
 * through the LoginView methods into the binding. The binding holder and the presenter are shared
 * state: onCreateView must assign the binding and setPresenter must be called before any method
 * that reads them, or an uninitialized-property exception is thrown. A global layout listener on
 * the root view hides the sign-up prompt while the soft keyboard takes up the bottom of the
 * screen.
 */
package com.solrerio;

import androidx.databinding.DataBindingUtil;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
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
import com.portfolio.platform.data.SignUpSocialAuth;
import com.portfolio.platform.ui.login.AppleAuthorizationActivity;
import com.portfolio.platform.uirenew.home.HomeActivity;
import com.portfolio.platform.uirenew.onboarding.forgotPassword.ForgotPasswordActivity;
import com.portfolio.platform.uirenew.onboarding.profilesetup.ProfileSetupActivity;
import com.portfolio.platform.uirenew.signup.SignUpActivity;
import com.portfolio.platform.view.FlexibleButton;

import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;

public final class LoginFragment extends BaseFragment implements LoginView {
    public static final Companion Companion = new Companion(null);
    /**
     * Assigned once in the static initializer to the class's simple name. It is returned as the
     * fragment tag and used as the log tag.
     */
    public static final String TAG;
    /**
     * Assigned in onCreateView. Readers throw if it is still unset, while get() on the holder may
     * return null, in which case most methods do nothing.
     */
    public FragmentLifecycleHolder<FragmentLoginBinding> binding;
    /**
     * Injected through setPresenter. getPresenter and the lifecycle methods throw if it has not
     * been set yet.
     */
    public BaseLoginPresenter presenter;
    /**
     * Lives from onCreateView, where it is registered on the root's ViewTreeObserver, until
     * onDestroyView, where it is unregistered and cleared.
     */
    public KeyboardLayoutListener keyboardLayoutListener;
    public HashMap viewCache;

    /**
     * Static bridge that lets KeyboardLayoutListener read the private-state binding. It throws
     * with the name mBinding instead of returning null when onCreateView has not yet run.
     */
    public static final FragmentLifecycleHolder<FragmentLoginBinding> access$getBinding$p(LoginFragment loginFragment) {
        FragmentLifecycleHolder<FragmentLoginBinding> fragmentLifecycleHolder = loginFragment.binding;
        if (fragmentLifecycleHolder != null) {
            return fragmentLifecycleHolder;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    public static final void access$login(LoginFragment loginFragment) {
        loginFragment.login();
    }

    /**
     * Bridge used by the Companion and the nested listeners to read TAG.
     */
    public static final String access$getLogTag$cp() {
        return TAG;
    }

    @Override // com.solrerio.BaseFragment
    public String getFragmentTag() {
        return TAG;
    }

    @Override // com.solrerio.BaseFragment
    public boolean handleBackPressed() {
        // Reports the back press as not handled by this fragment.
        return false;
    }

    /**
     * Every listener set in onViewCreated goes through this getter, so an event fired before
     * setPresenter throws instead of being dropped.
     */
    public final BaseLoginPresenter getPresenter() {
        BaseLoginPresenter loginPresenter2 = this.presenter;
        if (loginPresenter2 != null) {
            return loginPresenter2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        throw null;
    }

    /**
     * Shared by the login button and the password field's done action. It reads both fields as
     * strings at the moment of the call and hands them to the presenter, which does any
     * validation. An unset binding throws, a null binding returns silently, and an unset presenter
     * throws.
     */
    public final void login() {
        FragmentLifecycleHolder<FragmentLoginBinding> fragmentLifecycleHolder = this.binding;
        if (fragmentLifecycleHolder != null) {
            FragmentLoginBinding fragmentLoginBinding = fragmentLifecycleHolder.get();
            if (fragmentLoginBinding != null) {
                BaseLoginPresenter loginPresenter2 = this.presenter;
                if (loginPresenter2 != null) {
                    AppCompatEditText appCompatEditText = fragmentLoginBinding.etEmail;
                    Intrinsics.checkExpressionValueIsNotNull((Object) appCompatEditText, "etEmail");
                    String valueOf = String.valueOf(appCompatEditText.getText());
                    AppCompatEditText appCompatEditText2 = fragmentLoginBinding.etPassword;
                    Intrinsics.checkExpressionValueIsNotNull((Object) appCompatEditText2, "etPassword");
                    loginPresenter2.login(valueOf, String.valueOf(appCompatEditText2.getText()));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
                throw null;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        // Runs after onCreateView, so the binding is already assigned here. All listeners below
        // capture this fragment, and each looks up the presenter only when its event fires.
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        FragmentLifecycleHolder<FragmentLoginBinding> fragmentLifecycleHolder = this.binding;
        if (fragmentLifecycleHolder != null) {
            FragmentLoginBinding fragmentLoginBinding = fragmentLifecycleHolder.get();
            if (fragmentLoginBinding != null) {
                // LoginClickListener keeps this binding instance directly, so it clears the error
                // states on the same views that login() then reads.
                fragmentLoginBinding.btnLogin.setOnClickListener(new LoginClickListener(fragmentLoginBinding, this));
                // Forwards every text change, including deletions, to the presenter. The presenter
                // can then enable or disable the login button through the LoginView callbacks.
                fragmentLoginBinding.etEmail.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void afterTextChanged(Editable editable) {
                    }

                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                        LoginFragment.this.getPresenter().onEmailChanged(String.valueOf(charSequence));
                    }
                });
                // Forwards both gaining and losing focus. The presenter gets the flag and decides
                // whether to show the email error.
                fragmentLoginBinding.etEmail.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public final void onFocusChange(View v, boolean hasFocus) {
                        LoginFragment.this.getPresenter().onEmailFocusChanged(hasFocus);
                    }
                });
                fragmentLoginBinding.etPassword.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void afterTextChanged(Editable editable) {
                    }

                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                        LoginFragment.this.getPresenter().onPasswordChanged(String.valueOf(charSequence));
                    }
                });
                // Back closes the whole hosting activity, not just this fragment.
                fragmentLoginBinding.ivBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        FragmentActivity activity = LoginFragment.this.getActivity();
                        if (activity != null) {
                            activity.finish();
                        }
                    }
                });
                // The social buttons only tell the presenter which provider was chosen. Apple
                // sign-in comes back through signInWithApple and onActivityResult.
                fragmentLoginBinding.ivFacebook.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        LoginFragment.this.getPresenter().loginWithFacebook();
                    }
                });
                fragmentLoginBinding.ivGoogle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        LoginFragment.this.getPresenter().loginWithGoogle();
                    }
                });
                fragmentLoginBinding.ivApple.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        LoginFragment.this.getPresenter().loginWithApple();
                    }
                });
                fragmentLoginBinding.ivWechat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        LoginFragment.this.getPresenter().loginWithWechat();
                    }
                });
                fragmentLoginBinding.ivWeibo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        LoginFragment.this.getPresenter().loginWithWeibo();
                    }
                });
                // Starts sign-up and then finishes the host activity. Finishing removes it from
                // the back stack, so leaving sign-up does not return to this screen.
                fragmentLoginBinding.tvSignup.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        FragmentActivity activity = LoginFragment.this.getActivity();
                        if (activity != null) {
                            SignUpActivity.Companion.start(activity);
                            activity.finish();
                        }
                    }
                });
                // The presenter decides which email to pass on. It calls navigateToForgotPassword
                // to open the next screen.
                fragmentLoginBinding.tvForgotPassword.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        LoginFragment.this.getPresenter().onForgotPasswordClicked();
                    }
                });
                // Lets the keyboard's done key on the password field submit the form the same way
                // the login button does.
                fragmentLoginBinding.etPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                        // 6 is the IME "done" action
                        if ((actionId & 0xff) == 6) {
                            FLogger.INSTANCE.getLocal().d(LoginFragment.Companion.getLogTag(), "Password DONE key, trigger login flow");
                            LoginFragment.access$login(LoginFragment.this);
                        }
                        // Returning false leaves the action unconsumed, so the editor's default
                        // handling still runs after login starts.
                        return false;
                    }
                });
            }
            // Runs even when the holder returns a null binding, so the tracer used in onResume and
            // onPause is set up whenever the binding field is assigned.
            initTracer("login_view");
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        // Removes the listener from the same root view it was added to in onCreateView. Without
        // this, the listener would keep this fragment reachable and run layout callbacks after the
        // view is destroyed.
        if (this.keyboardLayoutListener != null && getView() != null) {
            getView().getViewTreeObserver().removeOnGlobalLayoutListener(this.keyboardLayoutListener);
        }
        // Cleared so a later onCreateView registers a fresh listener for the new root.
        this.keyboardLayoutListener = null;
        super.onDestroyView();
        clearViewCache();
    }

    @Override // com.solrerio.BaseFragment
    public void clearViewCache() {
        // The null check makes this a no-op when the cache map was never created.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onPause() {
        // Mirrors onResume. The presenter stops on every pause and the tracer, when present, stops
        // with an empty argument.
        super.onPause();
        BaseLoginPresenter loginPresenter2 = this.presenter;
        if (loginPresenter2 != null) {
            loginPresenter2.stop();
            Tracer tracer = getTracer();
            if (tracer != null) {
                tracer.stop("");
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
            throw null;
        }
    }

    /**
     * The presenter is started on every resume and stopped on every pause, so it only runs while
     * the fragment is resumed. setPresenter must have been called before the first onResume, or
     * this throws. Each resume also sets the login button from the fields and the sign-in services
     * shown for the phone's locale. The tracer, when present, follows the same start and stop pairing.
     */
    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        BaseLoginPresenter loginPresenter2 = this.presenter;
        if (loginPresenter2 != null) {
            // start is called before initialize, so the presenter is active when it applies its
            // initial state to the view.
            loginPresenter2.start();
            loginPresenter2.initialize();
            Tracer tracer = getTracer();
            if (tracer != null) {
                tracer.start();
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
            throw null;
        }
    }

    @Override // com.solrerio.LoginView
    public void showLoading() {
        // The dialog text comes from a fixed string resource. The progress dialog itself is
        // managed by BaseFragment's showProgressDialog and hideProgressDialog.
        String string = getString(2131821124);
        Intrinsics.checkExpressionValueIsNotNull((Object) string, "getString(R.string.Onboa\u2026ggingIn_Text__PleaseWait)");
        showProgressDialog(string);
    }

    @Override // com.solrerio.LoginView
    public void hideLoading() {
        hideProgressDialog();
    }

    @Override // com.solrerio.LoginView
    public void showInputErrors() {
        // Skipped while the fragment is not active, so the presenter can call this after the view
        // is gone without touching stale views.
        if (isActive()) {
            FragmentLifecycleHolder<FragmentLoginBinding> fragmentLifecycleHolder = this.binding;
            if (fragmentLifecycleHolder != null) {
                FragmentLoginBinding fragmentLoginBinding = fragmentLifecycleHolder.get();
                if (fragmentLoginBinding != null) {
                    TextInputLayout textInputLayout = fragmentLoginBinding.inputEmail;
                    Intrinsics.checkExpressionValueIsNotNull((Object) textInputLayout, "it.inputEmail");
                    // A single space puts the email layout into its error state with no visible
                    // message. The only error text shown appears under the password.
                    textInputLayout.setError(" ");
                    TextInputLayout textInputLayout2 = fragmentLoginBinding.inputPassword;
                    Intrinsics.checkExpressionValueIsNotNull((Object) textInputLayout2, "it.inputPassword");
                    // The password message is looked up through LanguageHelper using the app
                    // instance, not the fragment's context.
                    textInputLayout2.setError(LanguageHelper.getString(PortfolioApp.get.instance(), 2131821125));
                    return;
                }
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }

    @Override // com.solrerio.LoginView
    public void showErrorDialog(int i, String str) {
        Intrinsics.checkParameterIsNotNull(str, "errorMessage");
        // The dialog is attached to the child fragment manager, so it belongs to this fragment
        // rather than the host activity. It is only shown while the fragment is active.
        if (isActive()) {
            DialogUtils dialogUtils = DialogUtils.INSTANCE;
            FragmentManager childFragmentManager = getChildFragmentManager();
            Intrinsics.checkExpressionValueIsNotNull((Object) childFragmentManager, "childFragmentManager");
            dialogUtils.showErrorForResponseCode(i, str, childFragmentManager);
        }
    }

    @Override // com.solrerio.LoginView
    public void showEmailError(boolean z, String str) {
        Intrinsics.checkParameterIsNotNull(str, "errorMessage");
        if (isActive()) {
            FragmentLifecycleHolder<FragmentLoginBinding> fragmentLifecycleHolder = this.binding;
            if (fragmentLifecycleHolder != null) {
                FragmentLoginBinding fragmentLoginBinding = fragmentLifecycleHolder.get();
                if (fragmentLoginBinding != null) {
                    TextInputLayout textInputLayout = fragmentLoginBinding.inputEmail;
                    if (textInputLayout != null) {
                        Intrinsics.checkExpressionValueIsNotNull((Object) textInputLayout, "it");
                        // The flag decides whether the error area is enabled, and the message is
                        // set in either case. Passing false with an empty message clears a
                        // previous email error.
                        textInputLayout.setErrorEnabled(z);
                        textInputLayout.setError(str);
                        return;
                    }
                    return;
                }
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }

    @Override // com.solrerio.LoginView
    public void enableLoginButton() {
        // btnLogin is read twice, first as a Button to enable it and then as a FlexibleButton to
        // restyle it. Both read the same view, so the enabled state and the primary style always
        // change together.
        FragmentLifecycleHolder<FragmentLoginBinding> fragmentLifecycleHolder = this.binding;
        if (fragmentLifecycleHolder != null) {
            FragmentLoginBinding fragmentLoginBinding = fragmentLifecycleHolder.get();
            if (fragmentLoginBinding != null) {
                Button button = fragmentLoginBinding.btnLogin;
                if (button != null) {
                    button.setEnabled(true);
                }
            }
            FragmentLifecycleHolder<FragmentLoginBinding> fragmentLifecycleHolder2 = this.binding;
            if (fragmentLifecycleHolder2 != null) {
                FragmentLoginBinding fragmentLoginBinding2 = fragmentLifecycleHolder2.get();
                if (fragmentLoginBinding2 != null) {
                    FlexibleButton flexibleButton = fragmentLoginBinding2.btnLogin;
                    if (flexibleButton != null) {
                        // The style name decides how the FlexibleButton looks. disableLoginButton
                        // applies the disabled style name in the same way.
                        flexibleButton.applyStyleForState("flexible_button_primary");
                        return;
                    }
                    return;
                }
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    @Override // com.solrerio.LoginView
    public void disableLoginButton() {
        // Same two-step sequence as enableLoginButton. Either method may be called repeatedly
        // without side effects beyond resetting the state.
        FragmentLifecycleHolder<FragmentLoginBinding> fragmentLifecycleHolder = this.binding;
        if (fragmentLifecycleHolder != null) {
            FragmentLoginBinding fragmentLoginBinding = fragmentLifecycleHolder.get();
            if (fragmentLoginBinding != null) {
                Button button = fragmentLoginBinding.btnLogin;
                if (button != null) {
                    button.setEnabled(false);
                }
            }
            FragmentLifecycleHolder<FragmentLoginBinding> fragmentLifecycleHolder2 = this.binding;
            if (fragmentLifecycleHolder2 != null) {
                FragmentLoginBinding fragmentLoginBinding2 = fragmentLifecycleHolder2.get();
                if (fragmentLoginBinding2 != null) {
                    FlexibleButton flexibleButton = fragmentLoginBinding2.btnLogin;
                    if (flexibleButton != null) {
                        flexibleButton.applyStyleForState("flexible_button_disabled");
                        return;
                    }
                    return;
                }
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    @Override // com.solrerio.LoginView
    public void navigateToForgotPassword(String str) {
        Intrinsics.checkParameterIsNotNull(str, "email");
        // Skipped when the fragment has no context. Unlike the other navigation methods, this one
        // does not finish the host, so back returns to login.
        Context context = getContext();
        if (context != null) {
            ForgotPasswordActivity.Companion.start(context, str);
        }
    }

    @Override // com.solrerio.LoginView
    public void navigateToHome() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // The host is finished after starting home, so back from home does not reopen login.
            HomeActivity.Companion.start(activity);
            activity.finish();
        }
    }

    @Override // com.solrerio.LoginView
    public void signInWithApple() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // A new value from StringGenerator is made on each call and passed to the Apple
            // authorization launcher as its state. Nothing is done when the fragment has no
            // activity.
            String authState = StringGenerator.Companion.generate(5);
            AppleAuthorizationActivity.Launcher launcher = AppleAuthorizationActivity.LAUNCHER;
            Intrinsics.checkExpressionValueIsNotNull((Object) activity, "it");
            launcher.start(activity, authState);
        }
    }

    @Override // com.solrerio.LoginView
    public void navigateToProfileSetup(SignUpSocialAuth signUpSocialAuth) {
        Intrinsics.checkParameterIsNotNull(signUpSocialAuth, "socialAuth");
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Passes the social sign-in data on to profile setup and finishes the host, as
            // navigateToHome does.
            ProfileSetupActivity.Companion.startWithSocialAuth(activity, signUpSocialAuth);
            activity.finish();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onActivityResult(int i, int i2, Intent intent) {
        // Only results for request code 3535 are handled here. Any other request code returns at
        // once without logging.
        if (i != 3535) {
            return;
        }
        // -1 is Activity.RESULT_OK. Any other result code, including a cancel, only logs an error.
        if (i2 == -1) {
            if (intent != null) {
                // The user data arrives as a Parcelable under USER_INFO_EXTRA. An OK result with a
                // null intent returns silently.
                SignUpSocialAuth signUpSocialAuth = (SignUpSocialAuth) intent.getParcelableExtra("USER_INFO_EXTRA");
                ILocalFLogger local = FLogger.INSTANCE.getLocal();
                String str = TAG;
                local.d(str, "Apple Auth Info received");
                BaseLoginPresenter loginPresenter2 = this.presenter;
                if (loginPresenter2 != null) {
                    // Fails when the extra is absent rather than passing null to the presenter. An
                    // unset presenter throws as well.
                    Intrinsics.checkExpressionValueIsNotNull((Object) signUpSocialAuth, "authCode");
                    loginPresenter2.onAppleAuthResult(signUpSocialAuth);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
                throw null;
            }
            return;
        }
        FLogger.INSTANCE.getLocal().e(TAG, "Something went wrong with Apple login");
    }

    @Override // com.solrerio.LoginView
    public void setPresenter(BaseLoginPresenter loginPresenter2) {
        Intrinsics.checkParameterIsNotNull(loginPresenter2, "presenter");
        // Must be called before the fragment resumes, because onResume and onPause throw
        // otherwise.
        this.presenter = loginPresenter2;
    }

    @Override // com.solrerio.LoginView
    public void setSocialButtonsVisible(boolean z) {
        FragmentLifecycleHolder<FragmentLoginBinding> fragmentLifecycleHolder = this.binding;
        if (fragmentLifecycleHolder != null) {
            FragmentLoginBinding fragmentLoginBinding = fragmentLifecycleHolder.get();
            if (fragmentLoginBinding != null) {
                // true shows ivWeibo and ivWechat and hides ivGoogle and ivFacebook; false does
                // the opposite. GONE removes the hidden pair from layout instead of leaving a
                // gap. ivApple is never changed here.
                if (z) {
                    VisibilityAwareImageButton visibilityAwareImageButton = fragmentLoginBinding.ivWeibo;
                    Intrinsics.checkExpressionValueIsNotNull((Object) visibilityAwareImageButton, "it.ivWeibo");
                    visibilityAwareImageButton.setVisibility(View.VISIBLE);
                    VisibilityAwareImageButton visibilityAwareImageButton2 = fragmentLoginBinding.ivWechat;
                    Intrinsics.checkExpressionValueIsNotNull((Object) visibilityAwareImageButton2, "it.ivWechat");
                    visibilityAwareImageButton2.setVisibility(View.VISIBLE);
                    ImageView imageView = fragmentLoginBinding.ivGoogle;
                    Intrinsics.checkExpressionValueIsNotNull((Object) imageView, "it.ivGoogle");
                    imageView.setVisibility(View.GONE);
                    ImageView imageView2 = fragmentLoginBinding.ivFacebook;
                    Intrinsics.checkExpressionValueIsNotNull((Object) imageView2, "it.ivFacebook");
                    imageView2.setVisibility(View.GONE);
                    return;
                }
                VisibilityAwareImageButton visibilityAwareImageButton3 = fragmentLoginBinding.ivWeibo;
                Intrinsics.checkExpressionValueIsNotNull((Object) visibilityAwareImageButton3, "it.ivWeibo");
                visibilityAwareImageButton3.setVisibility(View.GONE);
                VisibilityAwareImageButton visibilityAwareImageButton4 = fragmentLoginBinding.ivWechat;
                Intrinsics.checkExpressionValueIsNotNull((Object) visibilityAwareImageButton4, "it.ivWechat");
                visibilityAwareImageButton4.setVisibility(View.GONE);
                ImageView imageView3 = fragmentLoginBinding.ivGoogle;
                Intrinsics.checkExpressionValueIsNotNull((Object) imageView3, "it.ivGoogle");
                imageView3.setVisibility(View.VISIBLE);
                ImageView imageView4 = fragmentLoginBinding.ivFacebook;
                Intrinsics.checkExpressionValueIsNotNull((Object) imageView4, "it.ivFacebook");
                imageView4.setVisibility(View.VISIBLE);
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        super.onCreateView(layoutInflater, viewGroup, bundle);
        // Inflates through DataBindingUtil with BaseFragment's binding component, without
        // attaching to the container, because the fragment framework adds the returned root
        // itself.
        FragmentLoginBinding inflatedBinding = (FragmentLoginBinding) DataBindingUtil.inflate(layoutInflater, 2131558584, viewGroup, false, getBindingComponent());
        Intrinsics.checkExpressionValueIsNotNull((Object) inflatedBinding, "binding");
        View root = inflatedBinding.getRoot();
        Intrinsics.checkExpressionValueIsNotNull((Object) root, "binding.root");
        // The listener is added before binding is assigned. It reads binding only in
        // onGlobalLayout, which runs after this method returns, when the field is set.
        this.keyboardLayoutListener = new KeyboardLayoutListener(root, this);
        root.getViewTreeObserver().addOnGlobalLayoutListener(this.keyboardLayoutListener);
        // Wraps the binding in a holder tied to this fragment, so later reads go through get() and
        // may see null.
        this.binding = new FragmentLifecycleHolder<>(this, inflatedBinding);
        FragmentLifecycleHolder<FragmentLoginBinding> fragmentLifecycleHolder = this.binding;
        if (fragmentLifecycleHolder != null) {
            FragmentLoginBinding fragmentLoginBinding = fragmentLifecycleHolder.get();
            if (fragmentLoginBinding != null) {
                // get() is read back straight after construction and is expected to be non-null
                // here. A null result throws an NPE instead of returning a null view.
                Intrinsics.checkExpressionValueIsNotNull((Object) fragmentLoginBinding, "mBinding.get()!!");
                return fragmentLoginBinding.getRoot();
            }
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    /**
     * Watches each layout pass of the root to tell whether the soft keyboard is up. It hides or
     * shows the already-have-account text and the sign-up button to match.
     */
    public static final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        public final LoginFragment loginFragment;
        public final View rootView;

        public KeyboardLayoutListener(View view, LoginFragment loginFragment2) {
            this.rootView = view;
            this.loginFragment = loginFragment2;
        }

        @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
        public final void onGlobalLayout() {
            Rect rect = new Rect();
            // The visible display frame shrinks from the bottom when the keyboard opens, while the
            // root's height stays the same. Their difference is the covered area.
            this.rootView.getWindowVisibleDisplayFrame(rect);
            // Example: root height 2000 and a frame bottom of 1200 leave 800 px covered, which is
            // more than the 300 px limit, so the prompt is hidden. A frame bottom of 1900 leaves
            // 100 px, which is under the limit, so the prompt is shown again.
            int height = this.rootView.getHeight();
            // More than 15% of the root hidden at the bottom means the keyboard is shown
            if (((double) (height - rect.bottom)) > ((double) height) * 0.15d) {
                FragmentLoginBinding fragmentLoginBinding = LoginFragment.access$getBinding$p(this.loginFragment).get();
                if (fragmentLoginBinding != null) {
                    // Failures while hiding the views are logged and swallowed, so a layout pass
                    // never throws out of the observer.
                    try {
                        TextView textView = fragmentLoginBinding.tvHaveAccount;
                        Intrinsics.checkExpressionValueIsNotNull((Object) textView, "it.tvHaveAccount");
                        textView.setVisibility(View.GONE);
                        Button button = fragmentLoginBinding.tvSignup;
                        Intrinsics.checkExpressionValueIsNotNull((Object) button, "it.tvSignup");
                        button.setVisibility(View.GONE);
                    } catch (Exception e) {
                        ILocalFLogger local = FLogger.INSTANCE.getLocal();
                        String access$getLogTag$cp = LoginFragment.access$getLogTag$cp();
                        local.d(access$getLogTag$cp, "onCreateView - e=" + e);
                    }
                }
                return;
            }
            // A null binding means there are no views to update on this pass.
            FragmentLoginBinding fragmentLoginBinding2 = LoginFragment.access$getBinding$p(this.loginFragment).get();
            if (fragmentLoginBinding2 == null) {
                return;
            }
            try {
                Intrinsics.checkExpressionValueIsNotNull((Object) fragmentLoginBinding2, "it");
                // Showing is posted 100 ms later rather than done at once. Every layout pass
                // without the keyboard posts another runnable, and each only sets the views to
                // visible, so repeats are harmless.
                fragmentLoginBinding2.getRoot().postDelayed(new ShowAccountRunnable(fragmentLoginBinding2), 100);
            } catch (Exception e2) {
                ILocalFLogger local2 = FLogger.INSTANCE.getLocal();
                String access$getLogTag$cp2 = LoginFragment.access$getLogTag$cp();
                local2.d(access$getLogTag$cp2, "onCreateView - e=" + e2);
            }
        }

        /**
         * Holds the binding captured when the post was made, not a fresh lookup. It makes the
         * prompt visible again once the keyboard has gone.
         */
        public static final class ShowAccountRunnable implements Runnable {
            public final FragmentLoginBinding binding;

            public ShowAccountRunnable(FragmentLoginBinding fragmentLoginBinding) {
                this.binding = fragmentLoginBinding;
            }

            @Override
            public final void run() {
                TextView textView = this.binding.tvHaveAccount;
                Intrinsics.checkExpressionValueIsNotNull((Object) textView, "it.tvHaveAccount");
                textView.setVisibility(View.VISIBLE);
                Button button = this.binding.tvSignup;
                Intrinsics.checkExpressionValueIsNotNull((Object) button, "it.tvSignup");
                button.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Keeps both the binding and the fragment, so a click can reset the field errors on the
     * captured views before login starts.
     */
    public static final class LoginClickListener implements View.OnClickListener {
        public final FragmentLoginBinding binding;
        public final LoginFragment fragment;

        public LoginClickListener(FragmentLoginBinding fragmentLoginBinding, LoginFragment loginFragment) {
            this.binding = fragmentLoginBinding;
            this.fragment = loginFragment;
        }

        @Override
        public final void onClick(View view) {
            TextInputLayout textInputLayout = this.binding.inputPassword;
            Intrinsics.checkExpressionValueIsNotNull((Object) textInputLayout, "binding.inputPassword");
            // Disabling both error areas removes errors left from the previous attempt. The
            // presenter can show them again through showInputErrors or showEmailError.
            textInputLayout.setErrorEnabled(false);
            TextInputLayout textInputLayout2 = this.binding.inputEmail;
            Intrinsics.checkExpressionValueIsNotNull((Object) textInputLayout2, "binding.inputEmail");
            textInputLayout2.setErrorEnabled(false);
            LoginFragment.access$login(this.fragment);
        }
    }

    /**
     * Holds the static helpers. The ConstructorMarker overload just delegates to the no-argument
     * constructor.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(ConstructorMarker constructorMarker) {
            this();
        }

        public final String getLogTag() {
            return LoginFragment.access$getLogTag$cp();
        }

        /**
         * Creates the fragment with no arguments. The caller still has to call setPresenter before
         * it resumes.
         */
        public final LoginFragment newInstance() {
            return new LoginFragment();
        }
    }

    static {
        // getSimpleName gives the class name without its package. A null result throws, so TAG is
        // never null.
        String simpleName = LoginFragment.class.getSimpleName();
        if (simpleName != null) {
            Intrinsics.checkExpressionValueIsNotNull((Object) simpleName, "LoginFragment::class.java.simpleName!!");
            TAG = simpleName;
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }
}

/*
 * Shows the password-reset screen and is driven by a ResetPasswordPresenter. onCreateView inflates
 * a data-binding layout into a lifecycle holder, and onViewCreated wires the buttons and the email
 * field to the presenter. The presenter calls back into methods that toggle the send button, fill
 * in the email, show field errors or a response-code dialog, and swap the form for a success
 * panel. setPresenter must run before onResume, typing or any send tap, and onCreateView must run
 * before any view method. Otherwise Kotlin's uninitialized-property exception is thrown. The
 * close, back and sign-up actions each end the host activity.
 */
package com.solrerio;

import androidx.databinding.DataBindingUtil;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.textfield.TextInputLayout;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.uirenew.signup.SignUpActivity;

import java.util.HashMap;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ForgotPasswordFragment extends BaseFragment implements ForgotPasswordView {
    /**
     * The class simple name, set when the class loads and used as the log tag.
     */
    public static final String TAG;
    /**
     * newInstance builds a plain fragment with no arguments, and getTAG exposes the static tag.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Set in onCreateView. Every view method throws while this is unset, and returns quietly when
     * the holder's value is null.
     */
    public FragmentLifecycleHolder<FragmentForgotPasswordBinding> binding;
    /**
     * Injected through setPresenter. onResume, the text watcher and both send listeners throw
     * while it is still unset.
     */
    public ResetPasswordPresenter presenter;
    public HashMap viewCache;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final String getTAG() {
            return ForgotPasswordFragment.access$getTAG$cp();
        }

        public final ForgotPasswordFragment newInstance() {
            return new ForgotPasswordFragment();
        }
    }

    static {
        // A null simple name throws here, so TAG is never null after loading.
        String simpleName = ForgotPasswordFragment.class.getSimpleName();
        if (simpleName == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.checkExpressionValueIsNotNull((Object) simpleName, "ForgotPasswordFragment::class.java.simpleName!!");
        TAG = simpleName;
    }

    /**
     * Gives the text watcher and both send listeners access to the presenter. It throws an
     * uninitialized-property error if setPresenter has not run yet.
     */
    public static final ResetPasswordPresenter access$getPresenter$p(ForgotPasswordFragment forgotPasswordFragment) {
        ResetPasswordPresenter forgotPasswordPresenter = forgotPasswordFragment.presenter;
        if (forgotPasswordPresenter != null) {
            return forgotPasswordPresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        throw null;
    }

    public static final String access$getTAG$cp() {
        return TAG;
    }

    @Override
    public void clearViewCache() {
        // A cache that was never created is skipped.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void disableSendButton() {
        // Locks the send button: it is disabled, not clickable, not focusable and given the
        // disabled style, so taps cannot start another send.
        FragmentLifecycleHolder<FragmentForgotPasswordBinding> fragmentLifecycleHolder = this.binding;
        if (fragmentLifecycleHolder != null) {
            FragmentForgotPasswordBinding value = fragmentLifecycleHolder.getValue();
            // A holder without a value makes this call a no-op, while a holder that was never
            // created throws.
            if (value == null) {
                return;
            }
            if (value != null) {
                Button button = value.fbSendLink;
                Intrinsics.checkExpressionValueIsNotNull((Object) button, "it.fbSendLink");
                button.setEnabled(false);
                Button button2 = value.fbSendLink;
                Intrinsics.checkExpressionValueIsNotNull((Object) button2, "it.fbSendLink");
                button2.setClickable(false);
                Button button3 = value.fbSendLink;
                Intrinsics.checkExpressionValueIsNotNull((Object) button3, "it.fbSendLink");
                button3.setFocusable(false);
                value.fbSendLink.applyStyleForState("flexible_button_disabled");
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    @Override
    public void enableSendButton() {
        // Reverses disableSendButton and restores the primary style.
        FragmentLifecycleHolder<FragmentForgotPasswordBinding> fragmentLifecycleHolder = this.binding;
        if (fragmentLifecycleHolder != null) {
            FragmentForgotPasswordBinding value = fragmentLifecycleHolder.getValue();
            if (value == null) {
                return;
            }
            if (value != null) {
                Button button = value.fbSendLink;
                Intrinsics.checkExpressionValueIsNotNull((Object) button, "it.fbSendLink");
                button.setEnabled(true);
                Button button2 = value.fbSendLink;
                Intrinsics.checkExpressionValueIsNotNull((Object) button2, "it.fbSendLink");
                button2.setClickable(true);
                Button button3 = value.fbSendLink;
                Intrinsics.checkExpressionValueIsNotNull((Object) button3, "it.fbSendLink");
                button3.setFocusable(true);
                value.fbSendLink.applyStyleForState("flexible_button_primary");
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    @Override
    public String getLogTag() {
        return TAG;
    }

    @Override
    public boolean isToolbarShown() {
        return false;
    }

    @Override
    public void hideLoading() {
        // Loading state is shown by the base fragment's progress dialog.
        hideProgressDialog();
    }

    @Override
    public void setEmail(String email) {
        EditText editText;
        Intrinsics.checkParameterIsNotNull(email, "email");
        // Setting the text fires the email TextWatcher added in onViewCreated, so the presenter
        // also gets onEmailChanged with this address. The field then takes focus and the keyboard
        // opens.
        FragmentLifecycleHolder<FragmentForgotPasswordBinding> fragmentLifecycleHolder = this.binding;
        if (fragmentLifecycleHolder != null) {
            FragmentForgotPasswordBinding value = fragmentLifecycleHolder.getValue();
            if (value != null && (editText = value.etEmail) != null) {
                editText.setText(email);
                editText.requestFocus();
                KeyboardHelper keyboardHelper = KeyboardHelper.INSTANCE;
                Intrinsics.checkExpressionValueIsNotNull((Object) editText, "");
                Context context = editText.getContext();
                Intrinsics.checkExpressionValueIsNotNull((Object) context, "it.context");
                keyboardHelper.showKeyboard(editText, context);
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    @Override
    public void setPresenter(ResetPasswordPresenter presenter) {
        Intrinsics.checkParameterIsNotNull(presenter, "presenter");
        // This only stores the reference and replaces any earlier presenter. It must run before
        // onResume.
        this.presenter = presenter;
    }

    @Override
    public void setSignUpVisible(boolean visible) {
        Button button;
        FragmentLifecycleHolder<FragmentForgotPasswordBinding> fragmentLifecycleHolder = this.binding;
        if (fragmentLifecycleHolder != null) {
            FragmentForgotPasswordBinding value = fragmentLifecycleHolder.getValue();
            if (value != null && (button = value.btnSignUp) != null) {
                // GONE removes the sign-up button from layout, unlike INVISIBLE, so the views
                // around it close the gap.
                if (visible) {
                    Intrinsics.checkExpressionValueIsNotNull((Object) button, "");
                    button.setVisibility(View.VISIBLE);
                    return;
                }
                Intrinsics.checkExpressionValueIsNotNull((Object) button, "");
                button.setVisibility(View.GONE);
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    @Override
    public void showEmailError(String message) {
        Intrinsics.checkParameterIsNotNull(message, "message");
        FragmentLifecycleHolder<FragmentForgotPasswordBinding> fragmentLifecycleHolder = this.binding;
        if (fragmentLifecycleHolder != null) {
            FragmentForgotPasswordBinding value = fragmentLifecycleHolder.getValue();
            if (value == null) {
                return;
            }
            if (value != null) {
                TextInputLayout textInputLayout = value.inputEmail;
                Intrinsics.checkExpressionValueIsNotNull((Object) textInputLayout, "it.inputEmail");
                // The field's error state is reset before the new message is applied.
                textInputLayout.setErrorEnabled(false);
                TextInputLayout textInputLayout2 = value.inputEmail;
                Intrinsics.checkExpressionValueIsNotNull((Object) textInputLayout2, "it.inputEmail");
                textInputLayout2.setError(message);
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    @Override
    public void showErrorDialog(int errorCode, String errorMessage) {
        Intrinsics.checkParameterIsNotNull(errorMessage, "errorMessage");
        DialogUtils cropErrorDialog = DialogUtils.INSTANCE;
        FragmentManager childFragmentManager = getChildFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull((Object) childFragmentManager, "childFragmentManager");
        // Using the child fragment manager ties the dialog to this fragment. The code and message
        // are passed on unchanged.
        cropErrorDialog.showErrorForResponseCode(errorCode, errorMessage, childFragmentManager);
    }

    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void showResetSuccess() {
        ViewGroup viewGroup;
        FragmentLifecycleHolder<FragmentForgotPasswordBinding> fragmentLifecycleHolder = this.binding;
        if (fragmentLifecycleHolder != null) {
            FragmentForgotPasswordBinding value = fragmentLifecycleHolder.getValue();
            if (value != null) {
                ViewGroup viewGroup2 = value.clResetPwSuccess;
                Intrinsics.checkExpressionValueIsNotNull((Object) viewGroup2, "it.clResetPwSuccess");
                // On a repeat call the success panel is already visible, so only a reminder
                // message from a string resource is shown. The first call hides the form and
                // reveals the panel.
                if (viewGroup2.getVisibility() == View.VISIBLE) {
                    String message = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821180);
                    Intrinsics.checkExpressionValueIsNotNull((Object) message, "LanguageHelper.getString\u2026ructionsResentRememberTo)");
                    showMessage(message);
                    return;
                }
                ViewGroup viewGroup3 = value.clForgotPw;
                Intrinsics.checkExpressionValueIsNotNull((Object) viewGroup3, "");
                viewGroup3.setVisibility(View.GONE);
                viewGroup = value.clResetPwSuccess;
                Intrinsics.checkExpressionValueIsNotNull((Object) viewGroup, "it.clResetPwSuccess");
            } else {
                return;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // This is reached only from the first-success path above.
        viewGroup.setVisibility(View.VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        super.onCreateView(layoutInflater, viewGroup, bundle);
        // The inflated binding is wrapped in a holder tied to this fragment, and its root becomes
        // the fragment view. A null binding throws NullPointerException.
        this.binding = new FragmentLifecycleHolder<>(this, (FragmentForgotPasswordBinding) DataBindingUtil.inflate(layoutInflater, 2131558528, viewGroup, false, getBindingComponent()));
        FragmentLifecycleHolder<FragmentForgotPasswordBinding> fragmentLifecycleHolder = this.binding;
        if (fragmentLifecycleHolder != null) {
            FragmentForgotPasswordBinding value = fragmentLifecycleHolder.getValue();
            if (value != null) {
                Intrinsics.checkExpressionValueIsNotNull((Object) value, "mBinding.get()!!");
                return value.getRoot();
            }
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops cached views once the view hierarchy is gone.
        clearViewCache();
    }

    @Override
    public void onResume() {
        super.onResume();
        BasePresenter basePresenter = this.presenter;
        if (basePresenter != null) {
            // The presenter starts on every resume, not only the first, so it runs again each time
            // the screen returns to the foreground.
            basePresenter.start();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
            throw null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        // Listeners are attached only when the binding value exists. Otherwise the screen gets no
        // click or text handling.
        super.onViewCreated(view, bundle);
        FragmentLifecycleHolder<FragmentForgotPasswordBinding> fragmentLifecycleHolder = this.binding;
        if (fragmentLifecycleHolder != null) {
            FragmentForgotPasswordBinding value = fragmentLifecycleHolder.getValue();
            if (value != null) {
                // The close button, the back arrow and the close icon all finish the host
                // activity, if one is attached.
                value.btnClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        Activity activity = ForgotPasswordFragment.this.getActivity();
                        if (activity != null) {
                            activity.finish();
                        }
                    }
                });
                // Send and resend use separate listener classes that do the same thing: read the
                // current email text and ask the presenter to send a reset email.
                value.fbSendLink.setOnClickListener(new SendEmailClickListener(value, this));
                value.fbResendLink.setOnClickListener(new SendEmailTapListener(value, this));
                value.ivBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        Activity activity = ForgotPasswordFragment.this.getActivity();
                        if (activity != null) {
                            activity.finish();
                        }
                    }
                });
                value.btnSignUp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        // Sign-up opens SignUpActivity from the tapped view's context and then
                        // finishes this activity, so going back does not return to the reset
                        // screen.
                        SignUpActivity.Companion companion = SignUpActivity.Companion;
                        Intrinsics.checkExpressionValueIsNotNull((Object) v, "");
                        Context context = v.getContext();
                        Intrinsics.checkExpressionValueIsNotNull((Object) context, "it.context");
                        companion.start(context);
                        Activity activity = ForgotPasswordFragment.this.getActivity();
                        if (activity != null) {
                            activity.finish();
                        }
                    }
                });
                value.ivClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        Activity activity = ForgotPasswordFragment.this.getActivity();
                        if (activity != null) {
                            activity.finish();
                        }
                    }
                });
                value.etEmail.addTextChangedListener(new TextWatcher() {
                    public void afterTextChanged(Editable editable) {
                    }

                    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
                    }

                    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                        // Every change sends the whole current text to the presenter. A null
                        // sequence is sent as an empty string, so the presenter always gets a
                        // non-null value.
                        ResetPasswordPresenter forgotPasswordPresenter = ForgotPasswordFragment.access$getPresenter$p(ForgotPasswordFragment.this);
                        String text;
                        if (sequence == null || (text = sequence.toString()) == null) {
                            text = "";
                        }
                        forgotPasswordPresenter.onEmailChanged(text);
                    }
                });
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }
}

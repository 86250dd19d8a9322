/*
 * Runs a change-password screen with three text fields: the current password, the new password and
 * the new password repeated. Every edit re-runs validateInputs, which refreshes the hint icons and
 * error messages and decides whether the save button is enabled. On save, the current and new
 * passwords go to the presenter's changePassword. The presenter then calls back through the view
 * methods to drive the progress button, the dialogs and closing the activity. The listeners and
 * validateInputs share isValid (did the new password meet the strength rules) and mOldPass
 * (current-password text stored by prepareSave). onCreateView must bind the views, and
 * setPresenter must run before onResume.
 */
package com.solrerio;

import androidx.databinding.DataBindingUtil;
import androidx.core.content.ContextCompat;
import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.common.base.Preconditions;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.view.FlexibleTextInputEditText;
import com.portfolio.platform.view.FlexibleTextInputLayout;
import com.portfolio.platform.view.FlexibleTextView;
import com.portfolio.platform.view.ProgressButton;
import com.portfolio.platform.view.RTLImageView;

import java.util.HashMap;
import java.util.regex.Pattern;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileChangePasswordFragment extends BaseFragment implements ProfileChangePasswordView {
    // New password must contain at least one digit and one letter.
    public static final Pattern PASSWORD_PATTERN = Pattern.compile("((?=.*\\d)(?=.*[a-zA-Z]).+)");
    /**
     * Holds only the factory newInstance. The constructor that takes a DefaultConstructorMarker
     * just delegates to the no-argument one.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * The three password fields (new, current, repeat) are assigned from the binding in bindViews.
     * Methods that null-check them throw UninitializedPropertyAccessException if bindViews has not
     * run. The listener bodies dereference them directly.
     */
    public TextInputEditText mEdtNew;
    public TextInputEditText mEdtOld;
    public TextInputEditText mEdtRepeat;
    /**
     * Two hint rows for the new password, this one for the length rule and the next for the
     * letter-and-digit rule. validateInputs sets each row's leading icon to one drawable when its
     * rule holds and to another when it fails. The focus listener and validateInputs switch their
     * visibility.
     */
    public FlexibleTextView mTvCheckChar;
    public FlexibleTextView mTvCheckCombine;
    /**
     * Layouts that carry the error text for each field. An error is shown by enabling the error
     * and setting a localized message, and cleared by disabling it and setting an empty string.
     */
    public TextInputLayout mTvNewError;
    public TextInputLayout mTvOldError;
    public TextInputLayout mTvRepeatError;
    /**
     * Set through setPresenter, started in onResume and stopped in onPause. It receives
     * changePassword from the save click and calls back into this view.
     */
    public ProfileChangePasswordPresenter mPresenter;
    public RTLImageView mBackButton;
    /**
     * Disabled when the view is created, then enabled or disabled by the text watchers according
     * to validateInputs. showLoading and hideLoading start and stop its progress.
     */
    public ProgressButton mSaveButton;
    /**
     * Emptied by clearViewCache when the view is destroyed. The null check means nothing happens
     * if the map was never created.
     */
    public HashMap viewCache;
    /**
     * Current-password text stored by prepareSave, null until then. While the current-password
     * field still equals it, validateInputs shows the old-password error and refuses to report
     * success.
     */
    public String mOldPass;
    /**
     * Result of the new-password strength checks from the last validateInputs call. It starts
     * true, so before any validation the focus listener treats the new password as passing.
     */
    public boolean isValid = true;

    public ProfileChangePasswordFragment() {
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Null is rejected twice before the presenter is stored: Kotlin's parameter check throws, and
     * so would Guava's checkNotNull. This must be called before onResume, which starts the
     * presenter and throws if none is set.
     */
    @Override
    public void setPresenter(ProfileChangePasswordPresenter profileChangePasswordPresenter) {
        Intrinsics.checkParameterIsNotNull(profileChangePasswordPresenter, "presenter");
        Preconditions.checkNotNull(profileChangePasswordPresenter);
        Intrinsics.checkExpressionValueIsNotNull(profileChangePasswordPresenter, "checkNotNull(presenter)");
        this.mPresenter = profileChangePasswordPresenter;
    }

    /**
     * Copies the views out of the inflated binding into the fields, then wires the listeners.
     * These are the save click, the back click, a text watcher on each of the three fields and a
     * focus listener on the new-password field only. The mapping is as written: passwordInput
     * becomes mEdtOld, emailInput becomes mEdtNew, confirmInput becomes mEdtRepeat, and likewise
     * for the layouts and hint rows. Each checkExpressionValueIsNotNull throws if its binding
     * value is null. The trailing else branches only fire if the field just read back is null.
     */
    public final void bindViews(SignUpBinding signUpBinding) {
        FlexibleTextInputEditText flexibleTextInputEditText = signUpBinding.passwordInput;
        Intrinsics.checkExpressionValueIsNotNull((Object) flexibleTextInputEditText, "binding.etOldPass");
        this.mEdtOld = flexibleTextInputEditText;
        FlexibleTextInputEditText flexibleTextInputEditText2 = signUpBinding.emailInput;
        Intrinsics.checkExpressionValueIsNotNull((Object) flexibleTextInputEditText2, "binding.etNewPass");
        this.mEdtNew = flexibleTextInputEditText2;
        FlexibleTextInputEditText flexibleTextInputEditText3 = signUpBinding.confirmInput;
        Intrinsics.checkExpressionValueIsNotNull((Object) flexibleTextInputEditText3, "binding.etRepeatPass");
        this.mEdtRepeat = flexibleTextInputEditText3;
        FlexibleTextInputLayout flexibleTextInputLayout = signUpBinding.passwordLayout;
        Intrinsics.checkExpressionValueIsNotNull((Object) flexibleTextInputLayout, "binding.inputOldPass");
        this.mTvOldError = flexibleTextInputLayout;
        FlexibleTextInputLayout flexibleTextInputLayout2 = signUpBinding.emailLayout;
        Intrinsics.checkExpressionValueIsNotNull((Object) flexibleTextInputLayout2, "binding.inputNewPass");
        this.mTvNewError = flexibleTextInputLayout2;
        FlexibleTextInputLayout flexibleTextInputLayout3 = signUpBinding.confirmLayout;
        Intrinsics.checkExpressionValueIsNotNull((Object) flexibleTextInputLayout3, "binding.inputRepeatPass");
        this.mTvRepeatError = flexibleTextInputLayout3;
        ProgressButton progressButton = signUpBinding.submitButton;
        Intrinsics.checkExpressionValueIsNotNull((Object) progressButton, "binding.save");
        this.mSaveButton = progressButton;
        FlexibleTextView flexibleTextView = signUpBinding.titleText;
        Intrinsics.checkExpressionValueIsNotNull((Object) flexibleTextView, "binding.tvErrorCheckCharacter");
        this.mTvCheckChar = flexibleTextView;
        FlexibleTextView flexibleTextView2 = signUpBinding.subtitleText;
        Intrinsics.checkExpressionValueIsNotNull((Object) flexibleTextView2, "binding.tvErrorCheckCombine");
        this.mTvCheckCombine = flexibleTextView2;
        RTLImageView rTLImageView = signUpBinding.backButton;
        Intrinsics.checkExpressionValueIsNotNull((Object) rTLImageView, "binding.ivBack");
        this.mBackButton = rTLImageView;
        ProgressButton progressButton2 = this.mSaveButton;
        if (progressButton2 != null) {
            progressButton2.setOnClickListener(new OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Focus is cleared from all three fields before validating. This lets the
                    // new-password focus listener hide or keep the hints using isValid from the
                    // previous validation, because the new validation runs only afterwards.
                    ProfileChangePasswordFragment.this.mEdtRepeat.clearFocus();
                    ProfileChangePasswordFragment.this.mEdtOld.clearFocus();
                    ProfileChangePasswordFragment.this.mEdtNew.clearFocus();
                    Intrinsics.checkExpressionValueIsNotNull(view, "it");
                    // Marks the clicked save button itself as focusable after the fields have
                    // released focus.
                    view.setFocusable(true);
                    // Validation is run again at click time rather than relying on the button's
                    // enabled state. changePassword receives only the current and new text.
                    // validateInputs has already required the repeat to equal the new password
                    // before returning true.
                    if (ProfileChangePasswordFragment.this.validateInputs()) {
                        ProfileChangePasswordFragment.this.mPresenter.changePassword(
                                ProfileChangePasswordFragment.this.mEdtOld.getEditableText().toString(),
                                ProfileChangePasswordFragment.this.mEdtNew.getEditableText().toString());
                    }
                }
            });
            RTLImageView rTLImageView2 = this.mBackButton;
            if (rTLImageView2 != null) {
                rTLImageView2.setOnClickListener(new OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // Finishes the host activity only if the fragment is attached and the
                        // activity is neither finishing nor destroyed. Each re-read of getActivity
                        // is null-checked and would throw NullPointerException through throwNpe.
                        if (ProfileChangePasswordFragment.this.getActivity() != null) {
                            Activity activity = ProfileChangePasswordFragment.this.getActivity();
                            if (activity == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            if (!activity.isFinishing()) {
                                Activity activity2 = ProfileChangePasswordFragment.this.getActivity();
                                if (activity2 == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                if (activity2.isDestroyed()) {
                                    return;
                                }
                                Activity activity3 = ProfileChangePasswordFragment.this.getActivity();
                                if (activity3 == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                activity3.finish();
                            }
                        }
                    }
                });
                TextInputEditText textInputEditText = this.mEdtOld;
                if (textInputEditText != null) {
                    textInputEditText.addTextChangedListener(new TextWatcher() {
                        // Any edit to the current password re-runs the whole validation. That
                        // validation refreshes the hints and errors and decides whether save is
                        // enabled. beforeTextChanged and onTextChanged only check that their
                        // argument is not null.
                        public void afterTextChanged(Editable s) {
                            Intrinsics.checkParameterIsNotNull(s, "s");
                            ProfileChangePasswordFragment.this.mSaveButton.setEnabled(ProfileChangePasswordFragment.this.validateInputs());
                        }

                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                            Intrinsics.checkParameterIsNotNull(s, "s");
                        }

                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            Intrinsics.checkParameterIsNotNull(s, "s");
                        }
                    });
                    TextInputEditText textInputEditText2 = this.mEdtNew;
                    if (textInputEditText2 != null) {
                        textInputEditText2.addTextChangedListener(new TextWatcher() {
                            // The new password feeds every rule (length, letter and digit, differs
                            // from current, matches repeat), so each edit revalidates the whole
                            // form.
                            public void afterTextChanged(Editable s) {
                                Intrinsics.checkParameterIsNotNull(s, "s");
                                ProfileChangePasswordFragment.this.mSaveButton.setEnabled(ProfileChangePasswordFragment.this.validateInputs());
                            }

                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                Intrinsics.checkParameterIsNotNull(s, "s");
                            }

                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                Intrinsics.checkParameterIsNotNull(s, "s");
                            }
                        });
                        // mEdtNew is read and checked again before the focus listener is attached.
                        // Only this field gets a focus listener, because both hint rows describe
                        // the new password.
                        TextInputEditText textInputEditText3 = this.mEdtNew;
                        if (textInputEditText3 != null) {
                            // On focus, both hint rows become visible. On
                            // losing focus they are hidden (GONE) only if the field is
                            // empty or the last validation passed; otherwise they stay up.
                            textInputEditText3.setOnFocusChangeListener(new OnFocusChangeListener() {
                                @Override
                                public final void onFocusChange(View view, boolean hasFocus) {
                                    if (hasFocus) {
                                        ProfileChangePasswordFragment.this.mTvCheckChar.setVisibility(View.VISIBLE);
                                        ProfileChangePasswordFragment.this.mTvCheckCombine.setVisibility(View.VISIBLE);
                                        return;
                                    }
                                    Editable editableText = ProfileChangePasswordFragment.this.mEdtNew.getEditableText();
                                    Intrinsics.checkExpressionValueIsNotNull(editableText, "mEdtNew.editableText");
                                    // Hide the hints once focus leaves an empty or valid new password
                                    if (editableText.length() == 0 || ProfileChangePasswordFragment.this.isValid) {
                                        ProfileChangePasswordFragment.this.mTvCheckChar.setVisibility(View.GONE);
                                        ProfileChangePasswordFragment.this.mTvCheckCombine.setVisibility(View.GONE);
                                    }
                                }
                            });
                            TextInputEditText textInputEditText4 = this.mEdtRepeat;
                            if (textInputEditText4 != null) {
                                textInputEditText4.addTextChangedListener(new TextWatcher() {
                                    // A repeat edit can only change the match rule. The whole form
                                    // is still revalidated, so the save button reflects all three
                                    // fields at once.
                                    public void afterTextChanged(Editable s) {
                                        Intrinsics.checkParameterIsNotNull(s, "s");
                                        ProfileChangePasswordFragment.this.mSaveButton.setEnabled(ProfileChangePasswordFragment.this.validateInputs());
                                    }

                                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                        Intrinsics.checkParameterIsNotNull(s, "s");
                                    }

                                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                                        Intrinsics.checkParameterIsNotNull(s, "s");
                                    }
                                });
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mEdtRepeat");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mEdtNew");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mEdtNew");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mEdtOld");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mBackButton");
                throw null;
            }
        } else {
            // Reached only if mSaveButton is null when read back. Each nested else above belongs
            // to the field tested by the matching if.
            Intrinsics.throwUninitializedPropertyAccessException("mSaveButton");
            throw null;
        }
    }

    /**
     * Returns true only when it has finished the activity, so the caller treats back as handled.
     * It returns false when the fragment is detached or the activity is already finishing or
     * destroyed. areEqual against a boxed true gives the same answer as testing the boolean
     * directly.
     */
    @Override
    public boolean handleBackPressed() {
        if (getActivity() != null) {
            Activity activity = getActivity();
            if (activity == null) {
                Intrinsics.throwNpe();
                throw null;
            } else if (!Intrinsics.areEqual((Object) activity.isFinishing(), (Object) true)) {
                Activity activity2 = getActivity();
                if (activity2 == null) {
                    Intrinsics.throwNpe();
                    throw null;
                } else if (!Intrinsics.areEqual((Object) activity2.isDestroyed(), (Object) true)) {
                    Activity activity3 = getActivity();
                    if (activity3 != null) {
                        activity3.finish();
                        return true;
                    }
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
        }
        return false;
    }

    @Override
    public void onPasswordChanged() {
        if (isActive()) {
            String string = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821185);
            Intrinsics.checkExpressionValueIsNotNull((Object) string, "LanguageHelper.getString\u2026urPasswordHasBeenChanged)");
            showMessage(string);
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        ProfileChangePasswordPresenter profileChangePasswordPresenter = this.mPresenter;
        if (profileChangePasswordPresenter != null) {
            profileChangePasswordPresenter.stop();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
            throw null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ProfileChangePasswordPresenter profileChangePasswordPresenter = this.mPresenter;
        if (profileChangePasswordPresenter != null) {
            profileChangePasswordPresenter.start();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
            throw null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        SignUpBinding signUpBinding = (SignUpBinding) DataBindingUtil.inflate(LayoutInflater.from(getContext()), 2131558575, null, false, getDataBindingComponent());
        Intrinsics.checkExpressionValueIsNotNull((Object) signUpBinding, "binding");
        bindViews(signUpBinding);
        new FragmentLifecycleHolder<>(this, signUpBinding);
        ProgressButton progressButton = this.mSaveButton;
        if (progressButton != null) {
            progressButton.setEnabled(false);
            return signUpBinding.getRoot();
        }
        Intrinsics.throwUninitializedPropertyAccessException("mSaveButton");
        throw null;
    }

    @Override
    public void hideDialog() {
        if (isActive()) {
            DialogUtils dialogUtils = DialogUtils.INSTANCE;
            FragmentManager fragmentManager = getFragmentManager();
            if (fragmentManager != null) {
                Intrinsics.checkExpressionValueIsNotNull((Object) fragmentManager, "fragmentManager!!");
                dialogUtils.showWrongFormatPasswordDialog(fragmentManager);
                return;
            }
            Intrinsics.throwNpe();
            throw null;
        }
    }

    @Override
    public void hideLoading() {
        if (isActive()) {
            ProgressButton progressButton = this.mSaveButton;
            if (progressButton != null) {
                progressButton.stopProgress();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mSaveButton");
                throw null;
            }
        }
    }

    @Override
    public void prepareSave() {
        if (isActive()) {
            ProgressButton progressButton = this.mSaveButton;
            if (progressButton != null) {
                progressButton.setEnabled(false);
                TextInputEditText textInputEditText = this.mEdtOld;
                if (textInputEditText != null) {
                    Editable editableText = textInputEditText.getEditableText();
                    Intrinsics.checkExpressionValueIsNotNull((Object) editableText, "mEdtOld.editableText");
                    this.mOldPass = editableText.toString();
                    setOldPasswordError(true);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mEdtOld");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mSaveButton");
            throw null;
        }
    }

    @Override
    public void showLoading() {
        if (isActive()) {
            ProgressButton progressButton = this.mSaveButton;
            if (progressButton != null) {
                progressButton.startProgress();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mSaveButton");
                throw null;
            }
        }
    }

    /**
     * Passing true enables the error and sets a localized message. Passing false disables it and
     * sets an empty error string. These are the same two states validateInputs writes inline for
     * the current-password layout.
     */
    public final void setOldPasswordError(boolean z) {
        TextInputLayout textInputLayout = this.mTvOldError;
        if (textInputLayout != null) {
            textInputLayout.setErrorEnabled(z);
            if (z) {
                TextInputLayout textInputLayout2 = this.mTvOldError;
                if (textInputLayout2 != null) {
                    textInputLayout2.setError(LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821282));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mTvOldError");
                    throw null;
                }
            } else {
                TextInputLayout textInputLayout3 = this.mTvOldError;
                if (textInputLayout3 != null) {
                    textInputLayout3.setError("");
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mTvOldError");
                    throw null;
                }
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mTvOldError");
            throw null;
        }
    }

    @Override
    public void showError(int i, String str) {
        if (isActive()) {
            DialogUtils dialogUtils = DialogUtils.INSTANCE;
            FragmentManager childFragmentManager = getChildFragmentManager();
            Intrinsics.checkExpressionValueIsNotNull((Object) childFragmentManager, "childFragmentManager");
            dialogUtils.showErrorForResponseCode(i, str, childFragmentManager);
        }
    }

    /**
     * Updates the password hints and error messages; returns true only when the form can be submitted.
     */
    public final boolean validateInputs() {
        // Reads each field's text once. Every rule below works on these snapshots: obj is the
        // current password, obj2 the new one and obj3 the repeat.
        TextInputEditText textInputEditText = this.mEdtOld;
        if (textInputEditText != null) {
            String obj = textInputEditText.getEditableText().toString();
            TextInputEditText textInputEditText2 = this.mEdtNew;
            if (textInputEditText2 != null) {
                String obj2 = textInputEditText2.getEditableText().toString();
                TextInputEditText textInputEditText3 = this.mEdtRepeat;
                if (textInputEditText3 != null) {
                    String obj3 = textInputEditText3.getEditableText().toString();
                    // z starts as the length rule, at least 7 characters. For example, "abc12" has
                    // 5 characters, so z is false and the length row gets its failing drawable.
                    // "abcde12" has 7 and passes.
                    boolean z = obj2.length() >= 7;
                    if (z) {
                        FlexibleTextView flexibleTextView = this.mTvCheckChar;
                        if (flexibleTextView != null) {
                            flexibleTextView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(PortfolioApp.Companion.getInstance(), 2131231062), null, null, null);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mTvCheckChar");
                            throw null;
                        }
                    } else {
                        FlexibleTextView flexibleTextView2 = this.mTvCheckChar;
                        if (flexibleTextView2 != null) {
                            flexibleTextView2.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(PortfolioApp.Companion.getInstance(), 2131231002), null, null, null);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mTvCheckChar");
                            throw null;
                        }
                    }
                    // The letter-and-digit rule updates its own row's icon and can clear z, but
                    // never sets it. So z ends true only when both rules hold. For example,
                    // "abcdefg" passes the length rule but fails the pattern, so z becomes false.
                    if (PASSWORD_PATTERN.matcher(obj2).matches()) {
                        FlexibleTextView flexibleTextView3 = this.mTvCheckCombine;
                        if (flexibleTextView3 != null) {
                            flexibleTextView3.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(PortfolioApp.Companion.getInstance(), 2131231062), null, null, null);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mTvCheckCombine");
                            throw null;
                        }
                    } else {
                        FlexibleTextView flexibleTextView4 = this.mTvCheckCombine;
                        if (flexibleTextView4 != null) {
                            flexibleTextView4.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(PortfolioApp.Companion.getInstance(), 2131231002), null, null, null);
                            z = false;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mTvCheckCombine");
                            throw null;
                        }
                    }
                    // An empty current password clears its error and skips the comparisons with
                    // mOldPass and with the new password entirely.
                    if (obj.length() == 0) {
                        TextInputLayout textInputLayout21 = this.mTvOldError;
                        if (textInputLayout21 != null) {
                            textInputLayout21.setErrorEnabled(false);
                            TextInputLayout textInputLayout22 = this.mTvOldError;
                            if (textInputLayout22 != null) {
                                textInputLayout22.setError("");
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mTvOldError");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mTvOldError");
                            throw null;
                        }
                    } else {
                        // Text equal to mOldPass (stored by prepareSave) keeps the old-password
                        // error, and any other text clears it. While mOldPass is null, areEqual
                        // with a non-empty string is false, so the error is cleared.
                        if (Intrinsics.areEqual((Object) this.mOldPass, (Object) obj)) {
                            TextInputLayout textInputLayout = this.mTvOldError;
                            if (textInputLayout != null) {
                                textInputLayout.setErrorEnabled(true);
                                TextInputLayout textInputLayout2 = this.mTvOldError;
                                if (textInputLayout2 != null) {
                                    textInputLayout2.setError(LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821282));
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("mTvOldError");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mTvOldError");
                                throw null;
                            }
                        } else {
                            TextInputLayout textInputLayout3 = this.mTvOldError;
                            if (textInputLayout3 != null) {
                                textInputLayout3.setErrorEnabled(false);
                                TextInputLayout textInputLayout4 = this.mTvOldError;
                                if (textInputLayout4 != null) {
                                    textInputLayout4.setError("");
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("mTvOldError");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mTvOldError");
                                throw null;
                            }
                        }
                        // Runs only when the current password is non-empty. A non-empty new
                        // password equal to the current one gets its own error; in every other
                        // case the new-password error is cleared.
                        if (!(obj2.length() == 0) && Intrinsics.areEqual((Object) obj2, (Object) obj)) {
                            TextInputLayout textInputLayout5 = this.mTvNewError;
                            if (textInputLayout5 != null) {
                                textInputLayout5.setErrorEnabled(true);
                                TextInputLayout textInputLayout6 = this.mTvNewError;
                                if (textInputLayout6 != null) {
                                    textInputLayout6.setError(LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821191));
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("mTvNewError");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mTvNewError");
                                throw null;
                            }
                        } else {
                            TextInputLayout textInputLayout7 = this.mTvNewError;
                            if (textInputLayout7 != null) {
                                textInputLayout7.setErrorEnabled(false);
                                TextInputLayout textInputLayout8 = this.mTvNewError;
                                if (textInputLayout8 != null) {
                                    textInputLayout8.setError("");
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("mTvNewError");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mTvNewError");
                                throw null;
                            }
                        }
                    }
                    // An empty new password clears both the new and repeat errors, overriding
                    // anything set above.
                    if (obj2.length() == 0) {
                        TextInputLayout textInputLayout9 = this.mTvNewError;
                        if (textInputLayout9 != null) {
                            textInputLayout9.setErrorEnabled(false);
                            TextInputLayout textInputLayout10 = this.mTvNewError;
                            if (textInputLayout10 != null) {
                                textInputLayout10.setError("");
                                TextInputLayout textInputLayout11 = this.mTvRepeatError;
                                if (textInputLayout11 != null) {
                                    textInputLayout11.setErrorEnabled(false);
                                    TextInputLayout textInputLayout12 = this.mTvRepeatError;
                                    if (textInputLayout12 != null) {
                                        textInputLayout12.setError("");
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("mTvRepeatError");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("mTvRepeatError");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mTvNewError");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mTvNewError");
                            throw null;
                        }
                    }
                    // The repeat error is shown only when the repeat and new fields are both
                    // non-empty and differ; the inner test checks the inequality again. If the
                    // repeat is empty or equals the new password, the error is cleared. If the
                    // repeat differs but the new field is empty, this step changes nothing, but
                    // the previous step has already cleared it.
                    if (!(obj3.length() == 0) && !Intrinsics.areEqual((Object) obj3, (Object) obj2)) {
                        if (!(obj2.length() == 0) && !Intrinsics.areEqual((Object) obj3, (Object) obj2)) {
                            TextInputLayout textInputLayout13 = this.mTvRepeatError;
                            if (textInputLayout13 != null) {
                                textInputLayout13.setErrorEnabled(true);
                                TextInputLayout textInputLayout14 = this.mTvRepeatError;
                                if (textInputLayout14 != null) {
                                    textInputLayout14.setError(LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821285));
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("mTvRepeatError");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mTvRepeatError");
                                throw null;
                            }
                        }
                    } else {
                        TextInputLayout textInputLayout15 = this.mTvRepeatError;
                        if (textInputLayout15 != null) {
                            textInputLayout15.setErrorEnabled(false);
                            TextInputLayout textInputLayout16 = this.mTvRepeatError;
                            if (textInputLayout16 != null) {
                                textInputLayout16.setError("");
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mTvRepeatError");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mTvRepeatError");
                            throw null;
                        }
                    }
                    // isValid stores only the strength result (length plus letter and digit), not
                    // the whole form. The focus listener reads it to decide whether to hide the
                    // hints.
                    this.isValid = z;
                    if (z) {
                        if (!(obj.length() == 0)) {
                            // Besides the strength rules, success requires all of the following.
                            // The current and new passwords are non-empty and differ, the repeat
                            // equals the new password, and the current password differs from
                            // mOldPass. Example: current "abc", new and repeat "abcdef1", mOldPass
                            // null; every test holds, the new and repeat errors are cleared and
                            // the method returns true.
                            if (!(obj2.length() == 0) && !Intrinsics.areEqual((Object) obj, (Object) obj2) && Intrinsics.areEqual((Object) obj2, (Object) obj3) && !Intrinsics.areEqual((Object) obj, (Object) this.mOldPass)) {
                                TextInputLayout textInputLayout17 = this.mTvNewError;
                                if (textInputLayout17 != null) {
                                    textInputLayout17.setErrorEnabled(false);
                                    TextInputLayout textInputLayout18 = this.mTvNewError;
                                    if (textInputLayout18 != null) {
                                        textInputLayout18.setError("");
                                        TextInputLayout textInputLayout19 = this.mTvRepeatError;
                                        if (textInputLayout19 != null) {
                                            textInputLayout19.setErrorEnabled(false);
                                            TextInputLayout textInputLayout20 = this.mTvRepeatError;
                                            if (textInputLayout20 != null) {
                                                textInputLayout20.setError("");
                                                return true;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("mTvRepeatError");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("mTvRepeatError");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("mTvNewError");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("mTvNewError");
                                throw null;
                            }
                        }
                    }
                    // When the new password is non-empty and fails a strength rule, both hint rows
                    // are forced visible, whatever the focus state.
                    if (!this.isValid && (!(obj2.length() == 0))) {
                        FlexibleTextView flexibleTextView5 = this.mTvCheckChar;
                        if (flexibleTextView5 != null) {
                            flexibleTextView5.setVisibility(View.VISIBLE);
                            FlexibleTextView flexibleTextView6 = this.mTvCheckCombine;
                            if (flexibleTextView6 != null) {
                                flexibleTextView6.setVisibility(View.VISIBLE);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mTvCheckCombine");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mTvCheckChar");
                            throw null;
                        }
                    }
                    // Every path except the success branch returns false. This includes a strong
                    // new password whose repeat differs or whose current password is empty or
                    // equal to mOldPass.
                    return false;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mEdtRepeat");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mEdtNew");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mEdtOld");
        throw null;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns a fresh fragment with no arguments. setPresenter must still be called on it
         * before it resumes.
         */
        public final ProfileChangePasswordFragment newInstance() {
            return new ProfileChangePasswordFragment();
        }
    }
}

/*
 * Acts as the passive view of a ProfileSetupPresenter: listeners wired in onViewCreated send user
 * input to the presenter, which calls back the view methods here to fill fields, toggle check
 * marks, show errors and switch the create-account button. The binding is kept in an
 * AutoClearedValue made in onCreateView. Most view methods skip work when the fragment is inactive
 * or the binding holds no value, but throw if the field was never assigned. setPresenter must run
 * before onResume, onPause or any listener. The birthday picker is shown as a child dialog, and
 * dates observed on an activity-scoped view model are forwarded to the presenter.
 */
package com.solrerio;

import androidx.databinding.DataBindingUtil;
import androidx.core.content.ContextCompat;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.textfield.TextInputLayout;
import com.evlaria.frameworks.buttonservice.R;
import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.buttonservice.log.ILocalFLogger;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.data.SignUpEmailAuth;
import com.portfolio.platform.data.SignUpSocialAuth;
import com.portfolio.platform.data.model.MFUser;
import com.portfolio.platform.enums.Gender;
import com.portfolio.platform.uirenew.onboarding.profilesetup.ProfileSetupPresenter;
import com.portfolio.platform.ui.view.DashBar;
import com.portfolio.platform.uirenew.onboarding.heightweight.OnboardingHeightWeightActivity;
import com.portfolio.platform.view.FlexibleTextInputEditText;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ProfileSetupFragment extends BaseFragment implements ProvidedService {
    /**
     * Holds newInstance, which returns a fresh fragment with no arguments set.
     */
    public static final Companion companion = new Companion(null);
    /**
     * Assigned in onCreateView. A view method reached before then throws
     * UninitializedPropertyAccessException, while a null getValue() is treated as nothing to
     * update.
     */
    public AutoClearedValue<ProfileSetupBinding> binding;
    /**
     * Looked up by tag in the child fragment manager in onViewCreated, so a picker already
     * restored there is reused instead of a second one being created. It is null until then, which
     * makes showBirthDayPicker do nothing.
     */
    public BirthdayFragment birthDayPicker;
    public BirthdayPresenter dataHelper;
    public ProfileSetupPresenter presenter;
    /**
     * Obtained through the host activity's ViewModelProviders, so every component asking that
     * activity for this class gets the same instance and its birthday LiveData.
     */
    public UserBirthDayViewModel userBirthDayViewModel;
    /**
     * Emptied by clearViewCache when the view is destroyed; a null map is tolerated.
     */
    public HashMap viewCache;

    public static final class Companion {
        public Companion() {
        }

        /**
         * The marker is ignored and may be null, as the companion field passes it; this overload
         * only delegates to the no-argument constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final ProfileSetupFragment newInstance() {
            return new ProfileSetupFragment();
        }
    }

    // Returns the injected presenter, failing if it has not been set yet.
    public static final ProfileSetupPresenter requirePresenter(ProfileSetupFragment profileSetupFragment) {
        ProfileSetupPresenter profileSetupPresenter = profileSetupFragment.presenter;
        if (profileSetupPresenter != null) {
            return profileSetupPresenter;
        }
        // throwUninitializedPropertyAccessException always throws, so the throw null below never
        // runs; it only lets the method end without a return value. The same pairing ends the
        // other null checks in this class.
        Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        throw null;
    }

    /**
     * Toggles the first-name check mark between VISIBLE and GONE, so a hidden mark takes no layout
     * space. An inactive fragment ignores the call.
     */
    @Override
    public void setFirstNameIndicatorVisible(boolean visible) {
        ImageView imageView;
        if (isActive()) {
            AutoClearedValue<ProfileSetupBinding> autoClearedValue = this.binding;
            if (autoClearedValue != null) {
                ProfileSetupBinding value = autoClearedValue.getValue();
                // A missing binding value or icon is a quiet no-op.
                if (!(value == null || (imageView = value.ivCheckedFirstName) == null)) {
                    Intrinsics.checkExpressionValueIsNotNull((Object) imageView, "it");
                    imageView.setVisibility(visible ? View.VISIBLE : View.GONE);
                    return;
                }
                return;
            }
            // Reached only when binding was never assigned, meaning the call came before
            // onCreateView.
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }

    /**
     * Same guarded pattern as the first-name indicator, applied to the last-name check mark.
     */
    @Override
    public void setLastNameIndicatorVisible(boolean visible) {
        ImageView imageView;
        if (isActive()) {
            AutoClearedValue<ProfileSetupBinding> autoClearedValue = this.binding;
            if (autoClearedValue != null) {
                ProfileSetupBinding value = autoClearedValue.getValue();
                if (!(value == null || (imageView = value.ivCheckedLastName) == null)) {
                    Intrinsics.checkExpressionValueIsNotNull((Object) imageView, "it");
                    imageView.setVisibility(visible ? View.VISIBLE : View.GONE);
                    return;
                }
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }

    /**
     * Writes the already formatted birthday text. Because the field is then non-empty, the next
     * tap on it goes to showBirthDate in BirthdayClickListener rather than showDefaultBirthday.
     */
    @Override
    public void setBirthdate(String birthdate) {
        EditText editText;
        // A null argument throws here, before the activity check, even when the fragment is
        // inactive.
        Intrinsics.checkParameterIsNotNull(birthdate, "birthdate");
        if (isActive()) {
            AutoClearedValue<ProfileSetupBinding> autoClearedValue = this.binding;
            if (autoClearedValue != null) {
                ProfileSetupBinding value = autoClearedValue.getValue();
                if (!(value == null || (editText = value.etBirthday) == null)) {
                    editText.setText(birthdate);
                    return;
                }
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }

    /**
     * Clears enabled, clickable and focusable together so the button ignores both taps and
     * keyboard focus, then swaps its visual style; enableCreateAccountButton reverses all four
     * steps.
     */
    @Override
    public void disableCreateAccountButton() {
        if (isActive()) {
            AutoClearedValue<ProfileSetupBinding> autoClearedValue = this.binding;
            if (autoClearedValue != null) {
                ProfileSetupBinding value = autoClearedValue.getValue();
                if (value != null) {
                    Button button = value.fbCreateAccount;
                    Intrinsics.checkExpressionValueIsNotNull((Object) button, "it.fbCreateAccount");
                    button.setEnabled(false);
                    Button button2 = value.fbCreateAccount;
                    Intrinsics.checkExpressionValueIsNotNull((Object) button2, "it.fbCreateAccount");
                    button2.setClickable(false);
                    Button button3 = value.fbCreateAccount;
                    Intrinsics.checkExpressionValueIsNotNull((Object) button3, "it.fbCreateAccount");
                    button3.setFocusable(false);
                    value.fbCreateAccount.applyStyleForState("flexible_button_disabled");
                    return;
                }
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }

    /**
     * Called from onDestroyView; it empties the map but keeps the map itself.
     */
    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * The bundle becomes the picker's arguments before show. The dialog is added under the child
     * fragment manager with the same tag that onViewCreated searches, which is how a recreated
     * view finds the existing picker. Unlike most view methods, this one does not check isActive.
     */
    @Override
    public void showBirthDayPicker(Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(bundle, "data");
        BirthdayFragment birthdayFragment = this.birthDayPicker;
        if (birthdayFragment != null) {
            birthdayFragment.setArguments(bundle);
        }
        BirthdayFragment birthdayFragment2 = this.birthDayPicker;
        if (birthdayFragment2 != null) {
            FragmentManager childFragmentManager = getChildFragmentManager();
            Intrinsics.checkExpressionValueIsNotNull((Object) childFragmentManager, "childFragmentManager");
            birthdayFragment2.show(childFragmentManager, BirthdayFragment.Companion.getTag());
        }
    }

    @Override
    public void setTermsOfService(Spanned spanned) {
        Intrinsics.checkParameterIsNotNull(spanned, "message");
        if (isActive()) {
            AutoClearedValue<ProfileSetupBinding> autoClearedValue = this.binding;
            if (autoClearedValue != null) {
                ProfileSetupBinding value = autoClearedValue.getValue();
                if (value != null) {
                    TextView textView = value.ftvTermsService;
                    Intrinsics.checkExpressionValueIsNotNull((Object) textView, "it.ftvTermsService");
                    textView.setText(spanned);
                    return;
                }
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }

    /**
     * Makes a prefilled field look and act locked: the view is disabled and made unclickable, and
     * its text color and background are swapped. showUserInfo uses it for each field filled from
     * the stored user.
     */
    public final void applyDisabledStyle(TextView textView) {
        // Both resources are fetched through the application instance, not the fragment's own
        // context.
        Drawable background = ContextCompat.getDrawable(PortfolioApp.Companion.getInstance(), 2131230841);
        textView.setTextColor(ContextCompat.getColor(PortfolioApp.Companion.getInstance(), 2131099702));
        textView.setEnabled(false);
        textView.setClickable(false);
        textView.setBackground(background);
    }

    /**
     * Must be called before onResume, onPause or any wired listener fires, because each of them
     * reads the presenter and throws while it is still unset.
     */
    @Override
    public void setPresenter(ProfileSetupPresenter profileSetupPresenter) {
        Intrinsics.checkParameterIsNotNull(profileSetupPresenter, "presenter");
        this.presenter = profileSetupPresenter;
    }

    /**
     * Prepares the screen for social sign-up: it relabels the create button, copies first and last
     * name from the auth data and shows the email input. If onViewCreated has already added the
     * text watchers, the name setText calls also reach the presenter through them.
     */
    @Override
    public void showSocialProfile(SignUpSocialAuth signUpSocialAuth) {
        Intrinsics.checkParameterIsNotNull(signUpSocialAuth, "auth");
        if (isActive()) {
            AutoClearedValue<ProfileSetupBinding> autoClearedValue = this.binding;
            if (autoClearedValue != null) {
                ProfileSetupBinding value = autoClearedValue.getValue();
                if (value != null) {
                    Button button = value.fbCreateAccount;
                    Intrinsics.checkExpressionValueIsNotNull((Object) button, "it.fbCreateAccount");
                    button.setText(LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821167));
                    EditText editText2 = value.etFirstName;
                    editText2.setText(signUpSocialAuth.getFirstName());
                    EditText editText3 = value.etLastName;
                    editText3.setText(signUpSocialAuth.getLastName());
                    LinearLayout linearLayout = value.inputEmail;
                    Intrinsics.checkExpressionValueIsNotNull((Object) linearLayout, "it.inputEmail");
                    linearLayout.setVisibility(View.VISIBLE);
                    // When the provider supplied an email, it is filled in and made uneditable by
                    // removing the key listener. The container is made unfocusable but explicitly
                    // left enabled. An empty email leaves the field open for typing.
                    if (!TextUtils.isEmpty(signUpSocialAuth.getEmail())) {
                        EditText editText4 = value.etEmail;
                        editText4.setText(signUpSocialAuth.getEmail());
                        EditText editText5 = value.etEmail;
                        Intrinsics.checkExpressionValueIsNotNull((Object) editText5, "it.etEmail");
                        editText5.setKeyListener(null);
                        LinearLayout linearLayout2 = value.inputEmail;
                        Intrinsics.checkExpressionValueIsNotNull((Object) linearLayout2, "it.inputEmail");
                        linearLayout2.setFocusable(false);
                        LinearLayout linearLayout3 = value.inputEmail;
                        Intrinsics.checkExpressionValueIsNotNull((Object) linearLayout3, "it.inputEmail");
                        linearLayout3.setEnabled(true);
                    }
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
        }
    }

    /**
     * Resets all three gender buttons to the unselected color, background and secondary style,
     * then gives only the matching one the selected look. A change from FEMALE to MALE therefore
     * leaves no stale highlight. A value not matched by the switch leaves all three buttons
     * unselected.
     */
    @Override
    public void updateGenderButtons(Gender gender) {
        Intrinsics.checkParameterIsNotNull(gender, "gender");
        if (isActive()) {
            AutoClearedValue<ProfileSetupBinding> autoClearedValue = this.binding;
            if (autoClearedValue != null) {
                ProfileSetupBinding value = autoClearedValue.getValue();
                if (value != null) {
                    PortfolioApp app = PortfolioApp.Companion.getInstance();
                    // Colors and drawables are read once per call and shared by all three buttons.
                    int defaultTextColor = ContextCompat.getColor(app, R.color.activeColorPrimary);
                    int selectedTextColor = ContextCompat.getColor(app, 2131100340);
                    Drawable defaultBackground = ContextCompat.getDrawable(app, 2131230841);
                    Drawable selectedBackground = ContextCompat.getDrawable(app, 2131230833);
                    value.fbOther.setTextColor(defaultTextColor);
                    value.fbFemale.setTextColor(defaultTextColor);
                    value.fbMale.setTextColor(defaultTextColor);
                    Button button4 = value.fbOther;
                    Intrinsics.checkExpressionValueIsNotNull((Object) button4, "it.fbOther");
                    button4.setBackground(defaultBackground);
                    Button button5 = value.fbFemale;
                    Intrinsics.checkExpressionValueIsNotNull((Object) button5, "it.fbFemale");
                    button5.setBackground(defaultBackground);
                    Button button6 = value.fbMale;
                    Intrinsics.checkExpressionValueIsNotNull((Object) button6, "it.fbMale");
                    button6.setBackground(defaultBackground);
                    value.fbMale.applyStyleForState("flexible_button_secondary");
                    value.fbFemale.applyStyleForState("flexible_button_secondary");
                    value.fbOther.applyStyleForState("flexible_button_secondary");
                    switch (gender) {
                        case MALE:
                            value.fbMale.setTextColor(selectedTextColor);
                            Button button11 = value.fbMale;
                            Intrinsics.checkExpressionValueIsNotNull((Object) button11, "it.fbMale");
                            button11.setBackground(selectedBackground);
                            value.fbMale.applyStyleForState("flexible_button_primary");
                            break;
                        case FEMALE:
                            value.fbFemale.setTextColor(selectedTextColor);
                            Button button13 = value.fbFemale;
                            Intrinsics.checkExpressionValueIsNotNull((Object) button13, "it.fbFemale");
                            button13.setBackground(selectedBackground);
                            value.fbFemale.applyStyleForState("flexible_button_primary");
                            break;
                        case OTHER:
                            value.fbOther.setTextColor(selectedTextColor);
                            Button button15 = value.fbOther;
                            Intrinsics.checkExpressionValueIsNotNull((Object) button15, "it.fbOther");
                            button15.setBackground(selectedBackground);
                            value.fbOther.applyStyleForState("flexible_button_primary");
                            break;
                        default:
                            break;
                    }
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
        }
    }

    /**
     * hasError turns the layout's error area on or off, while errorMessage is written whatever
     * hasError is.
     */
    @Override
    public void showEmailError(boolean isValid, boolean hasError, String errorMessage) {
        Intrinsics.checkParameterIsNotNull(errorMessage, "errorMessage");
        if (isActive()) {
            AutoClearedValue<ProfileSetupBinding> autoClearedValue = this.binding;
            if (autoClearedValue != null) {
                ProfileSetupBinding value = autoClearedValue.getValue();
                if (value != null) {
                    TextInputLayout textInputLayout = value.inputEmail;
                    Intrinsics.checkExpressionValueIsNotNull((Object) textInputLayout, "it.inputEmail");
                    textInputLayout.setErrorEnabled(hasError);
                    TextInputLayout textInputLayout2 = value.inputEmail;
                    Intrinsics.checkExpressionValueIsNotNull((Object) textInputLayout2, "it.inputEmail");
                    textInputLayout2.setError(errorMessage);
                    ImageView imageView2 = value.ivCheckedEmail;
                    Intrinsics.checkExpressionValueIsNotNull((Object) imageView2, "it.ivCheckedEmail");
                    // 8 and 0 are the values of View.GONE and View.VISIBLE. The check mark shows
                    // only when isValid is true and the email input is visible. In the email-auth
                    // flow the input is hidden, so a valid email still shows no mark.
                    int visibility = 8;
                    if (isValid) {
                        LinearLayout linearLayout = value.inputEmail;
                        Intrinsics.checkExpressionValueIsNotNull((Object) linearLayout, "it.inputEmail");
                        if (linearLayout.getVisibility() == View.VISIBLE) {
                            visibility = 0;
                        }
                    }
                    imageView2.setVisibility(visibility);
                    return;
                }
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }

    /**
     * Fills the screen from an existing user: the button is disabled and relabeled, the gender
     * buttons are set, and each non-blank name and email field is filled and locked with
     * applyDisabledStyle. A stored birthday only locks its field and is sent to the presenter; the
     * field text is not written here.
     */
    @Override
    public void showUserInfo(MFUser mFUser) {
        Intrinsics.checkParameterIsNotNull(mFUser, "user");
        if (isActive()) {
            // Runs first, so the button stays disabled until something later calls
            // enableCreateAccountButton.
            disableCreateAccountButton();
            AutoClearedValue<ProfileSetupBinding> autoClearedValue = this.binding;
            if (autoClearedValue != null) {
                ProfileSetupBinding value = autoClearedValue.getValue();
                if (value != null) {
                    Button button = value.fbCreateAccount;
                    Intrinsics.checkExpressionValueIsNotNull((Object) button, "it.fbCreateAccount");
                    button.setText(LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821153));
                    // fromString's result must be non-null, otherwise the check below throws.
                    Gender gender = Gender.Companion.fromString(mFUser.getGender());
                    Intrinsics.checkExpressionValueIsNotNull((Object) gender, "user.gender");
                    updateGenderButtons(gender);
                    String email = mFUser.getEmail();
                    // The email may be null or blank, in which case its field stays editable.
                    // First and last name, by contrast, must be non-null or the checks below
                    // throw.
                    if (!(email == null || StringsKt.isBlank(email))) {
                        value.etEmail.setText(mFUser.getEmail());
                        FlexibleTextInputEditText flexibleTextInputEditText4 = value.etEmail;
                        Intrinsics.checkExpressionValueIsNotNull((Object) flexibleTextInputEditText4, "it.etEmail");
                        applyDisabledStyle(flexibleTextInputEditText4);
                    }
                    String firstName = mFUser.getFirstName();
                    Intrinsics.checkExpressionValueIsNotNull((Object) firstName, "user.firstName");
                    if (!StringsKt.isBlank(firstName)) {
                        value.etFirstName.setText(mFUser.getFirstName());
                        FlexibleTextInputEditText flexibleTextInputEditText5 = value.etFirstName;
                        Intrinsics.checkExpressionValueIsNotNull((Object) flexibleTextInputEditText5, "it.etFirstName");
                        applyDisabledStyle(flexibleTextInputEditText5);
                    }
                    String lastName = mFUser.getLastName();
                    Intrinsics.checkExpressionValueIsNotNull((Object) lastName, "user.lastName");
                    if (!StringsKt.isBlank(lastName)) {
                        value.etLastName.setText(mFUser.getLastName());
                        FlexibleTextInputEditText flexibleTextInputEditText6 = value.etLastName;
                        Intrinsics.checkExpressionValueIsNotNull((Object) flexibleTextInputEditText6, "it.etLastName");
                        applyDisabledStyle(flexibleTextInputEditText6);
                    }
                    String birthday = mFUser.getBirthday();
                    // Without a birthday the method returns here, so the presenter is told nothing
                    // and the birthday field stays unlocked.
                    if (birthday == null || StringsKt.isBlank(birthday)) {
                        return;
                    }
                    FlexibleTextInputEditText flexibleTextInputEditText7 = value.etBirthday;
                    Intrinsics.checkExpressionValueIsNotNull((Object) flexibleTextInputEditText7, "it.etBirthday");
                    applyDisabledStyle(flexibleTextInputEditText7);
                    Date date;
                    try {
                        // A null format here throws inside the try and is caught like a parse
                        // error, so the fallback date is used in that case as well.
                        Object format = DateHelper.LOCAL_DATE_FORMAT.get();
                        if (format == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        date = ((SimpleDateFormat) format).parse(mFUser.getBirthday());
                    } catch (Exception e) {
                        // Fall back to the current date when the stored birthday cannot be parsed
                        ILocalFLogger local = FLogger.INSTANCE.getLocal();
                        local.e("ProfileSetupFragment", "toOffsetDateTime - e=" + e);
                        date = new Date();
                    }
                    // The presenter's own calendar is set to the date and passed back with it, the
                    // same path the view model observer in onViewCreated uses. For a stored date
                    // that parses, the presenter receives that day; otherwise it receives the
                    // current time.
                    ProfileSetupPresenter profileSetupPresenter = this.presenter;
                    if (profileSetupPresenter != null) {
                        Calendar calendar = profileSetupPresenter.getBirthdayCalendar();
                        calendar.setTime(date);
                        ProfileSetupPresenter profileSetupPresenter2 = this.presenter;
                        if (profileSetupPresenter2 != null) {
                            profileSetupPresenter2.onBirthDayChanged(date, calendar);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
                        throw null;
                    }
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
        }
    }

    /**
     * Fixed tag, the same string used as the log tag in showUserInfo.
     */
    @Override
    public String getFragmentTag() {
        return "ProfileSetupFragment";
    }

    /**
     * Closes the progress dialog that showBirthdayLoading opened, but only while the fragment is
     * active.
     */
    @Override
    public void hideLoading() {
        if (isActive()) {
            super.hideProgressDialog();
        }
    }

    /**
     * Starts the height and weight onboarding screen from the host activity. Nothing happens when
     * the fragment is inactive or no activity is attached, and this fragment's activity is not
     * finished here.
     */
    @Override
    public void navigateToHeightWeight() {
        if (isActive()) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                OnboardingHeightWeightActivity.Companion companion2 = OnboardingHeightWeightActivity.Companion;
                Intrinsics.checkExpressionValueIsNotNull((Object) activity, "it");
                companion2.start(activity);
            }
        }
    }

    /**
     * Always returns false; this fragment does no back-press handling of its own.
     */
    @Override
    public boolean onActivityBackPressed() {
        return false;
    }

    /**
     * message is written whatever isValid is. isValid alone decides both whether the layout's
     * error area is enabled and whether the birthday check mark is VISIBLE or GONE.
     */
    @Override
    public void showBirthdayError(boolean isValid, String message) {
        Intrinsics.checkParameterIsNotNull(message, "message");
        if (isActive()) {
            AutoClearedValue<ProfileSetupBinding> autoClearedValue = this.binding;
            if (autoClearedValue != null) {
                ProfileSetupBinding value = autoClearedValue.getValue();
                if (value != null) {
                    TextInputLayout textInputLayout = value.inputBirthday;
                    Intrinsics.checkExpressionValueIsNotNull((Object) textInputLayout, "it.inputBirthday");
                    textInputLayout.setErrorEnabled(isValid);
                    TextInputLayout textInputLayout2 = value.inputBirthday;
                    Intrinsics.checkExpressionValueIsNotNull((Object) textInputLayout2, "it.inputBirthday");
                    textInputLayout2.setError(message);
                    ImageView imageView = value.ivCheckedBirthday;
                    Intrinsics.checkExpressionValueIsNotNull((Object) imageView, "it.ivCheckedBirthday");
                    imageView.setVisibility(isValid ? View.VISIBLE : View.GONE);
                    return;
                }
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }

    /**
     * Shows the base class progress dialog with a localized please-wait text; hideLoading
     * dismisses it.
     */
    @Override
    public void showBirthdayLoading() {
        if (isActive()) {
            String message = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821163);
            Intrinsics.checkExpressionValueIsNotNull((Object) message, "LanguageHelper.getString\u2026edTerms_Text__PleaseWait)");
            super.showProgressDialog(message);
        }
    }

    /**
     * Prepares the screen for email sign-up: it relabels the button with the same text as the
     * social flow and hides the email input and its check mark, so showEmailError never shows the
     * mark in this flow. A non-empty email is still written into the hidden field and locked
     * against typing.
     */
    @Override
    public void showEmailAuth(SignUpEmailAuth signUpEmailAuth) {
        Intrinsics.checkParameterIsNotNull(signUpEmailAuth, "auth");
        if (isActive()) {
            AutoClearedValue<ProfileSetupBinding> autoClearedValue = this.binding;
            if (autoClearedValue != null) {
                ProfileSetupBinding value = autoClearedValue.getValue();
                if (value != null) {
                    Button button = value.fbCreateAccount;
                    Intrinsics.checkExpressionValueIsNotNull((Object) button, "it.fbCreateAccount");
                    button.setText(LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821167));
                    LinearLayout linearLayout = value.inputEmail;
                    Intrinsics.checkExpressionValueIsNotNull((Object) linearLayout, "it.inputEmail");
                    linearLayout.setVisibility(View.GONE);
                    ImageView imageView = value.ivCheckedEmail;
                    Intrinsics.checkExpressionValueIsNotNull((Object) imageView, "it.ivCheckedEmail");
                    imageView.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(signUpEmailAuth.getEmail())) {
                        EditText editText = value.etEmail;
                        editText.setText(signUpEmailAuth.getEmail());
                        EditText editText2 = value.etEmail;
                        Intrinsics.checkExpressionValueIsNotNull((Object) editText2, "it.etEmail");
                        editText2.setKeyListener(null);
                        LinearLayout linearLayout2 = value.inputEmail;
                        Intrinsics.checkExpressionValueIsNotNull((Object) linearLayout2, "it.inputEmail");
                        linearLayout2.setFocusable(false);
                        LinearLayout linearLayout3 = value.inputEmail;
                        Intrinsics.checkExpressionValueIsNotNull((Object) linearLayout3, "it.inputEmail");
                        linearLayout3.setEnabled(true);
                    }
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
        }
    }

    /**
     * Mirror of disableCreateAccountButton: restores enabled, clickable and focusable, then
     * applies the primary style.
     */
    @Override
    public void enableCreateAccountButton() {
        if (isActive()) {
            AutoClearedValue<ProfileSetupBinding> autoClearedValue = this.binding;
            if (autoClearedValue != null) {
                ProfileSetupBinding value = autoClearedValue.getValue();
                if (value != null) {
                    Button button2 = value.fbCreateAccount;
                    Intrinsics.checkExpressionValueIsNotNull((Object) button2, "it.fbCreateAccount");
                    button2.setEnabled(true);
                    Button button3 = value.fbCreateAccount;
                    Intrinsics.checkExpressionValueIsNotNull((Object) button3, "it.fbCreateAccount");
                    button3.setClickable(true);
                    Button button4 = value.fbCreateAccount;
                    Intrinsics.checkExpressionValueIsNotNull((Object) button4, "it.fbCreateAccount");
                    button4.setFocusable(true);
                    value.fbCreateAccount.applyStyleForState("flexible_button_primary");
                    return;
                }
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }

    /**
     * Runs a 500 ms compact animation on the progress bar. Unlike most view methods it does not
     * check isActive, and a missing progress bar or binding value is skipped silently.
     */
    @Override
    public void animateProgressBar() {
        AutoClearedValue<ProfileSetupBinding> autoClearedValue = this.binding;
        if (autoClearedValue != null) {
            ProfileSetupBinding value = autoClearedValue.getValue();
            if (value != null) {
                DashBar dashBar = value.progressBar;
                if (dashBar != null) {
                    DashBarAnimator.Companion companion2 = DashBarAnimator.Companion;
                    Intrinsics.checkExpressionValueIsNotNull((Object) dashBar, "this");
                    companion2.animateCompact(dashBar, 500L);
                }
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    /**
     * Hands the code and message to DialogUtils with this fragment's child fragment manager, so
     * the dialog belongs to this fragment rather than to the activity.
     */
    @Override
    public void showErrorDialog(int errorCode, String errorMessage) {
        Intrinsics.checkParameterIsNotNull(errorMessage, "errorMessage");
        if (isActive()) {
            DialogUtils cropErrorDialog = DialogUtils.INSTANCE;
            FragmentManager childFragmentManager = getChildFragmentManager();
            Intrinsics.checkExpressionValueIsNotNull((Object) childFragmentManager, "childFragmentManager");
            cropErrorDialog.showErrorForResponseCode(errorCode, errorMessage, childFragmentManager);
        }
    }

    /**
     * Inflates the layout through DataBindingUtil with attachToRoot false, leaving the fragment
     * machinery to add the root to the container, and wraps the binding in an AutoClearedValue
     * owned by this fragment. A null value right after creation throws, so onViewCreated starts
     * with a binding present.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        super.onCreateView(layoutInflater, viewGroup, bundle);
        this.binding = new AutoClearedValue<>(this, (ProfileSetupBinding) DataBindingUtil.inflate(layoutInflater, 2131558578, viewGroup, false, getDataBindingComponent()));
        AutoClearedValue<ProfileSetupBinding> autoClearedValue = this.binding;
        if (autoClearedValue != null) {
            ProfileSetupBinding value = autoClearedValue.getValue();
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

    /**
     * Empties the view cache after the base class has torn down the view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    /**
     * Stops the presenter, then the tracer with an empty name; a missing tracer is skipped. If no
     * presenter was set, this throws after super.onPause has already run.
     */
    @Override
    public void onPause() {
        super.onPause();
        ProfileSetupPresenter profileSetupPresenter = this.presenter;
        if (profileSetupPresenter != null) {
            profileSetupPresenter.stop();
            Tracer tracer = getTracer();
            if (tracer != null) {
                tracer.stop("");
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        throw null;
    }

    /**
     * Counterpart of onPause: it starts the presenter first, then the tracer if one exists, and
     * throws when no presenter has been set.
     */
    @Override
    public void onResume() {
        super.onResume();
        ProfileSetupPresenter profileSetupPresenter = this.presenter;
        if (profileSetupPresenter != null) {
            profileSetupPresenter.start();
            Tracer tracer = getTracer();
            if (tracer != null) {
                tracer.start();
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        throw null;
    }

    /**
     * Wires the screen in a fixed order: the activity-scoped view model, the birthday picker and
     * its presenter, the birthday observer, then text watchers, click and checkbox listeners, and
     * finally the tracer. A missing activity throws a NullPointerException. A null binding value
     * skips all view wiring but still initializes the tracer.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Scoped to the activity, not this fragment, so the same view model survives this
            // fragment's view being recreated and is shared with others in that activity.
            ViewModel viewModel = ViewModelProviders.of(activity).get(UserBirthDayViewModel.class);
            Intrinsics.checkExpressionValueIsNotNull((Object) viewModel, "ViewModelProviders.of(ac\u2026DayViewModel::class.java)");
            this.userBirthDayViewModel = (UserBirthDayViewModel) viewModel;
            // A picker restored by the child fragment manager after recreation is found by its tag
            // and reused; a new one is made only when none is found.
            BirthdayFragment birthdayFragment = (BirthdayFragment) getChildFragmentManager().findFragmentByTag(BirthdayFragment.Companion.getTag());
            this.birthDayPicker = birthdayFragment;
            if (birthdayFragment == null) {
                this.birthDayPicker = BirthdayFragment.Companion.newInstance();
            }
            BirthdayFragment birthdayFragment2 = this.birthDayPicker;
            if (birthdayFragment2 != null) {
                // The picker's presenter needs the picker, so the lookup above must come first. It is
                // built for the picker, started (which hands it to the picker) and kept here.
                BirthdayPresenter birthdayPresenter = BirthdayPresenterFactory.create(birthdayFragment2);
                new TaskMembersInjector().injectMembers(birthdayPresenter);
                ProfileSetupFragmentMembersInjector.injectPresenter(this, birthdayPresenter);
                UserBirthDayViewModel userBirthDayViewModel2 = this.userBirthDayViewModel;
                if (userBirthDayViewModel2 != null) {
                    // The observer is bound to this fragment's lifecycle. A null date is ignored;
                    // any other date sets the presenter's calendar and calls onBirthDayChanged,
                    // the same step showUserInfo takes for a stored birthday.
                    userBirthDayViewModel2.getBirthday().observe(this, new Observer<Date>() {
                        @Override
                        public final void onChanged(Date date) {
                            if (date != null) {
                                Calendar calendar = ProfileSetupFragment.requirePresenter(ProfileSetupFragment.this).getBirthdayCalendar();
                                calendar.setTime(date);
                                ProfileSetupFragment.requirePresenter(ProfileSetupFragment.this).onBirthDayChanged(date, calendar);
                            }
                        }
                    });
                    AutoClearedValue<ProfileSetupBinding> autoClearedValue = this.binding;
                    if (autoClearedValue != null) {
                        ProfileSetupBinding value = autoClearedValue.getValue();
                        if (value != null) {
                            // Each watcher forwards the full current text on every change. That
                            // includes setText calls made later by showUserInfo, showSocialProfile
                            // or showEmailAuth, so those prefills also reach the presenter.
                            value.etEmail.addTextChangedListener(new TextWatcher() {
                                public void afterTextChanged(Editable editable) {
                                }

                                public void beforeTextChanged(CharSequence text, int start, int count, int after) {
                                }

                                public void onTextChanged(CharSequence text, int start, int before, int count) {
                                    // String.valueOf keeps a null CharSequence from throwing,
                                    // turning it into the text "null".
                                    ProfileSetupFragment.requirePresenter(ProfileSetupFragment.this).setEmail(String.valueOf(text));
                                }
                            });
                            value.etFirstName.addTextChangedListener(new TextWatcher() {
                                public void afterTextChanged(Editable editable) {
                                }

                                public void beforeTextChanged(CharSequence text, int start, int count, int after) {
                                }

                                public void onTextChanged(CharSequence text, int start, int before, int count) {
                                    ProfileSetupFragment.requirePresenter(ProfileSetupFragment.this).setFirstName(String.valueOf(text));
                                }
                            });
                            value.etLastName.addTextChangedListener(new TextWatcher() {
                                public void afterTextChanged(Editable editable) {
                                }

                                public void beforeTextChanged(CharSequence text, int start, int count, int after) {
                                }

                                public void onTextChanged(CharSequence text, int start, int before, int count) {
                                    ProfileSetupFragment.requirePresenter(ProfileSetupFragment.this).setLastName(String.valueOf(text));
                                }
                            });
                            // The back arrow finishes the whole host activity instead of popping a
                            // back stack entry.
                            value.ivBack.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public final void onClick(View clickedView) {
                                    Activity hostActivity = ProfileSetupFragment.this.getActivity();
                                    if (hostActivity != null) {
                                        hostActivity.finish();
                                    }
                                }
                            });
                            // BirthdayClickListener keeps this binding and fragment and uses the
                            // field's text to choose between the default and the existing
                            // birthday.
                            value.etBirthday.setOnClickListener(new BirthdayClickListener(value, this));
                            value.fbMale.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public final void onClick(View clickedView) {
                                    ProfileSetupFragment.requirePresenter(ProfileSetupFragment.this).setGender(Gender.MALE);
                                }
                            });
                            value.fbFemale.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public final void onClick(View clickedView) {
                                    ProfileSetupFragment.requirePresenter(ProfileSetupFragment.this).setGender(Gender.FEMALE);
                                }
                            });
                            value.fbOther.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public final void onClick(View clickedView) {
                                    ProfileSetupFragment.requirePresenter(ProfileSetupFragment.this).setGender(Gender.OTHER);
                                }
                            });
                            // Each checkbox reports its new state straight to the presenter; the
                            // privacy policy box drives setDiagnosticEnabled.
                            value.cbTermsService.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                @Override
                                public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
                                    ProfileSetupFragment.requirePresenter(ProfileSetupFragment.this).setTermsAccepted(isChecked);
                                }
                            });
                            value.cbPrivacyPolicy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                @Override
                                public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
                                    ProfileSetupFragment.requirePresenter(ProfileSetupFragment.this).setDiagnosticEnabled(isChecked);
                                }
                            });
                            // The click passes no field values; the presenter has received them
                            // through the watchers and listeners above.
                            value.fbCreateAccount.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public final void onClick(View clickedView) {
                                    ProfileSetupFragment.requirePresenter(ProfileSetupFragment.this).createAccount();
                                }
                            });
                            TextView textView = value.ftvTermsService;
                            Intrinsics.checkExpressionValueIsNotNull((Object) textView, "binding.ftvTermsService");
                            // Needed for the clickable spans passed to setTermsOfService to react
                            // to taps.
                            textView.setMovementMethod(new LinkMovementMethod());
                        }
                        // Runs even when the binding value was null and no listeners were wired.
                        super.initTracer("profile_setup_view");
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mUserBirthDayViewModel");
                throw null;
            }
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.throwNpe();
        throw null;
    }
}

/*
 * Declares what the profile setup presenter can make its screen do: name indicators, birthdate and
 * its picker, the create-account button, prefilled social or email sign-up data, errors, loading
 * and navigation onward. It adds nothing to ActiveSink but these calls, so the implementing view
 * decides how each is shown.
 */
package com.solrerio;

import android.os.Bundle;
import android.text.Spanned;

import com.portfolio.platform.data.SignUpEmailAuth;
import com.portfolio.platform.data.SignUpSocialAuth;
import com.portfolio.platform.data.model.MFUser;
import com.portfolio.platform.enums.Gender;
import com.portfolio.platform.uirenew.onboarding.profilesetup.ProfileSetupPresenter;

/**
 * View of the profile setup screen (ProfileSetupFragment): what its presenter shows and asks
 * through it.
 */
public interface ProvidedService extends ActiveSink<ProfileSetupPresenter> {
    void setFirstNameIndicatorVisible(boolean visible);

    void setLastNameIndicatorVisible(boolean visible);

    void setBirthdate(String birthdate);

    /**
     * Disabling and enabling are separate calls, so the presenter has to issue the matching one
     * each time validity changes.
     */
    void disableCreateAccountButton();

    void enableCreateAccountButton();

    void showBirthDayPicker(Bundle bundle);

    void setTermsOfService(Spanned spanned);

    void showSocialProfile(SignUpSocialAuth signUpSocialAuth);

    void showEmailAuth(SignUpEmailAuth signUpEmailAuth);

    void updateGenderButtons(Gender gender);

    void showEmailError(boolean isValid, boolean hasError, String errorMessage);

    void showUserInfo(MFUser mFUser);

    void showBirthdayError(boolean isValid, String message);

    /**
     * hideLoading takes no argument and is the only call here that ends the loading started by
     * showBirthdayLoading.
     */
    void showBirthdayLoading();

    void hideLoading();

    void navigateToHeightWeight();

    void animateProgressBar();

    void showErrorDialog(int errorCode, String errorMessage);
}

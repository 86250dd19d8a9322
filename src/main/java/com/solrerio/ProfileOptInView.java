package com.solrerio;

import com.portfolio.platform.uirenew.home.profile.opt.ProfileOptInPresenter;

/**
 * View of the screen that ProfileOptInFragment shows: what its presenter shows and asks through it.
 */
public interface ProfileOptInView extends ActiveSink<ProfileOptInPresenter> {
    void setAnonymousSwitchChecked(boolean checked);
    void hideLoading();
    void finishScreen();
    void setSwitchChecked(boolean checked);
    void showError(int errorCode, String message);
}

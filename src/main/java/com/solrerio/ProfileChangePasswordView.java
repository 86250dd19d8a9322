package com.solrerio;

/**
 * View of the screen that ProfileChangePasswordFragment shows: what its presenter shows and asks through it.
 */
public interface ProfileChangePasswordView extends ActiveSink<ProfileChangePasswordPresenter> {
    void onPasswordChanged();
    void hideDialog();
    void hideLoading();
    void prepareSave();
    void showLoading();
    void showError(int i, String str);
}

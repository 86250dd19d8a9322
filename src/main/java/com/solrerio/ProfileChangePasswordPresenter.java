package com.solrerio;

/**
 * What the change password screen (ProfileChangePasswordFragment) asks of its presenter.
 */
public abstract class ProfileChangePasswordPresenter extends BasePresenter {
    public abstract void changePassword(String oldPassword, String newPassword);
}

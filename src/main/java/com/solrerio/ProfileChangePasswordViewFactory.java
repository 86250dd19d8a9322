package com.solrerio;

/**
 * Provides the change password screen's view from its module.
 */
public final class ProfileChangePasswordViewFactory {
    public static ProfileChangePasswordView provideView(ProfileChangePasswordModule module) {
        return module.getView();
    }
}

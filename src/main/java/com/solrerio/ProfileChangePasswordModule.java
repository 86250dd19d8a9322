package com.solrerio;

import kotlin.jvm.internal.Intrinsics;

/**
 * Module of the change password screen: hands its view (ProfileChangePasswordFragment) to the
 * presenter; null is rejected at construction.
 */
public final class ProfileChangePasswordModule {
    public final ProfileChangePasswordView view;

    public ProfileChangePasswordModule(ProfileChangePasswordView view) {
        Intrinsics.checkParameterIsNotNull(view, "mView");
        this.view = view;
    }

    public final ProfileChangePasswordView getView() {
        return this.view;
    }
}

/*
 * Holds a non-null ProfileGoalEditView given at construction and returns that same instance from
 * getView.
 */
package com.solrerio;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileGoalEditModule {
    public final ProfileGoalEditView view;

    public ProfileGoalEditModule(ProfileGoalEditView profileGoalEditView) {
        Intrinsics.checkParameterIsNotNull(profileGoalEditView, "mView");
        this.view = profileGoalEditView;
    }

    public final ProfileGoalEditView getView() {
        return this.view;
    }
}

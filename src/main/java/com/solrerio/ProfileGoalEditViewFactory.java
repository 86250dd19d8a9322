/*
 * Hands the module's view to the Dagger graph, throwing with the given message when getView
 * returns null instead of passing null on.
 */
package com.solrerio;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileGoalEditViewFactory {
    public static ProfileGoalEditView provideNonNull(ProfileGoalEditModule viewWrapper3) {
        ProfileGoalEditView view = viewWrapper3.getView();
        Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
        return view;
    }
}

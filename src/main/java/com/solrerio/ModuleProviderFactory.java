/*
 * Pulls the SignUpView from an ActivityModule and fails through Dagger's Preconditions if the
 * module returns null.
 */
package com.solrerio;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModuleProviderFactory {
    public static SignUpView provideFromModule(ActivityModule activityModule) {
        SignUpView view = activityModule.provideView();
        Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
        return view;
    }
}

/*
 * Returns the SplashView taken from a ViewContainer, and throws a NullPointerException when it is
 * null, because the provider must not return null.
 */
package com.solrerio;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SplashViewFactory {
    public static SplashView provideNonNull(ViewContainer viewContainer) {
        SplashView view = viewContainer.getView();
        Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
        return view;
    }
}

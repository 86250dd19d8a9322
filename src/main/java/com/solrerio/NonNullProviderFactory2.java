package com.solrerio;

import dagger.internal.Factory;

public final class NonNullProviderFactory2 {
    /**
     * Looks the view up on every call and returns it unchanged.
     */
    public static MvpView provideNonNull(ViewContainer viewContainer) {
        MvpView view = viewContainer.getView();
        li4.a(view, "Cannot return null from a non-@Nullable @Provides method");
        return view;
    }
}

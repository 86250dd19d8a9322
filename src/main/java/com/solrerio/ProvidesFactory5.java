package com.solrerio;

import dagger.internal.Factory;

public final class ProvidesFactory5 {
    public static SettingsView2 provide(ViewWrapper7 viewWrapper7) {
        SettingsView2 view = viewWrapper7.getView();
        Preconditions4.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
        return view;
    }
}

package com.solrerio;

public final class ActiveTimeDetailViewProvider {
    public static ActiveTimeDetailView provideView(ActiveTimeDetailModule module) {
        return Preconditions4.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}

package com.solrerio;

public final class ActivityDetailProvidesFactory {
    public static ActivityDetailView provide(ActivityDetailModule module) {
        return Preconditions4.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}

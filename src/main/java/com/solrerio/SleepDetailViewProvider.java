package com.solrerio;

public final class SleepDetailViewProvider {
    public static SleepDetailView provide(SleepDetailModule module) {
        return Preconditions4.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}

package com.solrerio;

public final class HeartRateDetailViewFactory {
    public static HeartRateDetailView provideView(HeartRateDetailModule module) {
        return Preconditions4.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}

package com.solrerio;

public final class GoalTrackingDetailProvidesFactory {
    public static GoalTrackingDetailView provide(GoalTrackingDetailModule module) {
        return Preconditions4.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}

package com.solrerio;

import dagger.internal.Factory;

public final class ProvideFactory {
    public static WorkoutListView provide(ActiveTimeOverviewModule activeTimeOverviewModule) {
        WorkoutListView view = activeTimeOverviewModule.provideView();
        // A null view fails here with an explicit message instead of being injected.
        Preconditions4.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
        return view;
    }
}

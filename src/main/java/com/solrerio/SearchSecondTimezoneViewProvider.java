package com.solrerio;

public final class SearchSecondTimezoneViewProvider {
    public static SecondTimezoneView provide(SecondTimezoneModule module) {
        return Preconditions4.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}

package com.solrerio;

public final class ComplicationSearchViewProvider {
    public static ComplicationSearchView provide(ComplicationSearchModule module) {
        return Preconditions4.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}

package com.solrerio;

public final class ProfileOptInViewFactory {
    public static ProfileOptInView provide(ShakeRequest module) {
        return Preconditions4.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}

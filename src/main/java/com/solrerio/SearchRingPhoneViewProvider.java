package com.solrerio;

public final class SearchRingPhoneViewProvider {
    public static RingtoneView provide(RingPhoneModule module) {
        return Preconditions4.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}

package com.solrerio;

public final class NotificationCallsAndMessagesViewProvider {
    public static NotificationCallsAndMessagesView provide(NotificationCallsAndMessagesModule module) {
        return Preconditions4.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}

package com.solrerio;

public final class NotificationWatchRemindersViewProvider {
    public static HybridAlertView provideView(ViewPresenterHolder module) {
        return Preconditions4.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}

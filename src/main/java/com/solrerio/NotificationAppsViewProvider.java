package com.solrerio;

public final class NotificationAppsViewProvider {
    public static NotificationAppsContractView provide(NotificationAppsModule module) {
        return Preconditions4.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}

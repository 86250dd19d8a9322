package com.solrerio;

public final class NotificationDialLandingViewFactory {
    public static NotificationDialLandingView provideView(DeviceFileRequest module) {
        return Preconditions4.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}

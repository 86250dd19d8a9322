package com.solrerio;

public final class FindDeviceViewProvider {
    public static FindDeviceView provideView(ViewWrapper4 module) {
        return Preconditions4.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}

package com.solrerio;

public final class CommuteTimeSettingsDefaultAddressModuleProvideViewFactory {
    public static AddressSearchView provideView(CommuteTimeSettingsDefaultAddressModule module) {
        return Preconditions4.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}

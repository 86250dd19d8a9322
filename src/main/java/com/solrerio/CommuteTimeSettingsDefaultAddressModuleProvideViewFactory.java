/*
 * Returns the view held by a CommuteTimeSettingsDefaultAddressModule and throws a
 * NullPointerException with a message if that view is null.
 */
package com.solrerio;

import dagger.internal.Preconditions;

public final class CommuteTimeSettingsDefaultAddressModuleProvideViewFactory {
    public static AddressSearchView provideView(CommuteTimeSettingsDefaultAddressModule module) {
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}

package com.solrerio;

/**
 * Module of the screen: hands its view to the presenter.
 */
public final class CommuteTimeSettingsDefaultAddressModule {
    public final AddressSearchView view;

    public CommuteTimeSettingsDefaultAddressModule(AddressSearchView view) {
        this.view = view;
    }

    public final AddressSearchView provideView() {
        return this.view;
    }
}

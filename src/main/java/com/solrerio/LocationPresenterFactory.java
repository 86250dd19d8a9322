/*
 * Dagger factory for MapPickerViewModel backed by three providers. Each get() asks every provider
 * for a value and constructs a new view model, so no instance is kept here; create is the static
 * entry point that wraps the providers.
 */
package com.solrerio;

import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.ui.device.locate.map.usecase.GetAddress;
import com.portfolio.platform.ui.device.locate.map.usecase.GetUserLocation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationPresenterFactory implements Factory<MapPickerViewModel> {
    public final Provider<GetAddress> getAddressProvider;
    public final Provider<GetUserLocation> getUserLocationProvider;
    public final Provider<PortfolioApp> portfolioAppProvider;

    public LocationPresenterFactory(Provider<PortfolioApp> portfolioAppProvider, Provider<GetUserLocation> getUserLocationProvider, Provider<GetAddress> getAddressProvider) {
        this.portfolioAppProvider = portfolioAppProvider;
        this.getUserLocationProvider = getUserLocationProvider;
        this.getAddressProvider = getAddressProvider;
    }

    public static LocationPresenterFactory create(Provider<PortfolioApp> portfolioAppProvider, Provider<GetUserLocation> getUserLocationProvider, Provider<GetAddress> getAddressProvider) {
        return new LocationPresenterFactory(portfolioAppProvider, getUserLocationProvider, getAddressProvider);
    }

    public static MapPickerViewModel newInstance(Provider<PortfolioApp> portfolioAppProvider, Provider<GetUserLocation> getUserLocationProvider, Provider<GetAddress> getAddressProvider) {
        // Provider values go in the view model's constructor order: app first, then the
        // user-location use case, then the address use case.
        return new MapPickerViewModel(portfolioAppProvider.get(), getUserLocationProvider.get(), getAddressProvider.get());
    }

    @Override
    public MapPickerViewModel get() {
        // Delegates to newInstance so the static and instance paths build the view model the same
        // way.
        return newInstance(this.portfolioAppProvider, this.getUserLocationProvider, this.getAddressProvider);
    }
}

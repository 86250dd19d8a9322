/*
 * Dagger factory for LocationSource. get creates a new instance on every call, then has
 * LocationSource_MembersInjector store the AddressDao taken from the provider, so no instance is
 * shared unless a scope wraps this factory.
 */
package com.portfolio.platform.data;

import com.portfolio.platform.data.source.local.AddressDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationSource_Factory implements Factory<LocationSource> {
    public final Provider<AddressDao> addressDaoProvider;

    public LocationSource_Factory(Provider<AddressDao> provider) {
        this.addressDaoProvider = provider;
    }

    public static LocationSource_Factory create(Provider<AddressDao> provider) {
        return new LocationSource_Factory(provider);
    }

    /**
     * Returns an instance without injection, so its addressDao stays unset until it is injected.
     */
    public static LocationSource newLocationSource() {
        return new LocationSource();
    }

    public static LocationSource provideInstance(Provider<AddressDao> provider) {
        LocationSource locationSource = new LocationSource();
        LocationSource_MembersInjector.injectAddressDao(locationSource, provider.get());
        return locationSource;
    }

    @Override
    public LocationSource get() {
        return provideInstance(this.addressDaoProvider);
    }
}

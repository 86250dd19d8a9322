/*
 * Stores an AddressDao into a LocationSource's addressDao field. injectMembers pulls a value from
 * its provider on each call, while the static injectAddressDao takes the value directly;
 * LocationSource_Factory uses the static form after constructing an instance.
 */
package com.portfolio.platform.data;

import com.portfolio.platform.data.source.local.AddressDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationSource_MembersInjector implements MembersInjector<LocationSource> {
    public final Provider<AddressDao> addressDaoProvider;

    public LocationSource_MembersInjector(Provider<AddressDao> provider) {
        this.addressDaoProvider = provider;
    }

    public static MembersInjector<LocationSource> create(Provider<AddressDao> provider) {
        return new LocationSource_MembersInjector(provider);
    }

    public static void injectAddressDao(LocationSource locationSource, AddressDao addressDao) {
        locationSource.addressDao = addressDao;
    }

    @Override
    public void injectMembers(LocationSource locationSource) {
        injectAddressDao(locationSource, this.addressDaoProvider.get());
    }
}

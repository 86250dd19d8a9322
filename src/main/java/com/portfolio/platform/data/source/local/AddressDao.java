/*
 * Declares storage for saved weather addresses: wipe every row, read all rows, or store one
 * address.
 */
package com.portfolio.platform.data.source.local;

import com.portfolio.platform.data.model.microapp.weather.AddressOfWeather;

import java.util.List;

public interface AddressDao {
    void clearData();

    List<AddressOfWeather> getAllSavedAddress();

    void saveAddress(AddressOfWeather addressOfWeather);
}

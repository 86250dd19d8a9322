/*
 * View contract for an address search screen, extending ActiveSink over
 * CommuteTimeSettingsDefaultAddressBasePresenter: it toggles loading, shows title, description,
 * errors and suggestion strings, and receives a PlacesClient.
 */
package com.solrerio;

import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.List;

public interface AddressSearchView extends ActiveSink<CommuteTimeSettingsDefaultAddressBasePresenter> {
    void hideLoading();

    void setPlacesClient(PlacesClient placesClient);

    void setTitle(String title);

    void showDescription(String description);

    void showError(String message);

    void showLoading();

    void showSuggestions(List<String> suggestions);
}

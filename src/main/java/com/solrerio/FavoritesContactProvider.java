/*
 * Declares a provider contract for phone favorite contacts: save one, remove one identified by a
 * string, or clear all.
 */
package com.solrerio;

import com.solrerio.wearables.fsl.BaseProvider;
import com.portfolio.platform.data.model.PhoneFavoritesContact;

public interface FavoritesContactProvider extends BaseProvider {
    void clearFavorites();

    void removePhoneFavoritesContact(String str);

    void saveFavorite(PhoneFavoritesContact phoneFavoritesContact);
}

/*
 * Read-only queries over legacy device rows and stored favorite mapping sets, layered on
 * BaseProvider.
 */
package com.portfolio.platform.data.legacy.onedotfive;

import com.solrerio.wearables.fsl.BaseProvider;

import java.util.List;

public interface LegacyDeviceProvider extends BaseProvider {
    List<LegacyDeviceModel> getAllDevice();

    List<FavoriteMappingSet> getAllFavoriteMappingSet();

    LegacyDeviceModel getDeviceById(String str);
}

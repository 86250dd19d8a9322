package com.portfolio.platform.data.source.local.thirdparty;

import com.portfolio.platform.data.model.thirdparty.googlefit.GFitHeartRate;

import java.util.List;

/**
 * Operations on the gFitHeartRate table: what waits to be sent to Google Fit. Reached through
 * ThirdPartyDatabase.getGFitHeartRateDao; GFitHeartRateDao_Impl implements it.
 */
public interface GFitHeartRateDao {
    void clearAll();

    void deleteListGFitHeartRate(List<GFitHeartRate> list);

    List<GFitHeartRate> getAllGFitHeartRate();

    void insertGFitHeartRate(GFitHeartRate item);

    void insertListGFitHeartRate(List<GFitHeartRate> list);
}

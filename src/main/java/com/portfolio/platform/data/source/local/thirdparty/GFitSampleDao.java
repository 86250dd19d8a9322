package com.portfolio.platform.data.source.local.thirdparty;

import com.portfolio.platform.data.model.thirdparty.googlefit.GFitSample;

import java.util.List;

/**
 * Operations on the gFitSample table: what waits to be sent to Google Fit. Reached through
 * ThirdPartyDatabase.getGFitSampleDao; GFitSampleDao_Impl implements it.
 */
public interface GFitSampleDao {
    void clearAll();

    void deleteListGFitSample(List<GFitSample> list);

    List<GFitSample> getAllGFitSample();

    void insertGFitSample(GFitSample item);

    void insertListGFitSample(List<GFitSample> list);
}

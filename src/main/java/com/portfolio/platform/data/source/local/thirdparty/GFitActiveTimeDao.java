package com.portfolio.platform.data.source.local.thirdparty;

import com.portfolio.platform.data.model.thirdparty.googlefit.GFitActiveTime;

import java.util.List;

/**
 * Operations on the gFitActiveTime table: what waits to be sent to Google Fit. Reached through
 * ThirdPartyDatabase.getGFitActiveTimeDao; GFitActiveTimeDao_Impl implements it.
 */
public interface GFitActiveTimeDao {
    void clearAll();

    void deleteListGFitActiveTime(List<GFitActiveTime> list);

    List<GFitActiveTime> getAllGFitActiveTime();

    void insertGFitActiveTime(GFitActiveTime item);

    void insertListGFitActiveTime(List<GFitActiveTime> list);
}

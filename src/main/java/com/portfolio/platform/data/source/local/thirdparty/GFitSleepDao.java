package com.portfolio.platform.data.source.local.thirdparty;

import com.portfolio.platform.data.model.thirdparty.googlefit.GFitSleep;

import java.util.List;

/**
 * Operations on the gFitSleep table: what waits to be sent to Google Fit. Reached through
 * ThirdPartyDatabase.getGFitSleepDao; GFitSleepDao_Impl implements it.
 */
public interface GFitSleepDao {
    void clearAll();

    void deleteListGFitSleep(List<GFitSleep> list);

    List<GFitSleep> getAllGFitSleep();

    void insertGFitSleep(GFitSleep item);

    void insertListGFitSleep(List<GFitSleep> list);
}

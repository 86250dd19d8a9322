/*
 * Declares a BaseProvider storage contract for reading the active LegacySecondTimezoneSetting and
 * for adding or updating one.
 */
package com.portfolio.platform.data.legacy.onedotfive;

import com.solrerio.wearables.fsl.BaseProvider;
import com.portfolio.platform.data.legacy.threedotzero.LegacySecondTimezoneSetting;

public interface SecondTimezoneProvider extends BaseProvider {
    LegacySecondTimezoneSetting getActiveSecondTimezone();

    void addOrUpdateTimeZone(LegacySecondTimezoneSetting timezone);
}

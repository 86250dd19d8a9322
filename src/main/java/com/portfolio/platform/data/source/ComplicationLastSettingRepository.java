/*
 * Thin wrapper over ComplicationLastSettingDao that reads the last saved setting for a
 * complication by id, upserts a setting and clears all stored settings. Each method forwards
 * straight to the DAO.
 */
package com.portfolio.platform.data.source;

import com.portfolio.platform.data.model.diana.ComplicationLastSetting;
import com.portfolio.platform.data.source.local.diana.ComplicationLastSettingDao;
import kotlin.jvm.internal.Intrinsics;

public final class ComplicationLastSettingRepository {
    public final ComplicationLastSettingDao mComplicationLastSettingDao;

    public ComplicationLastSettingRepository(ComplicationLastSettingDao complicationLastSettingDao) {
        // Throws at construction if the DAO is null, so the methods below use the field unchecked.
        Intrinsics.checkParameterIsNotNull(complicationLastSettingDao, "mComplicationLastSettingDao");
        this.mComplicationLastSettingDao = complicationLastSettingDao;
    }

    public final ComplicationLastSetting getComplicationLastSetting(String str) {
        // A null id throws before the DAO is queried. What comes back for an unknown id is up to
        // the DAO.
        Intrinsics.checkParameterIsNotNull(str, "id");
        return this.mComplicationLastSettingDao.getComplicationLastSetting(str);
    }

    public final void upsertComplicationLastSetting(ComplicationLastSetting complicationLastSetting) {
        Intrinsics.checkParameterIsNotNull(complicationLastSetting, "ComplicationLastSetting");
        this.mComplicationLastSettingDao.upsertComplicationLastSetting(complicationLastSetting);
    }

    public final void cleanUp() {
        this.mComplicationLastSettingDao.cleanUp();
    }
}

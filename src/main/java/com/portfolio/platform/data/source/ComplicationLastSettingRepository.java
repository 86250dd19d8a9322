package com.portfolio.platform.data.source;

import com.solrerio.jr4;
import com.portfolio.platform.data.model.diana.ComplicationLastSetting;
import com.portfolio.platform.data.source.local.diana.ComplicationLastSettingDao;

/**
 * Forwards each call straight to the DAO, with no caching or transformation of its own.
 */
public final class ComplicationLastSettingRepository {
    public final ComplicationLastSettingDao mComplicationLastSettingDao;

    public ComplicationLastSettingRepository(ComplicationLastSettingDao complicationLastSettingDao) {
        jr4.b(complicationLastSettingDao, "mComplicationLastSettingDao");
        this.mComplicationLastSettingDao = complicationLastSettingDao;
    }

    /**
     * Returns whatever the DAO yields for this id, unchanged.
     */
    public final ComplicationLastSetting getComplicationLastSetting(String str) {
        jr4.b(str, "id");
        return this.mComplicationLastSettingDao.getComplicationLastSetting(str);
    }

    public final void upsertComplicationLastSetting(ComplicationLastSetting complicationLastSetting) {
        jr4.b(complicationLastSetting, "ComplicationLastSetting");
        this.mComplicationLastSettingDao.upsertComplicationLastSetting(complicationLastSetting);
    }

    /**
     * The DAO decides what is removed.
     */
    public final void cleanUp() {
        this.mComplicationLastSettingDao.cleanUp();
    }
}

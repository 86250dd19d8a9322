/*
 * Gives callers one object for reading, upserting and clearing WatchAppLastSetting records kept by
 * WatchAppLastSettingDao. Each method forwards directly to the DAO with no caching, after Kotlin
 * Intrinsics checks reject null parameters.
 */
package com.portfolio.platform.data.source;

import kotlin.jvm.internal.Intrinsics;
import com.portfolio.platform.data.model.diana.WatchAppLastSetting;
import com.portfolio.platform.data.source.local.diana.WatchAppLastSettingDao;

public final class WatchAppLastSettingRepository {

    public final WatchAppLastSettingDao mWatchAppLastSettingDao;

    public WatchAppLastSettingRepository(WatchAppLastSettingDao mWatchAppLastSettingDao) {
        // A null DAO fails here at construction, so later methods can use the field without
        // checking it.
        Intrinsics.checkParameterIsNotNull(mWatchAppLastSettingDao, "mWatchAppLastSettingDao");
        this.mWatchAppLastSettingDao = mWatchAppLastSettingDao;
    }

    public final void cleanUp() {
        mWatchAppLastSettingDao.cleanUp();
    }

    /**
     * A null id throws before the DAO is queried; otherwise the result is exactly what the DAO
     * returns for that id.
     */
    public final WatchAppLastSetting getWatchAppLastSetting(String id) {
        Intrinsics.checkParameterIsNotNull(id, "id");
        return mWatchAppLastSettingDao.getWatchAppLastSetting(id);
    }

    public final void upsertWatchAppLastSetting(WatchAppLastSetting WatchAppLastSetting) {
        Intrinsics.checkParameterIsNotNull(WatchAppLastSetting, "WatchAppLastSetting");
        mWatchAppLastSettingDao.upsertWatchAppLastSetting(WatchAppLastSetting);
    }
}

/*
 * Thin wrapper over MicroAppLastSettingDao: each method that takes an argument null-checks it with
 * Kotlin's Intrinsics, then forwards the call unchanged to the DAO and returns whatever the DAO
 * returns. It holds no state beyond the DAO reference.
 */
package com.portfolio.platform.data.source;

import com.portfolio.platform.data.model.microapp.MicroAppLastSetting;
import com.portfolio.platform.data.source.local.hybrid.microapp.MicroAppLastSettingDao;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class MicroAppLastSettingRepository {
    public final MicroAppLastSettingDao mMicroAppLastSettingDao;

    public MicroAppLastSettingRepository(MicroAppLastSettingDao microAppLastSettingDao) {
        // A null DAO throws here, so every later method can use the field without checking it.
        Intrinsics.checkParameterIsNotNull(microAppLastSettingDao, "mMicroAppLastSettingDao");
        this.mMicroAppLastSettingDao = microAppLastSettingDao;
    }

    public final void upsertMicroAppLastSetting(MicroAppLastSetting microAppLastSetting) {
        // The null check runs before the DAO call, so a null setting never reaches the DAO.
        Intrinsics.checkParameterIsNotNull(microAppLastSetting, "MicroAppLastSetting");
        this.mMicroAppLastSettingDao.upsertMicroAppLastSetting(microAppLastSetting);
    }

    /**
     * Returns the DAO result as is; what happens for an unknown id is decided by the DAO.
     */
    public final MicroAppLastSetting getMicroAppLastSetting(String str) {
        Intrinsics.checkParameterIsNotNull(str, "id");
        return this.mMicroAppLastSettingDao.getMicroAppLastSetting(str);
    }

    /**
     * Forwards with no argument checks; the effect of clearing is defined by the DAO.
     */
    public final void cleanUp() {
        this.mMicroAppLastSettingDao.cleanUp();
    }

    public final void upsertMicroAppLastSettingList(List<MicroAppLastSetting> list) {
        Intrinsics.checkParameterIsNotNull(list, "microAppLastSettingList");
        this.mMicroAppLastSettingDao.upsertMicroAppLastSettingList(list);
    }
}

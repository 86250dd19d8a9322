/*
 * Declares the stored calls for MicroAppLastSetting: upsert of one record or a list, delete by a
 * string key, a bulk cleanUp, and reads as a list, as LiveData for observers, or as a single
 * record looked up by string.
 */
package com.portfolio.platform.data.source.local.hybrid.microapp;

import androidx.lifecycle.LiveData;
import com.portfolio.platform.data.model.microapp.MicroAppLastSetting;
import java.util.List;

/**
 * Data access for MicroAppLastSetting; Room's generated MicroAppLastSettingDao_Impl implements it.
 */
public interface MicroAppLastSettingDao {
    void upsertMicroAppLastSetting(MicroAppLastSetting microAppLastSetting);

    void upsertMicroAppLastSettingList(List<MicroAppLastSetting> list);

    void deleteMicroAppLastSettingById(String str);

    void cleanUp();

    List<MicroAppLastSetting> getAllMicroAppLastSetting();

    LiveData<List<MicroAppLastSetting>> getAllMicroAppLastSettingAsLiveData();

    MicroAppLastSetting getMicroAppLastSetting(String str);
}


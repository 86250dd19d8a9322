/*
 * Declares the reads, writes and deletes on stored WatchAppLastSetting records, keyed by watch app
 * id.
 */
package com.portfolio.platform.data.source.local.diana;

import androidx.lifecycle.LiveData;

import com.portfolio.platform.data.model.diana.WatchAppLastSetting;

import java.util.List;

public interface WatchAppLastSettingDao {
    void cleanUp();

    void deleteWatchAppLastSettingById(String watchAppId);

    List<WatchAppLastSetting> getAllWatchAppLastSetting();

    LiveData<List<WatchAppLastSetting>> getAllWatchAppLastSettingAsLiveData();

    WatchAppLastSetting getWatchAppLastSetting(String watchAppId);

    /**
     * The implementation inserts the record and replaces an existing row on conflict.
     */
    void upsertWatchAppLastSetting(WatchAppLastSetting watchAppLastSetting);
}

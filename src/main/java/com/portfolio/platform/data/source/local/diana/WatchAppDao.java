/*
 * Declares the storage operations for WatchApp records: reading all of them or some by id or name,
 * observing them as LiveData, upserting lists, and clearing.
 */
package com.portfolio.platform.data.source.local.diana;

import androidx.lifecycle.LiveData;

import com.portfolio.platform.data.model.diana.WatchApp;

import java.util.List;

public interface WatchAppDao {
    void clearAll();

    List<WatchApp> getAllWatchApp();

    LiveData<List<WatchApp>> getAllWatchAppAsLiveData();

    WatchApp getWatchAppById(String str);

    List<WatchApp> getWatchAppByIds(List<String> list);

    List<WatchApp> queryWatchAppByName(String str);

    void upsertWatchAppList(List<WatchApp> list);
}

/*
 * Declares the stored WatchFace operations: lookups by id, by serial, or by serial together with
 * an int type, LiveData views of those lists, inserts, and deletes.
 */
package com.portfolio.platform.data.source.local.diana;

import androidx.lifecycle.LiveData;

import com.portfolio.platform.data.model.diana.preset.WatchFace;

import java.util.List;

public interface WatchFaceDao {
    void deleteAllBackgroundWatchface();

    void deleteWatchFace(String id, int type);

    void deleteWatchFacesWithSerial(String serial);

    /**
     * Returns one name string for the given type.
     */
    String getLatestWatchFaceName(int type);

    WatchFace getWatchFaceWithId(String id);

    LiveData<List<WatchFace>> getWatchFacesLiveData(String serial);

    LiveData<List<WatchFace>> getWatchFacesLiveDataWithType(String serial, int type);

    List<WatchFace> getWatchFacesWithSerial(String serial);

    List<WatchFace> getWatchFacesWithType(String serial, int type);

    void insertAllWatchFaces(List<WatchFace> watchFaces);

    void insertWatchFace(WatchFace watchFace);
}

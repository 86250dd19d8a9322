/*
 * Declares the customizeRealData operations: clearing all rows, reading them all as a one-off list
 * or as observable LiveData, fetching one by id, and upserting one.
 */
package com.portfolio.platform.data.source.local;

public interface CustomizeRealDataDao {
    void cleanUp();

    androidx.lifecycle.LiveData<java.util.List<com.portfolio.platform.data.model.CustomizeRealData>> getAllRealDataAsLiveData();

    java.util.List<com.portfolio.platform.data.model.CustomizeRealData> getAllRealDataRaw();

    com.portfolio.platform.data.model.CustomizeRealData getRealData(java.lang.String id);

    void upsertRealData(com.portfolio.platform.data.model.CustomizeRealData customizeRealData);
}

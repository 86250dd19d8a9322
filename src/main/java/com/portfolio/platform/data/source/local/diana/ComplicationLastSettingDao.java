/*
 * Contract for the complicationLastSetting table: fetch all rows or one by complication id,
 * observe all rows as LiveData, upsert one row, delete one by id or clear all.
 */
package com.portfolio.platform.data.source.local.diana;

import androidx.lifecycle.LiveData;

import com.portfolio.platform.data.model.diana.ComplicationLastSetting;

import java.util.List;

public interface ComplicationLastSettingDao {
    void cleanUp();

    void deleteComplicationLastSettingByComplicationId(String str);

    List<ComplicationLastSetting> getAllComplicationLastSetting();

    LiveData<List<ComplicationLastSetting>> getAllComplicationLastSettingAsLiveData();

    ComplicationLastSetting getComplicationLastSetting(String str);

    void upsertComplicationLastSetting(ComplicationLastSetting complicationLastSetting);
}

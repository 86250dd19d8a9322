/*
 * Declares the operations behind DianaCustomizeDatabase.getPresetDao, which builds
 * DianaPresetDao_Impl. The one interface covers both the dianaPreset and dianaRecommendPreset
 * tables, with upserts, deletes, whole-table clears and lookups by a string argument.
 */
package com.portfolio.platform.data.source.local.diana;

import androidx.lifecycle.LiveData;

import com.portfolio.platform.data.model.diana.preset.DianaPreset;
import com.portfolio.platform.data.model.diana.preset.DianaRecommendPreset;

import java.util.List;

public interface DianaPresetDao {
    void clearAllPresetBySerial(String str);

    void clearDianaPresetTable();

    void clearDianaRecommendPresetTable();

    void deletePreset(String str);

    DianaPreset getActivePresetBySerial(String str);

    /**
     * LiveData variants give observable results, unlike the plain getters, which return one result
     * per call.
     */
    LiveData<DianaPreset> getActivePresetBySerialLiveData(String str);

    List<DianaPreset> getAllPendingPreset(String str);

    List<DianaPreset> getAllPreset(String str);

    LiveData<List<DianaPreset>> getAllPresetAsLiveData(String str);

    List<DianaRecommendPreset> getDianaRecommendPresetList(String str);

    DianaPreset getPresetById(String str);

    List<DianaPreset> getPresetListByWatchFaceId(String str);

    void removeAllDeletePinTypePreset();

    void upsertDianaRecommendPresetList(List<DianaRecommendPreset> list);

    void upsertPreset(DianaPreset dianaPreset);

    void upsertPresetList(List<DianaPreset> list);
}

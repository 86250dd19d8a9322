/*
 * Declares the operations on stored hybrid and recommended presets that the database's presetDao()
 * serves through HybridPresetDao_Impl, which it builds once and shares. Most lookups take a single
 * string argument; getAllPresetAsLiveData returns its list wrapped in LiveData, so observers
 * receive new values instead of making one synchronous read.
 */
package com.portfolio.platform.data.source.local.hybrid.microapp;

import androidx.lifecycle.LiveData;

import com.portfolio.platform.data.model.room.microapp.HybridPreset;
import com.portfolio.platform.data.model.room.microapp.HybridRecommendPreset;

import java.util.List;

public interface HybridPresetDao {
    void clearAllPresetBySerial(String str);

    void clearAllPresetTable();

    void clearAllRecommendPresetTable();

    void deletePreset(String str);

    List<HybridPreset> getAllPendingPreset(String str);

    List<HybridPreset> getAllPreset(String str);

    LiveData<List<HybridPreset>> getAllPresetAsLiveData(String str);

    HybridPreset getActivePresetBySerial(String str);

    HybridPreset getPresetById(String str);

    List<HybridRecommendPreset> getRecommendPresetList(String str);

    void removeAllDeletePinTypePreset();

    void upsertPreset(HybridPreset hybridPreset);

    void upsertPresetList(List<HybridPreset> list);

    void upsertRecommendPresetList(List<HybridRecommendPreset> list);
}

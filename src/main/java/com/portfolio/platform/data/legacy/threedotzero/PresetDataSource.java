/*
 * Abstract contract that the preset stores subclass. Each operation takes one of the callback
 * interfaces declared here, and implementations decide how and on which thread they answer.
 */
package com.portfolio.platform.data.legacy.threedotzero;

import java.util.List;

/**
 * Where the presets of the 3.0 app live: the recommended, active and saved presets of each watch.
 * Every call answers through its callback.
 */
public abstract class PresetDataSource {

    /**
     * Each callback interface below has the same shape: onSuccess carries the result of its call
     * and onFail carries no reason. A caller therefore cannot tell why a call failed.
     */
    public interface GetRecommendedPresetListCallback {
        void onSuccess(List<RecommendedPreset> presets);

        void onFail();
    }

    public interface GetRecommendedPresetCallback {
        void onSuccess(RecommendedPreset preset);

        void onFail();
    }

    public interface GetActivePresetListCallback {
        void onSuccess(List<ActivePreset> presets);

        void onFail();
    }

    public interface GetSavedPresetListCallback {
        void onSuccess(List<SavedPreset> presets);

        void onFail();
    }

    public interface AddOrUpdateActivePresetCallback {
        void onSuccess(ActivePreset preset);

        void onFail();
    }

    public interface AddOrUpdateSavedPresetCallback {
        void onSuccess(SavedPreset preset);

        void onFail();
    }

    public interface AddOrUpdateSavedPresetListCallback {
        void onSuccess(List<SavedPreset> presets);

        void onFail();
    }

    /**
     * A deletion yields no value, so onSuccess takes no argument.
     */
    public interface DeleteMappingSetCallback {
        void onSuccess();

        void onFail();
    }

    public interface PushPendingSavedPresetsCallback {
    }

    /**
     * Takes no callback, so callers get no word on when or whether the data is gone.
     */
    public abstract void clearData();

    public abstract void getRecommendedPresets(String serialNumber, GetRecommendedPresetListCallback callback);

    /**
     * Answers with a single RecommendedPreset for the serial number, where getRecommendedPresets
     * answers with a list.
     */
    public abstract void getDefaultPreset(String serialNumber, GetRecommendedPresetCallback callback);

    /**
     * Unlike the recommended calls, the active and saved list calls take no serial number.
     */
    public abstract void downloadActivePresetList(GetActivePresetListCallback callback);

    public abstract void getSavedPresetList(GetSavedPresetListCallback callback);

    public abstract void addOrUpdateActivePreset(ActivePreset activePreset, AddOrUpdateActivePresetCallback callback);

    public abstract void addOrUpdateSavedPreset(SavedPreset savedPreset, AddOrUpdateSavedPresetCallback callback);

    /**
     * Batch form of addOrUpdateSavedPreset; its callback gets a list back.
     */
    public abstract void addOrUpdateSavedPresetList(List<SavedPreset> presetList, AddOrUpdateSavedPresetListCallback callback);

    /**
     * Takes the whole SavedPreset objects to delete, not their ids.
     */
    public abstract void deleteSavedPresetList(List<SavedPreset> presetList, DeleteMappingSetCallback callback);
}

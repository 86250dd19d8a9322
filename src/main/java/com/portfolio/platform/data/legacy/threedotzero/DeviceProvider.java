/*
 * Declares a BaseProvider contract for locally stored device data: device records and battery
 * levels, supported SKU models, micro apps with their variants and declaration files, active,
 * recommended and saved presets, micro-app system versions and mapping sets. Most lookups take a
 * device serial number as the key. Several record groups have their own clear method.
 */
package com.portfolio.platform.data.legacy.threedotzero;

import com.portfolio.platform.data.legacy.onedotfive.FavoriteMappingSet;

import com.solrerio.wearables.fsl.BaseProvider;
import com.evlaria.frameworks.buttonservice.enums.MFDeviceFamily;
import com.portfolio.platform.data.model.SKUModel;

import java.util.List;

public interface DeviceProvider extends BaseProvider {
    DeviceModel getDeviceById(String deviceId);
    void removeDevice(String deviceId);
    void addOrUpdateDevice(DeviceModel deviceModel);
    List<DeviceModel> getAllDevice();
    void clearAllDevices();
    void updateBatteryLevel(String deviceSerial, int batteryLevel);

    /**
     * Returns a boolean, unlike clearAllDevices and the other clear methods here, which return
     * void.
     */
    boolean clearListSKUsSupported();
    List<SKUModel> getListSKUsSupported();
    /**
     * Takes a serial-number prefix rather than a full serial.
     */
    SKUModel getSKUModelBySerialNumberPrefix(String serialNumberPrefix);
    void setListSKUsSupported(List<SKUModel> listSKUsSupported);

    boolean addOrUpdateMicroApp(MicroApp microApp);

    void updateListMicroApp(List<MicroApp> listMicroApp);
    void clearMicroApp();
    MicroApp getMicroApp(String id, String serialNumber);
    List<MicroApp> getListMicroApp(String serialNumber);
    List<MicroApp> getAllMicroApp();
    boolean deleteMicroAppList(String serialNumber);

    boolean addOrUpdateMicroAppVariant(MicroAppVariant microAppVariant);
    /**
     * A single variant is picked out by four values together: serial, app id, button position and
     * micro-app id.
     */
    MicroAppVariant getMicroAppVariant(String serial, String appId, int buttonPosition, String microAppId);
    /**
     * Narrower overload of the no-argument getAllMicroAppVariant, filtered by serial and button
     * position.
     */
    List<MicroAppVariant> getAllMicroAppVariant(String serial, int buttonPosition);

    void clearVariant();

    boolean deleteDeclarationFileByVariant(MicroAppVariant microAppVariant);
    void clearDeclarationFiles();
    boolean addOrUpdateDeclarationFile(DeclarationFile declarationFile);

    boolean addOrUpdateActivePreset(ActivePreset activePreset);
    ActivePreset getActivePreset(String serialNumber);
    List<ActivePreset> getAllActivePreset();
    List<ActivePreset> getPendingActivePresets();
    void clearActivePreset();

    void addOrUpdateUAppSystemVersionModel(UAppSystemVersionModel model);
    UAppSystemVersionModel getUAppSystemVersionModel(String serialNumber);

    List<MicroAppVariant> getAllMicroAppVariant();
    /**
     * The pending flag is an int, not a boolean, so callers must pass whatever numeric value the
     * implementation compares against.
     */
    void deleteMicroAppVariants(String serial, int buttonPosition, int isPending);

    void clearRecommendedPreset();
    boolean addOrUpdateRecommendedPreset(RecommendedPreset recommendedPreset);
    List<RecommendedPreset> getAllRecommendedPreset();
    List<RecommendedPreset> getListRecommendedPresetBySerial(String serialNumber);
    /**
     * Returns one RecommendedPreset for a serial, whereas getListRecommendedPresetBySerial returns
     * a list for the same serial.
     */
    RecommendedPreset getDefaultPreset(String serialNumber);
    boolean deleteRecommendedPreset(String serialNumber);

    void clearSavedPreset();
    boolean addOrUpdateSavedPreset(SavedPreset savedPreset);

    boolean deleteSavedPreset(String savedPresetId);
    List<SavedPreset> getAllSavedPreset();
    List<SavedPreset> getAllSavedPresetsExcludeDeleteType();
    SavedPreset getSavedPresetById(String id);
    List<SavedPreset> getAllSavedPresets();
    List<SavedPreset> getPendingUserPresets();
    List<SavedPreset> getPendingDeletedUserPresets();
    /**
     * Keyed by device family rather than by serial number, unlike the preset lookups above.
     */
    MappingSet getActiveMappingSetByDeviceFamily(MFDeviceFamily family);
    List<MicroAppVariant> getAllMicroAppVariantUniqueBySerial();
    /**
     * Filters mapping sets by the MappingSetType enum nested in FavoriteMappingSet.
     */
    List<MappingSet> getMappingSetByType(FavoriteMappingSet.MappingSetType type);
}

/*
 * Declares the data calls for micro apps, their variants, settings and declaration files: upserts
 * of single records and lists, a clear for each table, a delete by serial, and lookups keyed by
 * app id, serial, major number and name.
 */
package com.portfolio.platform.data.source.local.hybrid.microapp;

import com.portfolio.platform.data.model.room.microapp.DeclarationFile;
import com.portfolio.platform.data.model.room.microapp.MicroApp;
import com.portfolio.platform.data.model.room.microapp.MicroAppSetting;
import com.portfolio.platform.data.model.room.microapp.MicroAppVariant;
import java.util.List;

/**
 * Data access for the microApp, microAppVariant, microAppSetting and declarationFile tables; Room's generated MicroAppDao_Impl implements it.
 */
public interface MicroAppDao {
    void upsertMicroApp(MicroApp microApp);

    void upsertListMicroApp(List<MicroApp> listApp);

    void upsertMicroAppVariant(MicroAppVariant microAppVariant);

    void upsertMicroAppVariantList(List<MicroAppVariant> listMicroAppVariant);

    void upsertMicroAppSetting(MicroAppSetting microAppSetting);

    void upsertMicroAppSettingList(List<MicroAppSetting> listMicroAppSettings);

    void upsertDeclarationFileList(List<DeclarationFile> listDeclarationFile);

    void clearAllMicroAppGalleryTable();

    void clearAllMicroAppSettingTable();

    void clearAllMicroAppVariantTable();

    void clearAllDeclarationFileTable();

    void deleteMicroAppsBySerial(String serialNumber);

    void clearAllMicroApp();

    MicroAppSetting getMicroAppSetting(String appId);

    /**
     * Two overloads share this name: this one takes app id, serial and major; the next also takes
     * a name.
     */
    MicroAppVariant getMicroAppVariant(String appId, String serial, int major);

    MicroAppVariant getMicroAppVariant(String appId, String serial, int major, String name);

    List<MicroAppVariant> getAllMicroAppVariant(String serial, int major);

    List<MicroAppVariant> getAllMicroAppVariantUniqueBySerial();

    /**
     * getMicroApp and getMicroAppById take the same two strings in opposite order: serial then id
     * here, id then serial below.
     */
    MicroApp getMicroApp(String serial, String id);

    MicroApp getMicroAppById(String id, String serialNumber);

    /**
     * Takes a list of ids but a single serial, so one call covers several ids under the same
     * serial.
     */
    List<MicroApp> getMicroAppByIds(List<String> ids, String serial);

    List<MicroApp> getAllMicroApps();

    List<MicroAppSetting> getListMicroAppSetting();

    List<MicroAppSetting> getPendingMicroAppSettings();

    List<MicroApp> queryMicroAppByName(String name, String serial);

    List<MicroApp> getListMicroApp(String serial);

    List<MicroAppVariant> getAllMicroAppVariants();

    List<DeclarationFile> getDeclarationFiles(String appId, String serialNumber, String variantName);

    List<DeclarationFile> getAllDeclarationFile();
}


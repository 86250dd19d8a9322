/*
 * Reads and writes micro app settings synchronously through the setting provider of the app-wide
 * database. Each outcome goes to the caller's callback on the calling thread before the method
 * returns. Every method fetches the provider again from AppDatabaseManager.instance, so the
 * database must be set up before any call. The add and merge paths follow one sequence: read the
 * stored row with the same micro app id, carry over its first-used time when positive, stamp
 * updatedAt with the current clock, then save. Merge also keeps the stored content when the stored
 * copy is newer.
 */
package com.portfolio.platform.data.legacy.threedotzero;

import android.text.TextUtils;

import com.solrerio.AppDatabaseManager;
import com.solrerio.MicroAppSettingProvider;
import com.evlaria.frameworks.common.log.MFLogger;

import java.util.List;

public class MicroAppSettingLocalDataSource implements MicroAppSettingDataSource {
    public static final String TAG = "MicroAppSettingLocalDataSource";

    @Override
    public void getMicroAppSettingList(MicroAppSettingListCallback callback) {
        MFLogger.d(TAG, "getMicroAppSettingList");
        List<MicroAppSetting> microAppSettingList = AppDatabaseManager.instance.getDatabase().getMicroAppSettingProvider().getMicroAppSettings();
        // A null list and an empty list both end in onFail, so a caller can't tell "no rows" from
        // a failed read, and onSuccess only ever receives at least one setting.
        if (microAppSettingList == null || microAppSettingList.isEmpty()) {
            MFLogger.d(TAG, "getMicroAppSettingList onFail");
            callback.onFail();
            return;
        }
        String str = TAG;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("getMicroAppSettingList onSuccess microAppSettingListSize=");
        stringBuilder.append(microAppSettingList.size());
        MFLogger.d(str, stringBuilder.toString());
        callback.onSuccess(microAppSettingList);
    }

    @Override
    public void getMicroAppSetting(String microAppId, MicroAppSettingCallback callback) {
        String str = TAG;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("getMicroAppSetting getMicroAppId=");
        stringBuilder.append(microAppId);
        MFLogger.d(str, stringBuilder.toString());
        // TextUtils.isEmpty treats null and "" alike, so either one fails before the database is
        // touched.
        if (TextUtils.isEmpty(microAppId)) {
            str = TAG;
            stringBuilder = new StringBuilder();
            stringBuilder.append("getMicroAppSetting onFail getMicroAppId=");
            stringBuilder.append(microAppId);
            MFLogger.d(str, stringBuilder.toString());
            callback.onFail();
            return;
        }
        MicroAppSetting microAppSetting = AppDatabaseManager.instance.getDatabase().getMicroAppSettingProvider().getMicroAppSetting(microAppId);
        // A missing row ends in the same onFail as an empty id, so callers see one failure signal
        // for both cases.
        if (microAppSetting != null) {
            str = TAG;
            stringBuilder = new StringBuilder();
            stringBuilder.append("getMicroAppSetting onSuccess getMicroAppId=");
            stringBuilder.append(microAppId);
            MFLogger.d(str, stringBuilder.toString());
            callback.onSuccess(microAppSetting);
            return;
        }
        str = TAG;
        stringBuilder = new StringBuilder();
        stringBuilder.append("getMicroAppSetting onFail getMicroAppId=");
        stringBuilder.append(microAppId);
        MFLogger.d(str, stringBuilder.toString());
        callback.onFail();
    }

    @Override
    public void addOrUpdateMicroAppSetting(MicroAppSetting microAppSetting, MicroAppSettingCallback callback) {
        String str = TAG;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("addOrUpdateMicroAppSetting microAppSetting=");
        // The setting must be non-null, because it is dereferenced for logging before anything
        // else runs.
        stringBuilder.append(microAppSetting.getSetting());
        stringBuilder.append("microAppId=");
        stringBuilder.append(microAppSetting.getMicroAppId());
        MFLogger.d(str, stringBuilder.toString());
        MicroAppSettingProvider microAppSettingProvider = AppDatabaseManager.instance.getDatabase().getMicroAppSettingProvider();
        // The stored row for the same id is read first, so its history can be carried into the
        // incoming object before that object is saved over it.
        MicroAppSetting currentMicroAppSetting = microAppSettingProvider.getMicroAppSetting(microAppSetting.getMicroAppId());
        // Only a stored first-used time above zero replaces the incoming one. For example, stored
        // 1500 overwrites incoming 0, while stored 0 leaves the incoming value as it is.
        if (!(currentMicroAppSetting == null || currentMicroAppSetting.getFirstUsed() <= 0)) {
            microAppSetting.setFirstUsed(currentMicroAppSetting.getFirstUsed());
        }
        // updatedAt is always overwritten with the wall clock, so any value the caller set is
        // discarded.
        microAppSetting.setUpdatedAt(System.currentTimeMillis());
        // The boolean from saveMicroAppSetting picks the callback. onSuccess receives the same
        // instance the caller passed in, now carrying the changed firstUsed and updatedAt.
        if (microAppSettingProvider.saveMicroAppSetting(microAppSetting)) {
            str = TAG;
            stringBuilder = new StringBuilder();
            stringBuilder.append("addOrUpdateMicroAppSetting onSuccess microAppSetting=");
            stringBuilder.append(microAppSetting.getSetting());
            MFLogger.d(str, stringBuilder.toString());
            callback.onSuccess(microAppSetting);
            return;
        }
        str = TAG;
        stringBuilder = new StringBuilder();
        stringBuilder.append("addOrUpdateMicroAppSetting onFail microAppSetting=");
        stringBuilder.append(microAppSetting.getSetting());
        MFLogger.d(str, stringBuilder.toString());
        callback.onFail();
    }

    @Override
    public void mergeMicroAppSetting(MicroAppSetting microAppSetting, MicroAppSettingCallback callback) {
        String str = TAG;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("mergeMicroAppSetting microAppSetting=");
        stringBuilder.append(microAppSetting.getSetting());
        MFLogger.d(str, stringBuilder.toString());
        MicroAppSettingProvider microAppSettingProvider = AppDatabaseManager.instance.getDatabase().getMicroAppSettingProvider();
        MicroAppSetting currentMicroAppSetting = microAppSettingProvider.getMicroAppSetting(microAppSetting.getMicroAppId());
        if (currentMicroAppSetting != null) {
            // The newer copy wins, judged by updatedAt. When the stored copy is strictly newer,
            // its createdAt, setting and like flag replace the incoming ones, and all other fields
            // stay as the caller sent them. For example, stored 2000 against incoming 1000 keeps
            // the stored content, while 1000 against 1000 keeps the incoming content.
            if (currentMicroAppSetting.getUpdatedAt() > microAppSetting.getUpdatedAt()) {
                microAppSetting.setCreatedAt(currentMicroAppSetting.getCreatedAt());
                microAppSetting.setSetting(currentMicroAppSetting.getSetting());
                microAppSetting.setLike(currentMicroAppSetting.isLike());
            }
            // The first-used time is carried over whenever the stored one is positive, whichever
            // copy won the comparison above.
            if (currentMicroAppSetting.getFirstUsed() > 0) {
                microAppSetting.setFirstUsed(currentMicroAppSetting.getFirstUsed());
            }
        }
        // The time is stamped only after the comparison, so the check above used the caller's own
        // updatedAt, and the saved row then carries the newest time of all.
        microAppSetting.setUpdatedAt(System.currentTimeMillis());
        if (microAppSettingProvider.saveMicroAppSetting(microAppSetting)) {
            str = TAG;
            stringBuilder = new StringBuilder();
            stringBuilder.append("mergeMicroAppSetting onSuccess microAppSetting=");
            stringBuilder.append(microAppSetting.getSetting());
            MFLogger.d(str, stringBuilder.toString());
            callback.onSuccess(microAppSetting);
            return;
        }
        str = TAG;
        stringBuilder = new StringBuilder();
        stringBuilder.append("mergeMicroAppSetting onFail microAppSetting=");
        stringBuilder.append(microAppSetting.getSetting());
        MFLogger.d(str, stringBuilder.toString());
        callback.onFail();
    }

    @Override
    public void clearData() {
        AppDatabaseManager.instance.getDatabase().getMicroAppSettingProvider().hasPendingChanges();
    }

    /**
     * The provider's list is returned as it comes, with no null or empty handling here.
     */
    public List<MicroAppSetting> getPendingMicroAppSettings() {
        return AppDatabaseManager.instance.getDatabase().getMicroAppSettingProvider().getPendingMicroAppSettings();
    }

    public void updateMicroAppSettingPinType(String microAppId, int pinType) {
        String str = TAG;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("updateMicroAppSettingPinType microAppId=");
        stringBuilder.append(microAppId);
        stringBuilder.append(", pinType=");
        stringBuilder.append(pinType);
        MFLogger.d(str, stringBuilder.toString());
        // pinType goes straight to setSettingPosition with no range check here, and the caller
        // gets no success or failure signal.
        AppDatabaseManager.instance.getDatabase().getMicroAppSettingProvider().setSettingPosition(microAppId, pinType);
    }
}

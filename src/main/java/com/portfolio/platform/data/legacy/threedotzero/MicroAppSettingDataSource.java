/*
 * Declares the callback-based contract for reading, saving, merging and clearing micro app
 * settings. Every operation reports its outcome through a callback instead of a return value. Two
 * more callback shapes, one with only a done signal and one with success or failure but no value,
 * are declared but taken by no method here.
 */
package com.portfolio.platform.data.legacy.threedotzero;

import java.util.List;

public interface MicroAppSettingDataSource {
    interface MicroAppSettingCallback {
        void onFail();

        void onSuccess(MicroAppSetting microAppSetting);
    }

    interface MicroAppSettingListCallback {
        void onFail();

        void onSuccess(List<MicroAppSetting> list);
    }

    interface PushPendingMicroAppSettingsCallback {
        void onDone();
    }

    interface PushMicroAppSettingToServerCallback {
        void onFail();

        void onSuccess();
    }

    void addOrUpdateMicroAppSetting(MicroAppSetting microAppSetting, MicroAppSettingCallback microAppSettingCallback);

    void clearData();

    /**
     * The string is the micro app id; the found setting or a failure arrives through the callback.
     */
    void getMicroAppSetting(String str, MicroAppSettingCallback microAppSettingCallback);

    void getMicroAppSettingList(MicroAppSettingListCallback microAppSettingListCallback);

    void mergeMicroAppSetting(MicroAppSetting microAppSetting, MicroAppSettingCallback microAppSettingCallback);
}

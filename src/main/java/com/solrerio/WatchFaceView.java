/*
 * View contract for editing a watch face preset. It shows the face, its title and its complication
 * ring style, and switches the loading, refreshing and save states. It also raises discard, save
 * and error dialogs and opens the tutorial or troubleshooting screens. Permission prompts arrive
 * through requestPermissions.
 */
package com.solrerio;

import com.portfolio.platform.data.model.diana.preset.DianaComplicationRingStyle;
import com.portfolio.platform.data.model.diana.preset.WatchFaceWrapper;
import com.portfolio.platform.enums.PermissionCodes;

public interface WatchFaceView extends PermissionErrorView<DianaCustomizeBase> {
    void closeView();

    void setComplicationStyle(CustomizeEditData customizeEditData, DianaComplicationRingStyle dianaComplicationRingStyle);

    void setRefreshing(boolean z);

    void setSaveEnabled(boolean z);

    void setSelectedPosition(int i);

    void showDiscardDialog();

    void openTroubleshooting();

    void showLoading();

    void openTutorial(String str);

    void showPresetNameError(String str);

    void showSettingRequired(String str, String str2, String str3, boolean z);

    void showSavePresetDialog();

    void showTitle(String str);

    void showWatchFace(WatchFaceWrapper watchFaceWrapper);

    void showPermissionRequired(String str, String str2, String str3, boolean z);

    void hideLoading();

    void showBluetoothError();

    /**
     * Varargs, so callers may pass several codes at once, or none.
     */
    void requestPermissions(PermissionCodes... permissionCodes);
}

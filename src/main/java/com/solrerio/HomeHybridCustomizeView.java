/*
 * Lists what the hybrid customize presenter can ask of its screen: the micro app preset list,
 * scrolling and position, and the add, rename, delete and apply steps. It also covers loading,
 * troubleshooting and permission requests.
 */
package com.solrerio;

import android.view.View;
import androidx.core.util.Pair;
import com.portfolio.platform.view.CustomizeWidget;
import java.util.List;
import com.portfolio.platform.enums.PermissionCodes;
import com.portfolio.platform.uirenew.home.customize.hybrid.HomeHybridCustomizePresenter;

/**
 * View of the screen that HomeHybridCustomizeFragment shows: what its presenter shows and asks through it.
 */
public interface HomeHybridCustomizeView extends ActiveSink<HomeHybridCustomizePresenter> {
    void onAddPreset();
    boolean hasToolbar();
    int getItemCount();
    void hideLoading();
    void onApplyPreset();
    void onMicroAppClick(String str);
    /**
     * Takes the view-and-string pairs as androidx Pair lists, where the Diana customize view uses
     * TypedPair.
     */
    void onPresetWidgetClick(MicroAppPreset microAppPreset, List<? extends Pair<View, String>> list, List<? extends Pair<CustomizeWidget, String>> list2, String str, int i);
    void scrollToPosition(int i);
    void setNoDeviceVisible(boolean z);
    void setTvTapIconVisible(boolean z);
    void showApplyingToWatch();
    void showCreateNewSuccessfully();
    void showDeleteSuccessfully(int i);
    void showPresets(List<MicroAppPreset> list);
    void showTroubleshooting();
    /**
     * Same shape as onPresetsSwap on the Diana view: a flag, then three strings.
     */
    void onSwitchPreset(boolean z, String str, String str2, String str3);
    void onRenamePreset(String str, final String str2);
    void updatePosition(int i);
    void requestPermissions(PermissionCodes... permissionCodes);
}

/*
 * Lists what the Diana customize presenter can ask of its screen: the preset list with its ring
 * style, paging and scrolling, and the add, rename, delete and apply steps. It also covers loading
 * and hints, and the entries that open a preset, complication, watch app or theme editor.
 */
package com.solrerio;

import android.view.View;
import com.portfolio.platform.data.model.diana.preset.DianaComplicationRingStyle;
import com.portfolio.platform.view.CustomizeWidget;
import java.util.List;
import com.portfolio.platform.enums.PermissionCodes;
import com.portfolio.platform.uirenew.home.customize.diana.HomeDianaCustomizePresenter;

/**
 * View of the screen that HomeDianaCustomizeFragment shows: what its presenter shows and asks through it.
 */
public interface HomeDianaCustomizeView extends ActiveSink<HomeDianaCustomizePresenter> {
    void onAddPreset();
    void onApply();
    void setNoDeviceVisible(boolean visible);
    void showDeleteSuccessfully(int position);
    void showPresets(List<CustomizeEditData> list, DianaComplicationRingStyle dianaComplicationRingStyle);
    /**
     * Takes the name first and then the id, the same order as renameCurrentPreset on
     * HomeDianaCustomizeBasePresenter.
     */
    void onRenamePreset(String presetName, final String presetId);
    void showTapToCustomizeHint(boolean showAlternateHint, boolean hideHint);
    void showApplyingToWatch();
    void onCreateNewSuccess();
    void scrollToPosition(int position);
    void updateCurrentPosition(int position);
    int getItemCount();
    void hideLoading();
    boolean isPresetSwipeEnabled();
    /**
     * Each editor entry takes the preset data and the same two view-and-string pair lists that
     * showPreset on HomeDianaCustomizeBasePresenter takes. The complication and watch app entries
     * add a position string and an index.
     */
    void onComplicationClick(CustomizeEditData customizeEditData, List<? extends TypedPair<View, String>> views, List<? extends TypedPair<CustomizeWidget, String>> customizeWidgetViews, String complicationPos, int position);
    /**
     * Takes four values: whether a next preset exists, the current and next preset names, and the
     * next preset's id.
     */
    void onPresetsSwap(boolean hasNextPreset, String currentPresetName, String nextPresetName, String nextPresetId);
    void onPresetClick(CustomizeEditData customizeEditData, List<? extends TypedPair<View, String>> views, List<? extends TypedPair<CustomizeWidget, String>> customizeWidgetViews);
    void onWatchAppClick(CustomizeEditData customizeEditData, List<? extends TypedPair<View, String>> views, List<? extends TypedPair<CustomizeWidget, String>> customizeWidgetViews, String watchAppPos, int position);
    void onEditTheme(CustomizeEditData customizeEditData, List<? extends TypedPair<View, String>> views, List<? extends TypedPair<CustomizeWidget, String>> customizeWidgetViews);
    void openTroubleshooting();
    void requestPermissions(PermissionCodes... permissionCodes);
}

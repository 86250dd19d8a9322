/*
 * View contract for the hybrid customize-edit screen. It adds loading, refresh, content, empty and
 * error states, plus display of a micro app preset.
 */
package com.solrerio;

public interface IChartView extends PermissionErrorView<HybridCustomizeEditContract.Presenter>, HybridCustomizeEditContract.View {
    void clearData();

    void hideLoading();

    void refresh();

    void setInteractive(boolean interactive);

    void setRefreshing(boolean refreshing);

    void showContent();

    void showData(MicroAppPreset microAppPreset);

    void showDetailedError(String title, String message, String detail);

    void showEmpty();

    void showError(String title, String message);

    void showMessage(String message);

    void showProgress();
}

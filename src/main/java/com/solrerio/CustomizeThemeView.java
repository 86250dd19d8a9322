/*
 * Declares what the watch face screen must show: loading, empty and error states, and watch faces
 * either as a list or one at a time with their WatchFaceType. It also covers details, an editor, a
 * delete dialog and whether saving is enabled.
 */
package com.solrerio;

import com.portfolio.platform.data.model.diana.preset.WatchFaceWrapper;
import com.portfolio.platform.enums.WatchFaceType;

import java.util.List;

/**
 * View contract for the watch face screen, driven by CustomizeThemePresenter.
 */
public interface CustomizeThemeView extends ActiveSink<BaseCustomizeThemePresenter> {
    void clearWatchFaces();

    void hideEditor();

    void hideLoading();

    void setSaveEnabled(boolean z);

    void showDeleteDialog();

    void showEditor();

    void showEmpty();

    void showError();

    void showLoading();

    void showWatchFace(String str, WatchFaceType watchFaceType);

    void showWatchFaceDetails(WatchFaceWrapper watchFaceWrapper);

    void showWatchFaces(List<WatchFaceWrapper> list, WatchFaceType watchFaceType);
}

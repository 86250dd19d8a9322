package com.portfolio.platform.data.legacy.threedotzero;

/** Hears how the download of a watch's micro app variants goes (statuses such as DECLARATION_FILES_DOWNLOADED). */
public interface ShortcutDownloadingObserver {
    void onStatusChanged(String status, String serial);
}

package com.solrerio;

/**
 * Module of the Diana customize edit screen: hands the screen's view and the tab it opens on to
 * its presenter. The preset and the selected complication/watch app positions travel with it.
 */
public final class DianaCustomizeEditModule {
    public final WatchFaceView view;
    public final String presetId;
    public final int currentTab;
    public final String complicationPos;
    public final String watchAppPos;

    public DianaCustomizeEditModule(WatchFaceView view, String presetId, int currentTab, String complicationPos, String watchAppPos) {
        this.view = view;
        this.presetId = presetId;
        this.currentTab = currentTab;
        this.complicationPos = complicationPos;
        this.watchAppPos = watchAppPos;
    }

    public final WatchFaceView provideView() {
        return this.view;
    }

    public final int provideDianaCustomizeIndex() {
        return this.currentTab;
    }
}

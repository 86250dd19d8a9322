package com.solrerio;

import com.portfolio.platform.data.model.Explore;

import java.util.List;

/**
 * View of the home tab shown while the watch's firmware updates: the update's progress and the
 * explore cards shown meanwhile.
 */
public interface HomeUpdateFirmwareView extends ActiveSink<UpdateFirmwareBasePresenter> {
    /** progress runs from 0 to 1000. */
    void updateOTAProgress(int progress);

    void showExploreList(List<? extends Explore> list);
}

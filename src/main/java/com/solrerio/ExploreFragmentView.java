package com.solrerio;

import com.portfolio.platform.data.model.Explore;
import java.util.List;

/**
 * View of the screen that ExploreWatchFragment shows: what its presenter shows and asks through it.
 */
public interface ExploreFragmentView extends ActiveSink<ExplorePresenter> {
    void animateDashBar();
    void showExplores(List<? extends Explore> list);
    void navigateHome();
}

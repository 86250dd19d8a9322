/*
 * Builds a new Diana customize presenter on each call. It passes the view and the watch app,
 * complication, ring style, preset and watch face repositories. It also passes the
 * set-preset-to-watch use case, the real-data formatter and repository, the user repository and
 * the app object.
 */
package com.solrerio;

import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.data.RingStyleRepository;
import com.portfolio.platform.data.source.ComplicationRepository;
import com.portfolio.platform.data.source.DianaPresetRepository;
import com.portfolio.platform.data.source.UserRepository;
import com.portfolio.platform.data.source.WatchAppRepository;
import com.portfolio.platform.data.source.WatchFaceRepository;
import com.portfolio.platform.data.source.interfaces.CustomizeRealDataRepository;
import com.portfolio.platform.uirenew.home.customize.diana.HomeDianaCustomizePresenter;
import com.portfolio.platform.uirenew.home.customize.domain.usecase.SetDianaPresetToWatchUseCase;

public final class HomeDianaCustomizePresenterFactory {
    /**
     * All eleven arguments go on unchecked, in the order received. The formatter arrives under the
     * name mCustomizeRealDataManager.
     */
    public static HomeDianaCustomizePresenter newInstance(HomeDianaCustomizeView mView, WatchAppRepository mWatchAppRepository, ComplicationRepository mComplicationRepository, RingStyleRepository mRingStyleRepository, DianaPresetRepository mDianaPresetRepository, SetDianaPresetToWatchUseCase mSetDianaPresetToWatchUseCase, CustomizeRealDataFormatter mCustomizeRealDataManager, CustomizeRealDataRepository mCustomizeRealDataRepository, UserRepository mUserRepository, WatchFaceRepository mWatchFaceRepository, PortfolioApp mApp) {
        return new HomeDianaCustomizePresenter(mView, mWatchAppRepository, mComplicationRepository, mRingStyleRepository, mDianaPresetRepository, mSetDianaPresetToWatchUseCase, mCustomizeRealDataManager, mCustomizeRealDataRepository, mUserRepository, mWatchFaceRepository, mApp);
    }
}

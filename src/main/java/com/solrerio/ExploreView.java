package com.solrerio;

import com.portfolio.platform.data.model.Explore;

import java.util.List;

/**
 * The presenter drives these callbacks. The loading indicator is shown and hidden separately.
 */
public interface ExploreView extends ActiveSink<OnboardingUpdateFirmwareBasePresenter> {
    void hideLoading();

    void updateOTAProgress(int progress);

    void onUpdateFirmwareFinished(boolean isSuccess);

    void showNetworkError();

    void showExploreData(List<? extends Explore> list);

    void showUpdatingFirmware();

    void navigateToExploreWatch();

    void showContinueButton();

    void showLoading();

    void navigateToHome();
}

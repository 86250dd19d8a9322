/*
 * Screen contract for loading, content, empty and retry states, plus title, subtitle, message text
 * and current-of-total progress.
 */
package com.solrerio;

public interface CalibrationView extends ActiveSink<ActivityUseCase> {

    void hideLoading();

    void showContent();

    void showEmpty();

    void showLoading();

    void showMessage(String message);

    void showProgress(int current, int total);

    void showRetry();

    void showSubtitle(String subtitle);

    void showTitle(String title);
}

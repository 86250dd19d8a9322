package com.solrerio;

import android.os.RemoteException;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.evlaria.frameworks.buttonservice.IButtonConnectivity;
import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.buttonservice.model.CalibrationEnums;
import com.evlaria.frameworks.buttonservice.model.calibration.HandCalibrationObj;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.R;

/**
 * Presenter of the watch-hand calibration screen. The active watch takes hand control when the
 * screen starts; the hour hand, then the minute hand, is moved one degree per tap until it points
 * at 12. Next after the last hand applies the positions on the watch; leaving earlier releases the
 * hands without applying them.
 */
public final class ActivityUseCase extends BasePresenter {
    private static final String TAG = "CalibrationPresenter";
    private static final CalibrationEnums.HandId[] HANDS = {CalibrationEnums.HandId.HOUR, CalibrationEnums.HandId.MINUTE};
    private static final int[] HAND_TITLES = {R.string.calibration_hour_hand_title, R.string.calibration_minute_hand_title};

    private final PortfolioApp app;
    private final CalibrationView view;
    private final LocalBroadcastManager broadcastManager;
    private final BaseService service;
    private int handIndex;
    private boolean handControlTaken;
    private boolean completed;

    public ActivityUseCase(PortfolioApp app, CalibrationView view, LocalBroadcastManager broadcastManager, BaseService service) {
        this.app = app;
        this.view = view;
        this.broadcastManager = broadcastManager;
        this.service = service;
    }

    /**
     * Runs once the presenter is injected: hands the view this presenter.
     */
    public final void onFinish() {
        this.view.setPresenter(this);
    }

    /**
     * Takes hand control on the active watch and shows the current hand; when the watch cannot be
     * reached the view offers a retry.
     */
    @Override
    public void start() {
        if (this.completed) {
            return;
        }
        this.view.showLoading();
        this.handControlTaken = false;
        try {
            IButtonConnectivity buttonApi = PortfolioApp.Companion.getButtonApi();
            if (buttonApi != null) {
                buttonApi.deviceStartCalibration(this.app.getActiveSerial());
                this.handControlTaken = true;
            }
        } catch (RemoteException e) {
            FLogger.INSTANCE.getLocal().e(TAG, "start calibration failed - e=" + e);
        }
        this.view.hideLoading();
        if (this.handControlTaken) {
            this.view.showContent();
            showCurrentHand();
        } else {
            this.view.showMessage(LanguageHelper.getString(this.app, R.string.calibration_failed));
            this.view.showRetry();
        }
    }

    /**
     * Leaving before the last hand is confirmed releases the hands unchanged.
     */
    @Override
    public void stop() {
        if (this.handControlTaken && !this.completed) {
            try {
                IButtonConnectivity buttonApi = PortfolioApp.Companion.getButtonApi();
                if (buttonApi != null) {
                    buttonApi.deviceCancelCalibration(this.app.getActiveSerial());
                }
            } catch (RemoteException e) {
                FLogger.INSTANCE.getLocal().e(TAG, "cancel calibration failed - e=" + e);
            }
            this.handControlTaken = false;
        }
    }

    /**
     * Moves the current hand one degree, clockwise or counter-clockwise.
     */
    public final void moveHand(boolean clockwise) {
        if (!this.handControlTaken) {
            return;
        }
        CalibrationEnums.Direction direction = clockwise ? CalibrationEnums.Direction.CLOCKWISE : CalibrationEnums.Direction.COUNTER_CLOCKWISE;
        HandCalibrationObj move = new HandCalibrationObj(HANDS[this.handIndex], CalibrationEnums.MovingType.DISTANCE, direction, CalibrationEnums.Speed.FULL, 1);
        try {
            IButtonConnectivity buttonApi = PortfolioApp.Companion.getButtonApi();
            if (buttonApi != null) {
                buttonApi.deviceMovingHand(this.app.getActiveSerial(), move);
            }
        } catch (RemoteException e) {
            FLogger.INSTANCE.getLocal().e(TAG, "move hand failed - e=" + e);
        }
    }

    /**
     * Goes on to the next hand; after the last one the positions are applied on the watch. Before
     * hand control is taken this tries to take it again. Returns true once calibration is done.
     */
    public final boolean next() {
        if (!this.handControlTaken) {
            start();
            return false;
        }
        if (this.handIndex < HANDS.length - 1) {
            this.handIndex++;
            showCurrentHand();
            return false;
        }
        try {
            IButtonConnectivity buttonApi = PortfolioApp.Companion.getButtonApi();
            if (buttonApi != null) {
                buttonApi.deviceCompleteCalibration(this.app.getActiveSerial());
                this.completed = true;
            }
        } catch (RemoteException e) {
            FLogger.INSTANCE.getLocal().e(TAG, "complete calibration failed - e=" + e);
        }
        if (!this.completed) {
            this.view.showMessage(LanguageHelper.getString(this.app, R.string.calibration_failed));
        }
        return this.completed;
    }

    /**
     * Goes back to the previous hand. Returns false on the first hand, where back leaves the screen.
     */
    public final boolean back() {
        if (this.handIndex == 0) {
            return false;
        }
        this.handIndex--;
        showCurrentHand();
        return true;
    }

    private void showCurrentHand() {
        this.view.showTitle(LanguageHelper.getString(this.app, HAND_TITLES[this.handIndex]));
        this.view.showSubtitle(LanguageHelper.getString(this.app, R.string.calibration_hand_subtitle));
        this.view.showProgress(this.handIndex + 1, HANDS.length);
    }
}

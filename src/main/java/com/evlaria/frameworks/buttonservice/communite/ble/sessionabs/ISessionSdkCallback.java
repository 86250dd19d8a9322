/*
 * Declares the callbacks a session gets back from BLE device operations. Most operations come as a
 * success and failure pair, and failures usually carry a LoggableCode for error reporting. Long
 * transfers such as sync, hardware log reads, notification filters and data file reads also report
 * progress as a float. Scanning reports each found device with its RSSI, and scan failure uses a
 * ScanError rather than a LoggableCode. Key exchange and authentication successes return a new
 * secret key as bytes. Nothing in the interface fixes an order of calls beyond each operation
 * ending in its success or failure method.
 */
package com.evlaria.frameworks.buttonservice.communite.ble.sessionabs;

import com.solrerio.LoggableCode;
import com.solrerio.blesdk.adapter.ScanError;
import com.solrerio.blesdk.device.Device;
import com.solrerio.blesdk.device.DeviceInformation;
import com.solrerio.blesdk.device.data.config.DeviceConfigItem;
import com.solrerio.blesdk.device.data.config.DeviceConfigKey;
import com.solrerio.blesdk.device.data.workoutsession.WorkoutSession;
import com.solrerio.fitness.FitnessData;

import java.util.HashMap;

/**
 * Implementers must provide every method, even for operations a session never starts.
 */
public interface ISessionSdkCallback {
    /**
     * For scanning
     */
    void onDeviceFound(Device device, int rssi);


    /**
     * ******************************************** FETCH DEVICE INFO **********************************************
     */

    void onFetchDeviceInfoSuccess(DeviceInformation deviceInformation);

    void onFetchDeviceInfoFailed(LoggableCode logCode);

    /**
     * ******************************************** SYNC **********************************************
     */

    void onDataTransferProgressChange(float progress);

    /**
     * Completion carries no payload; progress arrives only through onDataTransferProgressChange.
     */
    void onDataTransferCompleted();

    void onDataTransferFailed(LoggableCode logCode);

    /**
     * ******************************************** READ HARDWARE LOG **********************************************
     */

    void onReadHWLogSuccess();

    /**
     * The progress value's range is not fixed by this interface.
     */
    void onReadHWLogProgressChanged(float progress);

    void onReadHWLogFailed(LoggableCode error);

    /**
     * One method covers both outcomes; the code applies when isSuccessful is false.
     */
    void onPlayDeviceAnimation(boolean isSuccessful, LoggableCode code);

    /**
     * ******************************************** Authorize APIs **********************************************
     */

    void onAuthenticateDeviceSuccess(byte[] newSecretKey);

    /**
     * Authentication success returns a new secret key, while onAuthorizeDeviceSuccess returns
     * nothing.
     */
    void onAuthenticateDeviceFail(LoggableCode logCode);

    /**
     * Success means the check ran; whether the key is valid comes in isValid.
     */
    void onVerifySecretKeySuccess(boolean isValid);

    void onVerifySecretKeyFail(LoggableCode code);


    /**
     * Has no failure counterpart and no arguments.
     */
    void onNextSession();

    /**
     * Signal strength is in dBm, as the parameter name states.
     */
    void onReadRssiSuccess(int rssiInDBm);

    void onReadRssiFailed(LoggableCode logCode);

    void onSetDeviceConfigSuccess();


    void onSetDeviceConfigFailed(LoggableCode code);

    /**
     * The device configuration comes as a map from DeviceConfigKey to its DeviceConfigItem.
     */
    void onGetDeviceConfigSuccess(HashMap<DeviceConfigKey, DeviceConfigItem> deviceConfig);

    void onGetDeviceConfigFailed(LoggableCode code);

    /**
     * ************************************  NOTIFICATION FILTER ********************************************
     */
    void onSetNotificationFilterSuccess();

    void onSetNotificationFilterProgressChanged(float progress);

    void onSetNotificationFilterFailed(LoggableCode error);

    void onSetLocalizationDataSuccess();

    void onSetLocalizationDataFail(LoggableCode code);

    /**
     * ******************************************** Microapp **********************************************
     */

    void onSendMicroAppDataSuccess();

    void onSendMicroAppDataFail(LoggableCode code);

    void onConfigureMicroAppSuccess();

    void onConfigureMicroAppFail(LoggableCode code);

    /**
     * ************************************  DATA FILES ********************************************
     */

    void onReadDataFilesSuccess(FitnessData[] fitnessData);

    void onReadDataFilesFailed(LoggableCode code);

    void onReadDataFilesProgressChanged(float progress);

    void onSetWatchAppSuccess();

    void onSetWatchAppFailed(LoggableCode error);

    /**
     * ************************************  COMPLICATION ********************************************
     */
    void onSetComplicationSuccess();

    void onSetComplicationFailed(LoggableCode code);


    /**
     * ************************************  BACKGROUND IMAGE ********************************************
     */
    void onSetBackgroundImageSuccess();

    void onSetBackgroundImageFailed(LoggableCode code);


    /**
     * ************************************  ALARMS ********************************************
     */
    void onSetAlarmSuccess();

    void onSetAlarmFailed(LoggableCode code);

    /**
     * ************************************  WATCH PARAMS ********************************************
     */

    void onSetWatchParamsSuccess();

    void onSetWatchParamsFail(LoggableCode code);

    /**
     * Unlike onSetWatchParamsFail, this failure carries no code.
     */
    void onGetWatchParamsFail();


    /**
     * ************************************  CURRENT WORKOUT SESSION ********************************************
     */

    void onReadCurrentWorkoutSessionSuccess(WorkoutSession currentSession);

    void onReadCurrentWorkoutSessionFailed(LoggableCode code);


    /**
     * ************************************  STOP CURRENT WORKOUT SESSION ********************************************
     */

    void onStopCurrentWorkoutSessionSuccess();

    void onStopCurrentWorkoutSessionFailed(LoggableCode code);

    /**
     * ************************************  FRONT LIGHT ********************************************
     */

    void onSetFrontLightSuccess();

    void onSetFrontLightFailed(LoggableCode code);

    void onResetHandsSuccess();

    void onResetHandsFailed(LoggableCode code);

    void onRequestHandControlSuccess();

    void onRequestHandControlFailed(LoggableCode code);

    void onReleaseHandControlSuccess();

    void onReleaseHandControlFailed(LoggableCode code);

    void onMoveHandSuccess();

    void onMoveHandFailed(LoggableCode code);

    void onPlayAnimationSuccess();

    void onPlayAnimationFail(LoggableCode code);


    void onAuthorizeDeviceSuccess();

    /**
     * Carries no code, unlike most failure callbacks here.
     */
    void onAuthorizeDeviceFailed();

    /**
     * ************************************  EXCHANGE SECRET KEY ********************************************
     */

    void onExchangeSecretKeySuccess(byte[] newSecretKey);

    /**
     * Pairs with onExchangeSecretKeySuccess, which returns the new key bytes.
     */
    void onExchangeSecretKeyFail(LoggableCode code);

    /**
     * ScanningState's onScanFail passes this ScanError to errorLog and then fails with the
     * no-device-found code.
     */
    void onScanFail(ScanError scanError);

    /**
     * Failure is declared before success here; the two still form one pair.
     */
    void onApplyHandPositionFailed(LoggableCode logCode);

    void onApplyHandPositionSuccess();

    /**
     * ************************************  ERASE DATA FILES ********************************************
     */

    void onEraseDataFilesSuccess();

    /**
     * The erase operations report no progress, only success or failure.
     */
    void onEraseDataFilesFailed(LoggableCode code);

    /**
     * ************************************  ERASE Hardware LOG ********************************************
     */

    void onEraseHWLogSuccess();

    void onEraseHWLogFailed(LoggableCode code);
}

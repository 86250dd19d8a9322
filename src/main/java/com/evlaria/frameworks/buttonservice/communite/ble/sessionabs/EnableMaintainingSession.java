/*
 * Runs a BLE session through finding the device, enabling a maintained connection and fetching the
 * secret key, then hands off to the state each subclass names in
 * getStateAfterEnableMaintainingConnection. onStart picks where to begin. With no device object it
 * scans. With an active device it jumps straight to the subclass state. Otherwise it enables the
 * maintained connection, and if Bluetooth is off it stops with 1101 after 500 ms. Each state moves
 * on with enterStateAsync or ends the session with stop. The session callbacks onPing and
 * onReceiveCurrentSecretKey drive GetSecretKeyState's timeout and completion.
 */
package com.evlaria.frameworks.buttonservice.communite.ble.sessionabs;

import com.solrerio.blesdk.adapter.ScanError;
import com.solrerio.blesdk.device.Device;
import kotlin.jvm.internal.Intrinsics;
import com.solrerio.SecretKeyFeature;
import kotlin.text.StringsKt;
import com.evlaria.frameworks.buttonservice.communite.CommunicateMode;
import com.evlaria.frameworks.buttonservice.communite.SessionType;
import com.evlaria.frameworks.buttonservice.communite.ble.BleSession;
import com.evlaria.frameworks.buttonservice.communite.ble.BleState;
import com.evlaria.frameworks.buttonservice.communite.ble.IExchangeKeySession;
import com.evlaria.frameworks.buttonservice.communite.ble.ISetWatchParamStateSession;
import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.buttonservice.log.FailureCode;
import com.evlaria.frameworks.buttonservice.model.watchparams.WatchParamsFileMapping;
import com.evlaria.frameworks.buttonservice.utils.BluetoothUtils;
import com.evlaria.frameworks.buttonservice.utils.DeviceUtils;
import com.evlaria.frameworks.buttonservice.utils.LocationUtils;

import java.util.Arrays;

/**
 * Of the key and watch-param callbacks declared by the two interfaces, only onPing and
 * onReceiveCurrentSecretKey do work here; the rest are left empty.
 */
public abstract class EnableMaintainingSession extends BleSessionAbs
        implements IExchangeKeySession, ISetWatchParamStateSession {

    /**
     * When true, EnableMaintainingConnectionState skips the adapter call but still runs the secret
     * key feature check afterwards.
     */
    public boolean isSkipEnableMaintainingConnection;

    /**
     * Called from onStart after super.onStart and before any device check, so a subclass can set
     * the skip flag before the first state is chosen.
     */
    public void initSettings() {
    }

    public EnableMaintainingSession(SessionType sessionType, CommunicateMode commuteMode,
            BleAdapterImpl bleAdapter,
            BleSession.BleSessionCallback callback) {
        super(sessionType, commuteMode, bleAdapter, callback);
        // Serial and context are taken from the adapter so the states can match scanned serials
        // against getSerial() and query the Bluetooth and location helpers.
        setSerial(bleAdapter.getSerial());
        setContext(bleAdapter.getContext());
    }

    /**
     * Reached from onStart, EnableMaintainingConnectionState, GetSecretKeyState (on success, skip
     * or timeout) and onReceiveCurrentSecretKey.
     */
    public abstract BleState getStateAfterEnableMaintainingConnection();

    @Override
    public void initStateMap() {
        // The three keys registered here are the ones this class passes to createConcreteState.
        getSessionStateMap().put(SessionState.SCANNING_STATE, ScanningState.class.getName());
        getSessionStateMap()
                .put(SessionState.ENABLE_MAINTAINING_CONNECTION_STATE, EnableMaintainingConnectionState.class.getName());
        getSessionStateMap().put(SessionState.GET_SECRET_KEY, GetSecretKeyState.class.getName());
    }

    /**
     * Left empty; transitions here come from each state's onEnter and callbacks through
     * enterStateAsync.
     */
    @Override
    public void doNextState() {
    }

    @Override
    public boolean onStart(Object... params) {
        super.onStart(params);
        initSettings();
        Device deviceObj = getBleAdapter().getDeviceObj();
        if (deviceObj != null) {
            if (!BluetoothUtils.isBluetoothEnable()) {
                errorLog("Check bluetooth before run session",
                        ErrorCodeBuilder.Step.ENABLE_MAINTAINING_CONNECTION, ErrorCodeBuilder.AppError.BLUETOOTH_DISABLED);
                // 1101 is the code this class pairs with BLUETOOTH_DISABLED, both as a required
                // permission code and as the stop code.
                addRequiredPermissionCode(1101);
                // stop runs 500 ms later through enterTaskWithDelayTime, while onStart still
                // returns true right away.
                enterTaskWithDelayTime(new Runnable() {
                    @Override
                    public void run() {
                        stop(1101);
                    }
                }, 500);
            } else if (deviceObj.isActive()) {
                log("Device connection has been active.");
                enterStateAsync(getStateAfterEnableMaintainingConnection());
            } else {
                log("Device connection has not been active.");
                enterStateAsync(createConcreteState(SessionState.ENABLE_MAINTAINING_CONNECTION_STATE));
            }
        } else {
            enterStateAsync(createConcreteState(SessionState.SCANNING_STATE));
        }
        // Returns true on every branch, including the Bluetooth-off one; failure is reported
        // through stop instead.
        return true;
    }

    @Override
    public void onReceiveRandomKey(byte[] randomKey, int sequence) {

    }

    @Override
    public void onPing() {
        // Forwarded only while GetSecretKeyState is current, where it cancels that state's
        // timeout; in any other state the ping is ignored.
        BleState currentState = getCurrentState();
        if ((currentState instanceof GetSecretKeyState)) {
            ((GetSecretKeyState) currentState).onPing();
        }
    }

    @Override
    public void onReceiveCurrentSecretKey(byte[] secretKey) {
        log("onReceiveCurrentSecretKey " + secretKey);
        // A null key is not stored, but the session still advances, so a missing key does not halt
        // it.
        if (secretKey != null) {
            getBleAdapter().setSecretKey(getLogSession(), secretKey);
        }
        enterStateAsync(getStateAfterEnableMaintainingConnection());
    }

    @Override
    public void onReceiveServerSecretKey(byte[] secretKey, int nextState) {

    }

    @Override
    public void setLatestWatchParam(String serial,
            WatchParamsFileMapping watchParamsData) {

    }

    @Override
    public void onGetWatchParamFailed() {

    }

    public final boolean isSkipEnableMaintainingConnection() {
        return isSkipEnableMaintainingConnection;
    }

    public final void setSkipEnableMaintainingConnection(boolean skipEnableMaintainingConnection) {
        isSkipEnableMaintainingConnection = skipEnableMaintainingConnection;
    }

    /**
     * Tries to rebuild the device from serial and MAC first and scans only when that fails; a
     * match moves to stateAfterFoundDevice.
     */
    public class ScanningState extends BleStateAbs {

        public boolean found;

        public final boolean getFound() {
            return found;
        }

        public final void setFound(boolean found) {
            this.found = found;
        }

        public ScanningState() {
            super(EnableMaintainingSession.this.getTAG());
            // 30000 ms scan limit; on expiry onTimeout fails with the no-device-found code built
            // from 1122.
            setTimeout(30000);
        }

        /**
         * Overridable; by default the next step is ENABLE_MAINTAINING_CONNECTION_STATE.
         */
        public BleState stateAfterFoundDevice() {
            return createConcreteState(SessionState.ENABLE_MAINTAINING_CONNECTION_STATE);
        }

        @Override
        public void onDeviceFound(Device device, int rssi) {
            String serialNumber = device.getDeviceInformation().getSerialNumber();
            String scanDeviceMacAddress = device.getDeviceInformation().getMacAddress();
            FLogger.INSTANCE.getLocal()
                    .d(getTAG(), ".handleOnDeviceScanned() - [Found: " + serialNumber + ", " + scanDeviceMacAddress + "], " + "[Candidate: " + getBleAdapter().getSerial() + ", " + getBleAdapter().getMacAddress() + "]");

            String scanDeviceSerial = serialNumber;
            // When the scanned serial is blank, the serial is looked up from
            // the MAC through DeviceUtils instead.
            if (StringsKt.isBlank((CharSequence) serialNumber)) {
                scanDeviceSerial = DeviceUtils.getInstance(getContext())
                        .getSerial(getContext(), scanDeviceMacAddress);
            }

            // Matches on a non-blank equal serial, or on equal MAC through the OR below. Example:
            // if the session serial is blank but the MAC matches, found is true; if the serials
            // are both "A1" and the MACs differ, found is still true.
            found = (!StringsKt.isBlank((CharSequence) getSerial()) && Intrinsics.areEqual((Object) getSerial(), (Object) scanDeviceSerial));
            found |= (Intrinsics.areEqual((Object) scanDeviceMacAddress, (Object) getBleAdapter().getMacAddress()));

            log(String.format("Found: %s, MAC %s", Arrays.copyOf(new Object[]{scanDeviceSerial,
                    scanDeviceMacAddress}, 2)));
            if (found) {
                // If setDevice returns false, scanning and the timeout keep running, so a later
                // result can still match.
                if (getBleAdapter().setDevice(device)) {
                    log("Found device: " + scanDeviceSerial);
                    // The timeout and scan are stopped before the transition; onExit repeats both,
                    // which is harmless.
                    stopTimeout();
                    getBleAdapter().stopScanning(getLogSession());
                    enterStateAsync(stateAfterFoundDevice());
                } else {
                    log("Found device: " + scanDeviceSerial + ", device obj is not compatible");
                }
            }
        }

        @Override
        public boolean onEnter() {
            super.onEnter();
            boolean isBlueToothEnable = BluetoothUtils.isBluetoothEnable();
            boolean isLocationPermissionGranted = LocationUtils.isLocationPermissionGranted(getContext());
            boolean isLocationServiceEnable = LocationUtils.isLocationEnable(getContext());

            // Retrieve device before start scan
            String macAddress = getBleAdapter().getMacAddress();
            // Retrieval by serial, MAC and start time avoids a scan; on success Bluetooth must
            // still be on or the session stops with 1101.
            Device device = getBleAdapter().buildDeviceBySerial(getSerial(), macAddress, getStartTime());
            boolean isRetrieveSuccess = false;
            if (device != null) {
                isRetrieveSuccess = getBleAdapter().setDevice(device);
                if (!isRetrieveSuccess) {
                    log("Retrieve device: " + getSerial() + ", but device obj is not compatible");
                }
            } else {
                log("Retrieve device: Not found.");
            }

            if (isRetrieveSuccess) {
                if (isBlueToothEnable) {
                    log("Retrieve device success: " + getSerial());
                    enterStateAsync(stateAfterFoundDevice());
                } else {
                    log("Bluetooth is disable.");
                    errorLog("After retrieve device",
                            ErrorCodeBuilder.Step.RETRIEVE_DEVICE_BY_SERIAL,
                            ErrorCodeBuilder.AppError.BLUETOOTH_DISABLED);
                    addRequiredPermissionCode(1101);
                    stop(1101);
                }
            } else {
                log("Start scan.");
                // The checks below run in the order location service, permission, Bluetooth, and
                // each overwrites errorCode, so the last failing one wins. Example: with Bluetooth
                // and location service both off, 1112 and 1101 are both added as required codes,
                // but stop gets 1101.
                int errorCode = 1101;

                if (isBlueToothEnable && isLocationPermissionGranted && isLocationServiceEnable) {
                    startTimeout();
                    getBleAdapter().startScanning(getLogSession(), getStartTime(), this);
                } else {
                    if (!isLocationServiceEnable) {
                        errorCode = 1112;
                        log("In start scan step: LocationService is off.");
                        errorLog("Scan device", ErrorCodeBuilder.Step.START_SCAN,
                                ErrorCodeBuilder.AppError.LOCATION_SERVICE_DISABLED);
                        addRequiredPermissionCode(1112);
                    }
                    if (!isLocationPermissionGranted) {
                        errorCode = 1113;
                        log("In start scan step: Location permission is disable.");
                        errorLog("Scan device", ErrorCodeBuilder.Step.START_SCAN,
                                ErrorCodeBuilder.AppError.LOCATION_ACCESS_DENIED);
                        addRequiredPermissionCode(1113);
                    }
                    if (!isBlueToothEnable) {
                        errorCode = 1101;
                        log("In start scan step: Bluetooth is disable.");
                        errorLog("Scan device", ErrorCodeBuilder.Step.START_SCAN,
                                ErrorCodeBuilder.AppError.BLUETOOTH_DISABLED);
                        addRequiredPermissionCode(1101);
                    }
                    stop(errorCode);
                }
            }
            return true;
        }

        @Override
        public void onExit() {
            // Runs however the state is left, so scanning never outlives this state.
            stopTimeout();
            getBleAdapter().stopScanning(getLogSession());
        }

        @Override
        public void onFatal(int failureCode) {
            super.onFatal(failureCode);
            stopTimeout();
            getBleAdapter().stopScanning(getLogSession());
            stop(failureCode);
        }

        @Override
        public void onTimeout() {
            super.onTimeout();
            log("The scanning timeout.");
            errorLog("The scanning", ErrorCodeBuilder.Step.START_SCAN,
                    ErrorCodeBuilder.AppError.DEVICE_NOT_FOUND);
            onFatal(FailureCode
                    .getFailureCodeNoDeviceFound(getContext(), 1122));
        }

        @Override
        public void onScanFail(ScanError scanError) {
            // The logged code comes from getFailureCode(); scanError goes only to errorLog.
            log("The scanning failed with failureCode: " + getFailureCode());
            errorLog("The scanning", ErrorCodeBuilder.Step.START_SCAN, scanError);
            onFatal(FailureCode.getFailureCodeNoDeviceFound(getContext(), getFailureCode()));
        }
    }

    /**
     * Enables the maintained connection unless it is skipped, then routes to GetSecretKeyState or
     * straight to the subclass state.
     */
    public final class EnableMaintainingConnectionState extends BleStateAbs {

        public EnableMaintainingConnectionState() {
            super(EnableMaintainingSession.this.getTAG());
        }

        @Override
        public boolean onEnter() {
            super.onEnter();
            if (!isSkipEnableMaintainingConnection()) {
                Boolean result = getBleAdapter().enableMaintainConnection(getLogSession());
                // A null result counts as success and the state moves on. Only an explicit false
                // stops with 2000, and the early return keeps any further state from being
                // entered.
                if (result != null) {
                    if (result) {
                        log("Enable maintaining connection succeeded");
                    } else {
                        log("Enable maintaining connection failed");
                        errorLog("EnableMaintainingConnectionState: failed",
                                ErrorCodeBuilder.Step.ENABLE_MAINTAINING_CONNECTION,
                                ErrorCodeBuilder.AppError.UNKNOWN);
                        stop(2000);
                        return true;
                    }
                }
            } else {
                log("Skip enable maintaining connection");
            }
            // If the device supports the secret key feature, get the secret key from the watch first.
            if (getBleAdapter().isSupportedFeature(SecretKeyFeature.class) != null) {
                enterStateAsync(createConcreteState(SessionState.GET_SECRET_KEY));
            } else {
                enterStateAsync(getStateAfterEnableMaintainingConnection());
            }
            return true;
        }
    }

    public final class GetSecretKeyState extends BleStateAbs {

        public GetSecretKeyState() {
            super(EnableMaintainingSession.this.getTAG());
        }

        @Override
        public boolean onEnter() {
            super.onEnter();
            // A null key from the SDK means the session asks the callback for it; the answer
            // arrives through onReceiveCurrentSecretKey, which moves on. With no callback the step
            // is skipped.
            if (getBleAdapter().getSecretKeyThroughSDK(getLogSession()) == null) {
                log("Get current secret key");
                if (!(getBleSessionCallback() == null)) {
                    // The timeout starts before the request so that onPing can cancel it; after a
                    // ping no timeout remains and the state waits for onReceiveCurrentSecretKey.
                    startTimeout();
                    BleSessionCallback bleSessionCallback = getBleSessionCallback();
                    if (bleSessionCallback != null) {
                        bleSessionCallback.onAskForCurrentSecretKey(getSerial());
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                } else {
                    enterStateAsync(getStateAfterEnableMaintainingConnection());
                }
            } else {
                log("Secret key is valid, go to next step");
                enterStateAsync(getStateAfterEnableMaintainingConnection());
            }
            return true;
        }

        /**
         * A timeout is not fatal; the session moves on without a key.
         */
        @Override
        public void onTimeout() {
            super.onTimeout();
            log("Timeout. No secret key received.");
            enterStateAsync(getStateAfterEnableMaintainingConnection());
        }

        public final void onPing() {
            stopTimeout();
        }
    }
}

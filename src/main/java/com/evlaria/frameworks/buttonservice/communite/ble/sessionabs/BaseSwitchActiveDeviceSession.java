/*
 * Runs the switch to another active device as a UI session in SWITCH_DEVICE mode. After the
 * skipped maintaining-connection step, the flow starts at FetchDeviceInfoState, which initStateMap
 * registers. Device info is fetched under a timeout, and the next state depends on adapter feature
 * support. A failed fetch is retried while the device stays connected; otherwise the session
 * stops. When results are returned, buildExtraInfoReturned attaches a device profile built from
 * the adapter.
 */
package com.evlaria.frameworks.buttonservice.communite.ble.sessionabs;

import com.solrerio.SecretKeyVerificationFeature;
import kotlin.jvm.internal.Intrinsics;
import com.solrerio.LoggableCode;
import com.solrerio.Observable;
import com.solrerio.blesdk.device.Device;
import com.solrerio.blesdk.device.DeviceInformation;
import com.evlaria.frameworks.buttonservice.communite.CommunicateMode;
import com.evlaria.frameworks.buttonservice.communite.SessionType;
import com.evlaria.frameworks.buttonservice.communite.ble.BleCommunicator;
import com.evlaria.frameworks.buttonservice.communite.ble.BleSession;
import com.evlaria.frameworks.buttonservice.communite.ble.BleState;
import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.buttonservice.model.EvlariaDeviceProfile;
import com.evlaria.frameworks.buttonservice.model.UserProfile;

import java.util.Map;

/**
 * Base for sessions that switch the active device. After fetching device info, it verifies the
 * secret key when SecretKeyVerificationFeature is supported, and otherwise stops the current workout.
 */
public abstract class BaseSwitchActiveDeviceSession extends EnableMaintainingSession {
    /**
     * Checked for null in the constructor and flagged there as a new device.
     */
    public final UserProfile userProfile;
    /**
     * Stored without a null check.
     */
    public final BleCommunicator.CommunicationResultCallback communicationResultCallback;

    /**
     * Same key as the pairing session's state, but a separate inner class with its own failure
     * handling.
     */
    public final class FetchDeviceInfoState extends BleStateAbs {
        public Observable<DeviceInformation> task;

        public FetchDeviceInfoState() {
            super(BaseSwitchActiveDeviceSession.this.getTAG());
        }

        @Override
        public boolean onEnter() {
            super.onEnter();
            // This state is the listener, so the outcome comes back through the two callbacks
            // below.
            this.task = BaseSwitchActiveDeviceSession.this.getBleAdapter().fetchDeviceInfo(BaseSwitchActiveDeviceSession.this.getLogSession(), this);
            // Without a task there is nothing to wait for, so the session stops with code 10000
            // and no timer is armed.
            if (this.task == null) {
                BaseSwitchActiveDeviceSession.this.stop(10000);
            } else {
                startTimeout();
            }
            return true;
        }

        @Override
        public void onFetchDeviceInfoFailed(LoggableCode loggableCode) {
            Device.State state;
            Intrinsics.checkParameterIsNotNull(loggableCode, "error");
            // Stops the timer before deciding between retrying and stopping.
            stopTimeout();
            // The device object may be null, and then state stays null, which counts as not
            // connected.
            Device deviceObj = BaseSwitchActiveDeviceSession.this.getBleAdapter().getDeviceObj();
            if (deviceObj != null) {
                state = deviceObj.getState();
            } else {
                state = null;
            }
            // Retry only while the device is still connected
            if (state == Device.State.CONNECTED) {
                // A false result from retry is treated as the retry limit being reached, which is
                // logged before stopping with code 1201.
                if (!retry(BaseSwitchActiveDeviceSession.this.getBleAdapter().getContext(), BaseSwitchActiveDeviceSession.this.getSerial())) {
                    BaseSwitchActiveDeviceSession.this.log("Reach the limit retry. Stop.");
                    BaseSwitchActiveDeviceSession.this.stop(1201);
                    return;
                }
                // When retry returns true, the session is left running for the next attempt.
                return;
            }
            // Any state other than CONNECTED, null included, stops at once without a retry.
            BaseSwitchActiveDeviceSession.this.stop(1201);
        }

        @Override
        public void onFetchDeviceInfoSuccess(DeviceInformation deviceInformation) {
            Intrinsics.checkParameterIsNotNull(deviceInformation, "deviceInformation");
            stopTimeout();
            if (BaseSwitchActiveDeviceSession.this.getBleAdapter().isSupportedFeature(SecretKeyVerificationFeature.class) != null) {
                BaseSwitchActiveDeviceSession baseSwitchActiveDeviceSession = BaseSwitchActiveDeviceSession.this;
                // VERIFY_SECRET_KEY must be mapped, or a null state is entered.
                baseSwitchActiveDeviceSession.enterStateAsync(baseSwitchActiveDeviceSession.createConcreteState(SessionState.VERIFY_SECRET_KEY));
                return;
            }
            BaseSwitchActiveDeviceSession baseSwitchActiveDeviceSession = BaseSwitchActiveDeviceSession.this;
            // STOP_CURRENT_WORKOUT_STATE is resolved through the same map.
            baseSwitchActiveDeviceSession.enterStateAsync(baseSwitchActiveDeviceSession.createConcreteState(SessionState.STOP_CURRENT_WORKOUT_STATE));
        }

        @Override
        public void onTimeout() {
            // Base timeout handling runs first, then the pending fetch, if any, is cancelled.
            super.onTimeout();
            Observable<DeviceInformation> observable = this.task;
            if (observable != null) {
                observable.cancel();
            }
        }
    }

    public BaseSwitchActiveDeviceSession(UserProfile userProfile, BleAdapterImpl bleAdapterImpl, BleSession.BleSessionCallback bleSessionCallback, BleCommunicator.CommunicationResultCallback communicationResultCallback) {
        super(SessionType.UI, CommunicateMode.SWITCH_DEVICE, bleAdapterImpl, bleSessionCallback);
        Intrinsics.checkParameterIsNotNull(userProfile, "userProfile");
        Intrinsics.checkParameterIsNotNull(bleAdapterImpl, "bleAdapter");
        this.userProfile = userProfile;
        this.communicationResultCallback = communicationResultCallback;
        setSkipEnableMaintainingConnection(true);
        // Logs go to the OTHER session, not PAIR.
        setLogSession(FLogger.Session.OTHER);
        // The profile is flagged as a new device here too, as in pairing.
        this.userProfile.setNewDevice(true);
    }

    @Override
    public void buildExtraInfoReturned() {
        // Stores the profile that cloneFrom builds from the current adapter under the key "device"
        // in the returned extras.
        getExtraInfoReturned().putParcelable("device", EvlariaDeviceProfile.Companion.cloneFrom(getBleAdapter()));
    }

    public final BleCommunicator.CommunicationResultCallback getCommunicationResultCallback() {
        return this.communicationResultCallback;
    }

    @Override
    public BleState getStateAfterEnableMaintainingConnection() {
        // Device info is the first state after the maintaining-connection step.
        return createConcreteState(SessionState.FETCH_DEVICE_INFO_STATE);
    }

    public final UserProfile getUserProfile() {
        return this.userProfile;
    }

    @Override
    public void initStateMap() {
        // Runs during the BleSessionAbs constructor, before this class's fields are assigned;
        // parent entries are added first.
        super.initStateMap();
        Map sessionStateMap = getSessionStateMap();
        SessionState sessionState = SessionState.FETCH_DEVICE_INFO_STATE;
        String name = FetchDeviceInfoState.class.getName();
        Intrinsics.checkExpressionValueIsNotNull((Object) name, "FetchDeviceInfoState::class.java.name");
        sessionStateMap.put(sessionState, name);
    }
}

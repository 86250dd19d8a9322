/*
 * Drives the pairing of a new device as a chain of session states. The inherited
 * maintaining-connection step is marked to be skipped in the constructor, and
 * getStateAfterEnableMaintainingConnection then hands control to FetchDeviceInfoState, which
 * initStateMap registers under FETCH_DEVICE_INFO_STATE. That state asks the adapter for device
 * info under a timeout. On success it moves to the secret key exchange sub flow when the adapter
 * supports it, and to the firmware check otherwise. On failure it stops the session. The firmware
 * fields are not set here; later states read and write them through the getters and setters.
 */
package com.evlaria.frameworks.buttonservice.communite.ble.sessionabs;

import kotlin.jvm.internal.Intrinsics;
import com.solrerio.LoggableCode;
import com.solrerio.Observable;
import com.solrerio.SecretKeyExchangeFeature;
import com.solrerio.blesdk.device.DeviceInformation;
import com.evlaria.frameworks.buttonservice.communite.CommunicateMode;
import com.evlaria.frameworks.buttonservice.communite.SessionType;
import com.evlaria.frameworks.buttonservice.communite.ble.BleCommunicator;
import com.evlaria.frameworks.buttonservice.communite.ble.BleSession;
import com.evlaria.frameworks.buttonservice.communite.ble.BleState;
import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.buttonservice.model.FirmwareData;
import com.evlaria.frameworks.buttonservice.model.UserProfile;

import java.util.Map;

public abstract class BasePairingNewDeviceSession extends EnableMaintainingSession {
    /**
     * Stays null until setFirmwareData is called, so readers must handle null.
     */
    public FirmwareData firmwareData;
    /**
     * False until setJustUpdateFW changes it.
     */
    public boolean isJustUpdateFW;
    /**
     * Stays null until setFirmwareBytes is called.
     */
    public byte[] firmwareBytes;
    public final UserProfile userProfile;
    /**
     * Not null-checked in the constructor, unlike userProfile, so it may be null.
     */
    public final BleCommunicator.CommunicationResultCallback communicationResultCallback;

    /**
     * Inner, non-static state that reads the enclosing session's adapter and log session; it is
     * created through the state map, not directly.
     */
    public final class FetchDeviceInfoState extends BleStateAbs {
        public Observable<DeviceInformation> task;

        public FetchDeviceInfoState() {
            super(BasePairingNewDeviceSession.this.getTAG());
        }

        @Override
        public boolean onEnter() {
            super.onEnter();
            // Passes this state as the listener, so the result arrives later through
            // onFetchDeviceInfoSuccess or onFetchDeviceInfoFailed.
            this.task = BasePairingNewDeviceSession.this.getBleAdapter().fetchDeviceInfo(BasePairingNewDeviceSession.this.getLogSession(), this);
            // A null task means no request was started, so the session stops at once with code
            // 10000 and no timer is armed.
            if (this.task == null) {
                BasePairingNewDeviceSession.this.stop(10000);
            } else {
                // The timer runs only while a request is pending; onTimeout cancels that request.
                startTimeout();
            }
            return true;
        }

        @Override
        public void onFetchDeviceInfoFailed(LoggableCode loggableCode) {
            Intrinsics.checkParameterIsNotNull(loggableCode, "error");
            // The timer is stopped before stopping the session so that a late onTimeout cannot
            // fire as well.
            stopTimeout();
            BasePairingNewDeviceSession.this.stop(1201);
        }

        @Override
        public void onFetchDeviceInfoSuccess(DeviceInformation deviceInformation) {
            Intrinsics.checkParameterIsNotNull(deviceInformation, "deviceInformation");
            stopTimeout();
            // Devices that support key exchange go through the secret key flow first
            if (BasePairingNewDeviceSession.this.getBleAdapter().isSupportedFeature(SecretKeyExchangeFeature.class) != null) {
                BasePairingNewDeviceSession basePairingNewDeviceSession = BasePairingNewDeviceSession.this;
                // EXCHANGE_SECRET_KEY_SUB_FLOW must be in the state map, or createConcreteState
                // yields a null state.
                basePairingNewDeviceSession.enterStateAsync(basePairingNewDeviceSession.createConcreteState(SessionState.EXCHANGE_SECRET_KEY_SUB_FLOW));
                return;
            }
            BasePairingNewDeviceSession basePairingNewDeviceSession = BasePairingNewDeviceSession.this;
            // PAIRING_CHECK_FIRMWARE is resolved the same way, so it also needs a map entry.
            basePairingNewDeviceSession.enterStateAsync(basePairingNewDeviceSession.createConcreteState(SessionState.PAIRING_CHECK_FIRMWARE));
        }

        @Override
        public void onTimeout() {
            // Base timeout handling runs first; the pending fetch is then cancelled, if one was
            // started.
            super.onTimeout();
            Observable<DeviceInformation> observable = this.task;
            if (observable != null) {
                observable.cancel();
            }
        }
    }

    public BasePairingNewDeviceSession(UserProfile userProfile, BleAdapterImpl bleAdapterImpl, BleSession.BleSessionCallback bleSessionCallback, BleCommunicator.CommunicationResultCallback communicationResultCallback) {
        // Pairing runs as a SPECIAL session in LINK mode.
        super(SessionType.SPECIAL, CommunicateMode.LINK, bleAdapterImpl, bleSessionCallback);
        Intrinsics.checkParameterIsNotNull(userProfile, "userProfile");
        Intrinsics.checkParameterIsNotNull(bleAdapterImpl, "bleAdapter");
        this.userProfile = userProfile;
        this.communicationResultCallback = communicationResultCallback;
        setSkipEnableMaintainingConnection(true);
        setLogSession(FLogger.Session.PAIR);
        // Mutates the caller's profile object, flagging it as a new device for the rest of the
        // flow.
        this.userProfile.setNewDevice(true);
    }

    @Override
    public boolean accept(BleSession bleSession) {
        Intrinsics.checkParameterIsNotNull(bleSession, "bleSession");
        // A null argument throws; any other session gets true.
        return true;
    }

    public final BleCommunicator.CommunicationResultCallback getCommunicationResultCallback() {
        return this.communicationResultCallback;
    }

    public final byte[] getFirmwareBytes() {
        return this.firmwareBytes;
    }

    public final FirmwareData getFirmwareData() {
        return this.firmwareData;
    }

    @Override
    public BleState getStateAfterEnableMaintainingConnection() {
        // Device info is the first step of this flow's own states.
        return createConcreteState(SessionState.FETCH_DEVICE_INFO_STATE);
    }

    public final UserProfile getUserProfile() {
        return this.userProfile;
    }

    @Override
    public void initStateMap() {
        // Parent entries are added first. This runs from the BleSessionAbs constructor, so this
        // class's fields, userProfile included, are still unset at that point.
        super.initStateMap();
        Map sessionStateMap = getSessionStateMap();
        SessionState sessionState = SessionState.FETCH_DEVICE_INFO_STATE;
        // The binary name of the inner class, with "$FetchDeviceInfoState" after the outer name,
        // is what createConcreteState(String) receives.
        String name = FetchDeviceInfoState.class.getName();
        Intrinsics.checkExpressionValueIsNotNull((Object) name, "FetchDeviceInfoState::class.java.name");
        sessionStateMap.put(sessionState, name);
    }

    public final boolean isJustUpdateFW() {
        return this.isJustUpdateFW;
    }

    public final void setFirmwareBytes(byte[] firmwareBytes) {
        this.firmwareBytes = firmwareBytes;
    }

    public final void setFirmwareData(FirmwareData firmwareData) {
        this.firmwareData = firmwareData;
    }

    public final void setJustUpdateFW(boolean isJustUpdateFW) {
        this.isJustUpdateFW = isJustUpdateFW;
    }
}

/*
 * Unlinks a device in two steps that run in a fixed order. onStart enters ClearCacheDevice, which
 * clears the adapter's cache and then enters CloseConnectionState. That state closes the
 * connection, logs the serial and stops the session with code 0. initStateMap registers both state
 * class names under their SessionState keys. The session is of SPECIAL type, takes its serial and
 * context from the adapter, and logs under REMOVE_DEVICE.
 */
package com.evlaria.frameworks.buttonservice.communite.ble.session;

import com.evlaria.frameworks.buttonservice.communite.CommunicateMode;
import com.evlaria.frameworks.buttonservice.communite.SessionType;
import com.evlaria.frameworks.buttonservice.communite.ble.BleSession;
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.BleAdapterImpl;
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.BleSessionAbs;
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.BleStateAbs;
import com.evlaria.frameworks.buttonservice.log.FLogger;

import java.util.Arrays;
import java.util.Map;

public final class UnlinkSession extends BleSessionAbs {

    public UnlinkSession(BleAdapterImpl bleAdapter, BleSession.BleSessionCallback callback) {
        super(SessionType.SPECIAL, CommunicateMode.UNLINK, bleAdapter, callback);
        // The serial set here is the one printed by the log line in CloseConnectionState.
        setSerial(bleAdapter.getSerial());
        setContext(bleAdapter.getContext());
        setLogSession(FLogger.Session.REMOVE_DEVICE);
    }

    @Override
    public boolean onStart(Object... params) {
        // The base class receives a copy of the arguments, not the caller's array.
        super.onStart(Arrays.copyOf(params, params.length));
        // Only the first state is entered here, and the rest of the chain is driven by the states
        // themselves.
        enterStateAsync(createConcreteState(SessionState.CLEAR_CACHE_DEVICE));
        return true;
    }

    @Override
    public void buildExtraInfoReturned() {
    }

    @Override
    public void initStateMap() {
        // No super.initStateMap call is made, so this class adds only the two entries below.
        Map<SessionState, String> sessionStateMap = getSessionStateMap();
        SessionState sessionState = SessionState.CLEAR_CACHE_DEVICE;
        String name = ClearCacheDevice.class.getName();
        sessionStateMap.put(sessionState, name);
        Map<SessionState, String> sessionStateMap2 = getSessionStateMap();
        SessionState sessionState2 = SessionState.CLOSE_CONNECTION_STATE;
        String name2 = CloseConnectionState.class.getName();
        sessionStateMap2.put(sessionState2, name2);
    }

    @Override
    public BleSession copyObject() {
        UnlinkSession unlinkSession = new UnlinkSession(getBleAdapter(), getBleSessionCallback());
        unlinkSession.setDevice(getDevice());
        return unlinkSession;
    }

    public final class CloseConnectionState extends BleStateAbs {
        @Override
        public boolean onEnter() {
            super.onEnter();
            // The close is only requested and its result is not awaited.
            UnlinkSession.this.getBleAdapter().closeConnection(UnlinkSession.this.getLogSession(), true);
            BleSession bleSession = UnlinkSession.this;
            bleSession.log("Unlink Device " + UnlinkSession.this.getSerial() + ": Close connection is called.");
            // The session ends with 0 as soon as the close has been called, whatever the outcome
            // of the close.
            UnlinkSession.this.stop(0);
            return true;
        }

        public CloseConnectionState() {
            super(UnlinkSession.this.getTAG());
        }
    }

    public final class ClearCacheDevice extends BleStateAbs {
        @Override
        public boolean onEnter() {
            super.onEnter();
            // Nothing is awaited after clearing the cache, so the close state is always queued
            // next.
            UnlinkSession.this.getBleAdapter().clearCache(UnlinkSession.this.getLogSession());
            UnlinkSession.this.enterStateAsync(UnlinkSession.this.createConcreteState(SessionState.CLOSE_CONNECTION_STATE));
            return true;
        }

        public ClearCacheDevice() {
            super(UnlinkSession.this.getTAG());
        }
    }
}

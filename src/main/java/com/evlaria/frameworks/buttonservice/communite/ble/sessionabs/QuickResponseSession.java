/*
 * Starts a BLE session by choosing its first state from the adapter's readiness and device object.
 * If the adapter is not ready, it logs and stops the session with code 8888 after a 500 ms delay.
 * If the device object is null or inactive, it first runs EnableMaintainingConnectionState, which
 * asks the adapter to keep the connection and then continues to the subclass's getFirstState. An
 * active device goes straight to getFirstState. initSettings always runs after the base start and
 * before any state is chosen.
 */
package com.evlaria.frameworks.buttonservice.communite.ble.sessionabs;

import com.solrerio.blesdk.device.Device;
import com.evlaria.frameworks.buttonservice.communite.CommunicateMode;
import com.evlaria.frameworks.buttonservice.communite.SessionType;
import com.evlaria.frameworks.buttonservice.communite.ble.BleSession;
import com.evlaria.frameworks.buttonservice.communite.ble.BleState;

import java.util.Arrays;

public abstract class QuickResponseSession extends BleSessionAbs {
    public QuickResponseSession(SessionType sessionType, CommunicateMode communicateMode, BleAdapterImpl bleAdapter, BleSession.BleSessionCallback callback) {
        super(sessionType, communicateMode, bleAdapter, callback);
        // Serial and context are taken from the adapter so the session identifies the same device
        // the adapter talks to.
        setSerial(bleAdapter.getSerial());
        setContext(bleAdapter.getContext());
    }

    public abstract BleState getFirstState();

    /**
     * Empty hook that subclasses may override; onStart calls it before any state is entered.
     */
    public void initSettings() {
    }

    @Override
    public void initStateMap() {
        // Registers the inner state's class name under the key that onStart passes to
        // createConcreteState.
        getSessionStateMap().put(SessionState.ENABLE_MAINTAINING_CONNECTION_STATE, EnableMaintainingConnectionState.class.getName());
    }

    @Override
    public boolean onStart(Object... params) {
        // The base start receives a copy of the parameter array rather than the caller's array.
        super.onStart(Arrays.copyOf(params, params.length));
        initSettings();
        if (getBleAdapter().isDeviceReady()) {
            Device deviceObj = getBleAdapter().getDeviceObj();
            if (deviceObj == null || !deviceObj.isActive()) {
                enterStateAsync(createConcreteState(SessionState.ENABLE_MAINTAINING_CONNECTION_STATE));
            } else {
                enterStateAsync(getFirstState());
            }
        } else {
            log("Device is disconnected, end now.");
            // The stop is deferred by 500 ms, and onStart still returns true on this path.
            enterTaskWithDelayTime(new Runnable() {
                @Override
                public final void run() {
                    QuickResponseSession.this.stop(8888);
                }
            }, 500);
        }
        return true;
    }

    public final class EnableMaintainingConnectionState extends BleStateAbs {
        public EnableMaintainingConnectionState() {
            super(QuickResponseSession.this.getTAG());
        }

        @Override
        public boolean onEnter() {
            super.onEnter();
            Boolean enableMaintainingConnectionResult = QuickResponseSession.this.getBleAdapter().enableMaintainConnection(QuickResponseSession.this.getLogSession());
            // A null result counts as neither success nor failure and falls through to the first
            // state, as success does; only an explicit false stops the session with 2000.
            if (enableMaintainingConnectionResult != null) {
                if (enableMaintainingConnectionResult.booleanValue()) {
                    QuickResponseSession.this.log("Enable maintaining connection succeeded");
                } else {
                    QuickResponseSession.this.log("Enable maintaining connection failed");
                    QuickResponseSession.this.stop(2000);
                    return true;
                }
            }
            QuickResponseSession.this.enterStateAsync(QuickResponseSession.this.getFirstState());
            return true;
        }
    }
}

package com.evlaria.frameworks.buttonservice.communite.ble.session;

import android.content.Context;

import com.evlaria.frameworks.buttonservice.communite.ble.BleSession;
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.BleSessionAbs;

/**
 * Stands for "no session": a communicator holds it while idle. It has no states and never runs.
 */
public final class NullSession extends BleSessionAbs {
    public NullSession(Context context) {
        super(context);
    }

    @Override
    public void initStateMap() {
    }

    @Override
    public void buildExtraInfoReturned() {
    }

    @Override
    public BleSession copyObject() {
        return new NullSession(getContext());
    }
}

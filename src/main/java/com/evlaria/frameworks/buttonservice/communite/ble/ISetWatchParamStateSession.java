/*
 * Hooks for setting watch params: advance to the next state, report a fetch failure, or store the
 * latest mapping for a serial.
 */
package com.evlaria.frameworks.buttonservice.communite.ble;

import com.evlaria.frameworks.buttonservice.model.watchparams.WatchParamsFileMapping;

public interface ISetWatchParamStateSession {
    void doNextState();

    void onGetWatchParamFailed();

    void setLatestWatchParam(String serial, WatchParamsFileMapping watchParamsFileMapping);
}

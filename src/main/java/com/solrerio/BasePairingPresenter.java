/*
 * Declares only abstract methods and holds no state, so the order of scan, pair, connect and
 * cancel calls is not enforced here but left to each subclass.
 */
package com.solrerio;

import com.evlaria.frameworks.buttonservice.model.ShineDevice;

/**
 * Contract for a pairing presenter. It covers scanning, choosing the target device, pairing,
 * connecting and cancelling, plus the skip-OTA flag.
 */
public abstract class BasePairingPresenter extends BasePresenter {
    /**
     * setDevice and setTargetDevice take the same ShineDevice type; which of them getDevice
     * reflects is up to the subclass.
     */
    public abstract void setDevice(ShineDevice shineDevice);

    public abstract void connectDevice(String serial);

    public abstract void onPairingSucceeded(int state);

    public abstract void setReadyToScan(boolean readyToScan);

    public abstract void setTargetDevice(ShineDevice shineDevice);

    public abstract void disconnectDevice(String serial);

    public abstract void setSkipOta(boolean skipOta);

    public abstract void startScan();

    public abstract ShineDevice getDevice();

    public abstract boolean isConnected();

    public abstract void stopScan();

    public abstract void cancelPairDevice();

    public abstract void onStartPairing();

    public abstract void pairDevice();

    public abstract void onPairingStopped();

    public abstract void onBluetoothOff();

    /**
     * No range for step is checked here.
     */
    public abstract void setStep(int step);
}

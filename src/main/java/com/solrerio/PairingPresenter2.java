package com.solrerio;

import com.evlaria.frameworks.buttonservice.model.ShineDevice;

/**
 * Contract for a pairing presenter. It covers scanning, choosing a device by serial, pairing,
 * retrying and cancelling, plus the onboarding and retry flags.
 */
public abstract class PairingPresenter2 extends BasePresenter3 {
    public abstract void setPairingState(int state);

    public abstract void pairDevice(ShineDevice shineDevice);

    public abstract void setDeviceSerial(String serial);

    public abstract void setOnboarding(boolean onboarding);

    public abstract void onDeviceFound(ShineDevice shineDevice);

    public abstract void selectDevice(String serial);

    public abstract void setRetry(boolean retry);

    public abstract void startScan();

    public abstract ShineDevice getSelectedDevice();

    public abstract boolean isPairing();

    public abstract void stopScan();

    public abstract void cancelPairing();

    public abstract void retryPairing();

    public abstract void finishPairing();
}

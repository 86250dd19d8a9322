/*
 * Runs a firmware update over BLE as a two-step sub-flow: a device-info step and then a transfer
 * step. onEnter always starts in the fetch state, which skips straight to the transfer state when
 * the adapter already holds a non-blank firmware version. The transfer state ends at once with
 * code 0 when the target version matches the current one ignoring case. Otherwise it starts doOTA
 * and re-arms its timeout as progress arrives. Both inner states share the outer flow's adapter,
 * serial, log session and callbacks, and each ends the sub-flow through stopSubFlow with a code or
 * through retry.
 */
package com.evlaria.frameworks.buttonservice.communite.ble.subflow;

import com.solrerio.Observable;
import com.solrerio.LoggableCode;
import com.solrerio.blesdk.device.Device;
import com.solrerio.blesdk.device.DeviceInformation;
import kotlin.text.StringsKt;
import com.solrerio.ProgressTask;
import com.evlaria.frameworks.buttonservice.communite.ble.BleCommunicator;
import com.evlaria.frameworks.buttonservice.communite.ble.BleSession;
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.BleAdapterImpl;
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.BleStateAbs;
import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.buttonservice.log.MFLog;
import com.evlaria.frameworks.buttonservice.model.FirmwareData;

/**
 * This subflow executes OTA
 */

public abstract class BaseOTASubFlow extends SubFlow {
    public final MFLog mflog;
    public final FirmwareData firmwareData;
    public final byte[] firmwareBytes;
    public final BleCommunicator.CommunicationResultCallback communicationResultCallback;
    public final BleSession.BleSessionCallback bleSessionCallback;


    public BaseOTASubFlow(String tagName,
                          BleSession bleSession,
                          MFLog mflog,
                          FLogger.Session logSession,
                          String serial,
                          BleAdapterImpl bleAdapterV2,
                          FirmwareData firmwareData,
                          byte[] firmwareBytes,
                          BleSession.BleSessionCallback bleSessionCallback,
                          BleCommunicator.CommunicationResultCallback communicationResultCallback) {
        super(tagName, bleSession, mflog, logSession, serial, bleAdapterV2);
        this.mflog = mflog;
        this.firmwareData = firmwareData;
        this.firmwareBytes = firmwareBytes;
        this.bleSessionCallback = bleSessionCallback;
        this.communicationResultCallback = communicationResultCallback;
    }

    public final MFLog getMflog() {
        return mflog;
    }

    public final FirmwareData getFirmwareData() {
        return firmwareData;
    }

    public final byte[] getFirmwareBytes() {
        return firmwareBytes;
    }

    public final BleSession.BleSessionCallback getBleSessionCallback() {
        return bleSessionCallback;
    }

    public final BleCommunicator.CommunicationResultCallback getCommunicationResultCallback() {
        return communicationResultCallback;
    }

    @Override
    public void initStateMap() {
        // The keys are the SessionState values that onEnter and FetchDeviceInfoState later pass to
        // createConcreteState.
        getSessionStateMap().put(SessionState.FETCH_DEVICE_INFO_STATE, FetchDeviceInfoState.class.getName());
        getSessionStateMap().put(SessionState.OTA_STATE, OTAState.class.getName());
    }

    @Override
    public boolean onEnter() {
        super.onEnter();
        enterSubStateAsync(createConcreteState(SessionState.FETCH_DEVICE_INFO_STATE));
        return true;
    }

    public final class FetchDeviceInfoState extends BleStateAbs {
        public Observable<DeviceInformation> mFetchDeviceInfoTask;

        public FetchDeviceInfoState() {
            super(BaseOTASubFlow.this.getTAG());
        }

        @Override
        public boolean onEnter() {
            super.onEnter();
            // A blank cached version (empty or whitespace only) means device info is fetched
            // first, because OTAState compares against that version.
            if (StringsKt.isBlank(getBleAdapter().getFirmwareVersion())) {
                mFetchDeviceInfoTask = getBleAdapter().fetchDeviceInfo(getLogSession(), this);
                // A null task means the fetch could not start, so the flow stops with code 10000
                // and no timeout is armed.
                if (mFetchDeviceInfoTask == null) {
                    stopSubFlow(10000);
                    return true;
                }
                // The timeout is armed only once a task exists, so onTimeout has something to
                // cancel.
                startTimeout();
            } else {
                enterSubStateAsync(createConcreteState(SessionState.OTA_STATE));
            }
            return true;
        }

        @Override
        public void onFetchDeviceInfoSuccess(DeviceInformation deviceInformation) {
            stopTimeout();
            enterSubStateAsync(createConcreteState(SessionState.OTA_STATE));
        }

        @Override
        public void onFetchDeviceInfoFailed(LoggableCode error) {
            stopTimeout();
            // Retry is attempted only while the device object exists and is connected; a missing
            // or disconnected device ends the flow with 1201 without retrying.
            if (getBleAdapter().getDeviceObj() != null && getBleAdapter().getDeviceObj().getState() == Device.State.CONNECTED) {
                // When retry returns false, the flow is logged and stopped with 1201.
                if (!retry(getBleAdapter().getContext(), getSerial())) {
                    getBleSession().log("Reach the limit retry. Stop.");
                    stopSubFlow(1201);
                }
                return;
            }
            stopSubFlow(1201);
        }

        @Override
        public void onTimeout() {
            super.onTimeout();
            if (mFetchDeviceInfoTask != null) {
                mFetchDeviceInfoTask.cancel();
            }
        }
    }

    public final class OTAState extends BleStateAbs {
        public ProgressTask<String> mOTATask;
        public float previousProgress;

        public OTAState() {
            super(BaseOTASubFlow.this.getTAG());
            // This sets the limit that the retry call in onDataTransferFailed works against.
            setMaxRetries(3);
        }

        @Override
        public boolean onEnter() {
            super.onEnter();
            // The comparison ignores case, so "v1.2A" and "V1.2a" count as equal and nothing is
            // sent.
            if (StringsKt.equals(getFirmwareData().getFirmwareVersion(), getBleAdapter().getFirmwareVersion(), true)) { //same fw version -> dont need to OTA
                BaseOTASubFlow.this.log("Do OTA: Old fw and New fw are same. " + getBleAdapter().getFirmwareVersion());
                stopSubFlow(0);
                return true;
            }
            mOTATask = getBleAdapter().doOTA(getLogSession(), getFirmwareBytes(), this);
            // A null task means the transfer could not start, so the flow stops with 10000 before
            // any timeout is armed.
            if (mOTATask == null) {
                stopSubFlow(10000);
                return true;
            }
            startTimeout();
            // Resetting to 0 means the first full point of progress re-arms the timeout.
            previousProgress = 0f;
            return true;
        }

        @Override
        public void onDataTransferProgressChange(float progress) {
            // Callbacks that arrive after this state has been left are ignored.
            if (!isExist()) {
                return;
            }
            // Progress is scaled from a fraction to a percentage, e.g. 0.257 becomes 25.7.
            float currentProgress = progress * 100;
            // The timeout is re-armed only on a gain of at least one point or on reaching 100.
            // With previous at 25.0, an update of 25.7 leaves it alone, while 26.0 re-arms it for
            // 30000. An update of 100 re-arms it for 60000.
            if (currentProgress - previousProgress >= 1 || currentProgress >= 100) {
                previousProgress = currentProgress;
                setTimeout(currentProgress >= 100 ? 60000 : 30000);
                startTimeout();
            }
            // The listener gets every update, including those that did not pass the one-point gate
            // above.
            if (getCommunicationResultCallback() != null) {
                getCommunicationResultCallback().onOtaProgressUpdated(getSerial(), currentProgress);
            }
        }

        @Override
        public void onDataTransferCompleted() {
            if (!isExist()) {
                return;
            }
            // The task is cleared before stopping so that onExit does not cancel a finished
            // transfer.
            mOTATask = null;
            stopTimeout();
            stopSubFlow(0);
        }

        @Override
        public void onDataTransferFailed(LoggableCode error) {
            if (!isExist()) {
                return;
            }
            // The finished task is dropped; the state either retries or, once retry returns false,
            // ends with 1401.
            mOTATask = null;
            stopTimeout();
            if (!retry(getBleAdapter().getContext(), getSerial())) {
                BaseOTASubFlow.this.log("Reach the limit retry. Stop.");
                stopSubFlow(1401);
            }
        }

        @Override
        public void onExit() {
            super.onExit();
            // A transfer still running when the state is left is cancelled.
            if (mOTATask != null) {
                mOTATask.cancel();
            }
        }

        @Override
        public void onTimeout() {
            super.onTimeout();
            if (mOTATask != null) {
                mOTATask.cancel();
            }
        }
    }
}

/*
 * Runs a three-step key exchange with the device as a sub-flow. First it asks the session callback
 * for a random key. Then it authenticates the device with that key over BLE and sends the device's
 * reply to the callback to request a secret key. Finally it writes the server's secret key to the
 * device. Outside code feeds server results back through onReceiveRandomKey and
 * onReceiveServerSecretKey, and mRandomKey carries the key from the first step into the second.
 * The inner states own the pending BLE tasks and their timeouts. Failures end the sub-flow through
 * stopSubFlow with a code, and success ends it with 0.
 */
package com.evlaria.frameworks.buttonservice.communite.ble.subflow;

import android.os.Bundle;
import android.util.Base64;

import com.solrerio.Observable;
import com.solrerio.LoggableCode;
import com.solrerio.blesdk.device.FeatureErrorCode;
import com.evlaria.frameworks.buttonservice.communite.CommunicateMode;
import com.evlaria.frameworks.buttonservice.communite.ble.BleSession;
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.BleAdapterImpl;
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.BleStateAbs;
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.ErrorCodeBuilder;
import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.buttonservice.log.MFLog;
import com.evlaria.frameworks.buttonservice.model.EvlariaDeviceProfile;

public abstract class BaseExchangeSecretKeySubFlow extends SubFlow {
    /**
     * May be null; each state checks it before asking for keys or broadcasting.
     */
    public final BleSession.BleSessionCallback bleSessionCallback;
    public final CommunicateMode communicateMode;
    public final BleAdapterImpl mBleAdapterV2;
    public final MFLog mflog;
    /**
     * Stays null until onReceiveRandomKey gets failure code 0. AuthenticateDeviceSessionState
     * reads it and stops with 1219 if it is still null.
     */
    public byte[] mRandomKey;

    public BaseExchangeSecretKeySubFlow(CommunicateMode communicateMode, String tagName, BleSession bleSession, MFLog mflog, FLogger.Session logSession, String serial, BleAdapterImpl mBleAdapterV2, BleSession.BleSessionCallback bleSessionCallback) {
        super(tagName, bleSession, mflog, logSession, serial, mBleAdapterV2);
        this.communicateMode = communicateMode;
        this.mflog = mflog;
        this.mBleAdapterV2 = mBleAdapterV2;
        this.bleSessionCallback = bleSessionCallback;
    }

    public final BleSession.BleSessionCallback getBleSessionCallback() {
        return this.bleSessionCallback;
    }

    public final CommunicateMode getCommunicateMode() {
        return this.communicateMode;
    }

    public final BleAdapterImpl getMBleAdapterV2() {
        return this.mBleAdapterV2;
    }

    public final MFLog getMflog() {
        return this.mflog;
    }

    @Override
    public void initStateMap() {
        // Maps each key used with createConcreteState to its inner state class. The order of the
        // steps comes from the transitions, not from this map.
        getSessionStateMap().put(SessionState.GENERATE_RANDOM_KEY, GenerateRandomKeySessionState.class.getName());
        getSessionStateMap().put(SessionState.AUTHENTICATE_DEVICE, AuthenticateDeviceSessionState.class.getName());
        getSessionStateMap().put(SessionState.EXCHANGE_SECRET_KEY, ExchangeSecretKeySessionState.class.getName());
    }

    @Override
    public boolean onEnter() {
        super.onEnter();
        // Entering the sub-flow always begins at random-key generation.
        enterSubStateAsync(createConcreteState(SessionState.GENERATE_RANDOM_KEY));
        return true;
    }

    /**
     * Failure code 0 means success. The key is stored and the flow moves to authentication without
     * checking which state is current. A null key with code 0 is not rejected here:
     * AuthenticateDeviceSessionState then finds mRandomKey null and stops with 1219.
     */
    public final void onReceiveRandomKey(byte[] randomKey, int failureCode) {
        FLogger.INSTANCE.getLocal().d(getTAG(), "onReceiveRandomKey failureCode " + failureCode + " randomKey " + randomKey + " state " + getMCurrentState());
        if (failureCode == 0) {
            this.mRandomKey = randomKey;
            enterSubStateAsync(createConcreteState(SessionState.AUTHENTICATE_DEVICE));
            return;
        }
        errorLog("GenerateRandomKeySession: server errorCode=" + failureCode, FLogger.Component.API, ErrorCodeBuilder.Step.GENERATE_PAIRING_KEY, ErrorCodeBuilder.AppError.UNKNOWN);
        // A nonzero server code becomes the stop code unchanged, for example 5 stops with 5.
        stopSubFlow(failureCode);
    }

    public final void onReceiveServerSecretKey(byte[] secretKey, int failureCode) {
        FLogger.INSTANCE.getLocal().d(getTAG(), "onReceiveServerSecretKey failureCode " + failureCode + " state " + getMCurrentState());
        BleStateAbs currentState = getMCurrentState();
        // The secret key is forwarded only while the exchange state is current; a result arriving
        // in any other state is dropped.
        if (currentState instanceof ExchangeSecretKeySessionState) {
            ((ExchangeSecretKeySessionState) currentState).onReceiveSecretKey(secretKey, failureCode);
        }
    }

    public final class GenerateRandomKeySessionState extends BleStateAbs {
        public GenerateRandomKeySessionState() {
            super(BaseExchangeSecretKeySubFlow.this.getTAG());
        }

        @Override
        public boolean onEnter() {
            super.onEnter();
            FLogger.INSTANCE.getLocal().d(getTAG(), "onEnter GenerateRandomKeySessionState");
            // Without a callback nothing can supply the random key, so the sub-flow stops at once.
            if (BaseExchangeSecretKeySubFlow.this.getBleSessionCallback() != null) {
                BaseExchangeSecretKeySubFlow.this.getBleSessionCallback().onAskForRandomKey(BaseExchangeSecretKeySubFlow.this.getSerial());
                // The timeout starts only after the request is sent. If onReceiveRandomKey does
                // not arrive in time, onTimeout stops with 1219.
                startTimeout();
            } else {
                BaseExchangeSecretKeySubFlow.this.errorLog("GenerateRandomKeySession: No callback", FLogger.Component.BLE, ErrorCodeBuilder.Step.GENERATE_PAIRING_KEY, ErrorCodeBuilder.AppError.UNKNOWN);
                BaseExchangeSecretKeySubFlow.this.stopSubFlow(1219);
            }
            return true;
        }

        @Override
        public void onTimeout() {
            super.onTimeout();
            FLogger.INSTANCE.getLocal().d(getTAG(), "onTimeout GenerateRandomKeySessionState");
            BaseExchangeSecretKeySubFlow.this.errorLog("GenerateRandomKeySession: timeout", FLogger.Component.BLE, ErrorCodeBuilder.Step.GENERATE_PAIRING_KEY, ErrorCodeBuilder.AppError.UNKNOWN);
            BaseExchangeSecretKeySubFlow.this.stopSubFlow(1219);
        }
    }

    public final class AuthenticateDeviceSessionState extends BleStateAbs {
        /**
         * Holds the pending authenticate request so onTimeout can cancel it.
         */
        public Observable<byte[]> task;

        public AuthenticateDeviceSessionState() {
            super(BaseExchangeSecretKeySubFlow.this.getTAG());
        }

        @Override
        public boolean onEnter() {
            super.onEnter();
            FLogger.INSTANCE.getLocal().d(getTAG(), "onEnter AuthenticateDeviceSessionState " + BaseExchangeSecretKeySubFlow.this.mRandomKey);
            if (BaseExchangeSecretKeySubFlow.this.mRandomKey != null) {
                BleAdapterImpl mBleAdapterV2 = BaseExchangeSecretKeySubFlow.this.getMBleAdapterV2();
                FLogger.Session logSession = BaseExchangeSecretKeySubFlow.this.getLogSession();
                byte[] randomKey = BaseExchangeSecretKeySubFlow.this.mRandomKey;
                // This state is passed as the receiver, so the adapter's result arrives in
                // onAuthenticateDeviceSuccess or onAuthenticateDeviceFail below.
                this.task = mBleAdapterV2.startAuthenticate(logSession, randomKey, this);
                // A null task means the request never started. The flow stops with 10000 and no
                // timeout is armed.
                if (this.task == null) {
                    BaseExchangeSecretKeySubFlow.this.stopSubFlow(10000);
                } else {
                    startTimeout();
                }
            } else {
                BaseExchangeSecretKeySubFlow.this.errorLog("AuthenticateDeviceSession: no random key", FLogger.Component.BLE, ErrorCodeBuilder.Step.START_AUTHEN, ErrorCodeBuilder.AppError.UNKNOWN);
                BaseExchangeSecretKeySubFlow.this.stopSubFlow(1219);
            }
            return true;
        }

        @Override
        public void onAuthenticateDeviceSuccess(byte[] randomKey) {
            stopTimeout();
            BleSession.BleSessionCallback bleSessionCallback = BaseExchangeSecretKeySubFlow.this.getBleSessionCallback();
            if (bleSessionCallback != null) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("device", EvlariaDeviceProfile.Companion.cloneFrom(BaseExchangeSecretKeySubFlow.this.getBleAdapter()));
                // Flag 2 is Base64.NO_WRAP, so the string has no line breaks. The same encoding is
                // used for the secret key broadcast later.
                bundle.putString("randomKeyFromDevice", Base64.encodeToString(randomKey, 2));
                bleSessionCallback.onAskForSecretKey(bundle);
            }
            // The flow moves on even when the callback is null. The exchange state does nothing
            // until onReceiveServerSecretKey delivers the server's answer.
            BaseExchangeSecretKeySubFlow.this.enterSubStateAsync(BaseExchangeSecretKeySubFlow.this.createConcreteState(SessionState.EXCHANGE_SECRET_KEY));
        }

        @Override
        public void onAuthenticateDeviceFail(LoggableCode error) {
            stopTimeout();
            int code = error.getCode();
            // The two feature codes pass through unchanged, and any other failure becomes 1217.
            if (code == FeatureErrorCode.REQUEST_UNSUPPORTED.getCode()) {
                BaseExchangeSecretKeySubFlow.this.stopSubFlow(FeatureErrorCode.REQUEST_UNSUPPORTED.getCode());
            } else if (code == FeatureErrorCode.UNSUPPORTED_FORMAT.getCode()) {
                BaseExchangeSecretKeySubFlow.this.stopSubFlow(FeatureErrorCode.UNSUPPORTED_FORMAT.getCode());
            } else {
                BaseExchangeSecretKeySubFlow.this.stopSubFlow(1217);
            }
        }

        @Override
        public void onTimeout() {
            super.onTimeout();
            FLogger.INSTANCE.getLocal().d(getTAG(), "onTimeout AuthenticateDeviceSessionState");
            // A timeout here only cancels the pending task and does not call stopSubFlow itself.
            Observable<byte[]> observable = this.task;
            if (observable != null) {
                observable.cancel();
            }
        }
    }

    public final class ExchangeSecretKeySessionState extends BleStateAbs {
        /**
         * Holds the pending secret-key write so onTimeout can cancel it.
         */
        public Observable<byte[]> task;

        public ExchangeSecretKeySessionState() {
            super(BaseExchangeSecretKeySubFlow.this.getTAG());
        }

        /**
         * Entry only runs the base behaviour. No timeout is armed until onReceiveSecretKey starts
         * the BLE write.
         */
        @Override
        public boolean onEnter() {
            super.onEnter();
            return true;
        }

        public final void onReceiveSecretKey(byte[] secretKey, int failureCode) {
            // A nonzero code takes priority over the key. For example, (key, 7) stops with 7, and
            // (null, 0) stops with 1218.
            if (failureCode != 0 || secretKey == null) {
                BaseExchangeSecretKeySubFlow.this.errorLog("ExchangeSecretKeySession: server errorCode=" + failureCode, FLogger.Component.API, ErrorCodeBuilder.Step.EXCHANGE_SECRET_KEY, ErrorCodeBuilder.AppError.UNKNOWN);
                BaseExchangeSecretKeySubFlow.this.stopSubFlow(failureCode != 0 ? failureCode : 1218);
                return;
            }
            // Writes the server's key to the device with this state as the receiver of the result,
            // and a null task stops with 10000 just as authentication does.
            this.task = BaseExchangeSecretKeySubFlow.this.getBleAdapter().exchangeSecretKey(BaseExchangeSecretKeySubFlow.this.getLogSession(), secretKey, this);
            if (this.task == null) {
                BaseExchangeSecretKeySubFlow.this.stopSubFlow(10000);
            } else {
                startTimeout();
            }
        }

        @Override
        public void onExchangeSecretKeySuccess(byte[] secretKey) {
            stopTimeout();
            BleSession.BleSessionCallback bleSessionCallback = BaseExchangeSecretKeySubFlow.this.getBleSessionCallback();
            if (bleSessionCallback != null) {
                String serial = BaseExchangeSecretKeySubFlow.this.getSerial();
                String encodeToString = Base64.encodeToString(secretKey, 2);
                bleSessionCallback.broadcastExchangeSecretKeySuccess(serial, encodeToString);
            }
            // Zero is the success code, matching the failure-code convention of the server
            // callbacks.
            BaseExchangeSecretKeySubFlow.this.stopSubFlow(0);
        }

        @Override
        public void onExchangeSecretKeyFail(LoggableCode error) {
            stopTimeout();
            int code = error.getCode();
            // Same mapping as for authentication failures, except that unknown failures become
            // 1218 instead of 1217.
            if (code == FeatureErrorCode.REQUEST_UNSUPPORTED.getCode()) {
                BaseExchangeSecretKeySubFlow.this.stopSubFlow(FeatureErrorCode.REQUEST_UNSUPPORTED.getCode());
            } else if (code == FeatureErrorCode.UNSUPPORTED_FORMAT.getCode()) {
                BaseExchangeSecretKeySubFlow.this.stopSubFlow(FeatureErrorCode.UNSUPPORTED_FORMAT.getCode());
            } else {
                BaseExchangeSecretKeySubFlow.this.stopSubFlow(1218);
            }
        }

        @Override
        public void onTimeout() {
            super.onTimeout();
            FLogger.INSTANCE.getLocal().d(getTAG(), "onTimeout ExchangeSecretKeySessionState");
            // Cancels the pending write; as in authentication, the timeout does not stop the
            // sub-flow here.
            Observable<byte[]> observable = this.task;
            if (observable != null) {
                observable.cancel();
            }
        }
    }
}

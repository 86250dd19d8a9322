/*
 * Reads a device's RSSI in two steps. runUseCase records the device id and sets the executed flag,
 * then asks the button API to start the read. The value itself arrives later as a READ_RSSI result
 * that RssiReceiver handles. It reports onSuccess with the RSSI or onError, then clears the flag.
 * The receiver only hears results between register and unregister, so register must be called
 * before the request for the answer to arrive.
 */
package com.solrerio;

import android.content.Intent;
import android.os.Bundle;

import com.evlaria.frameworks.buttonservice.ButtonService;
import com.evlaria.frameworks.buttonservice.IButtonConnectivity;
import com.evlaria.frameworks.buttonservice.communite.CommunicateMode;
import com.evlaria.frameworks.buttonservice.enums.ServiceActionResult;
import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.buttonservice.log.ILocalFLogger;
import com.portfolio.platform.CoroutineUseCase;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.service.BleCommandResultManager;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GetRssiUseCase extends CoroutineUseCase<GetRssiUseCase.RequestValues, GetRssiUseCase.ResponseValue, GetRssiUseCase.ErrorResult> {
    public static final Companion companion = new Companion(null);
    public static final String TAG;
    /**
     * Set by runUseCase and cleared by the receiver on the first matching result, so later results
     * for the same device are ignored until the next run.
     */
    public boolean executed;
    /**
     * Null until runUseCase runs; getDeviceId throws while it is still null.
     */
    public String deviceId;
    /**
     * The same instance goes to both register and unregister, so the observer that is removed is
     * the one that was added.
     */
    public final RssiReceiver receiver = new RssiReceiver();

    public static final class ResponseValue implements CoroutineUseCase.ResponseValue {
        public final int rssi;

        public ResponseValue(int rssi) {
            this.rssi = rssi;
        }

        public final int getRssi() {
            return this.rssi;
        }
    }

    public static final class ErrorResult implements CoroutineUseCase.ErrorValue {
    }

    public static final class RequestValues implements CoroutineUseCase.RequestValues {
        public final String deviceId;

        public RequestValues(String deviceId) {
            Intrinsics.checkParameterIsNotNull(deviceId, "deviceId");
            this.deviceId = deviceId;
        }

        public final String getDeviceId() {
            return this.deviceId;
        }
    }

    /**
     * Accepts a result only when a request is pending, the serial number matches deviceId and the
     * phase is READ_RSSI. It then settles the request once.
     */
    public final class RssiReceiver implements BleCommandResultManager.BleResultObserver {
        @Override
        public void onReceive2(CommunicateMode communicateMode, Intent intent) {
            Intrinsics.checkParameterIsNotNull(communicateMode, "communicateMode");
            Intrinsics.checkParameterIsNotNull(intent, "intent");
            FLogger.INSTANCE.getLocal().d(GetRssiUseCase.companion.getTAG(), "Inside .onReceive");
            String stringExtra = intent.getStringExtra("serial_number");
            // A missing phase extra defaults to IDLE, which fails the READ_RSSI test. A missing
            // result extra defaults to UNALLOWED_ACTION, which leads to the error path.
            int intExtra = intent.getIntExtra(ButtonService.Companion.getSERVICE_BLE_PHASE(), CommunicateMode.IDLE.ordinal());
            int intExtra2 = intent.getIntExtra(ButtonService.Companion.getSERVICE_ACTION_RESULT(), ServiceActionResult.UNALLOWED_ACTION.ordinal());
            if (GetRssiUseCase.this.isExecuted() && Intrinsics.areEqual((Object) GetRssiUseCase.this.getDeviceId(), (Object) stringExtra) && intExtra == CommunicateMode.READ_RSSI.ordinal()) {
                ILocalFLogger local = FLogger.INSTANCE.getLocal();
                String tag = GetRssiUseCase.companion.getTAG();
                local.d(tag, "onReceive - blePhase: " + intExtra + " - deviceId: " + stringExtra + " - mIsExecuted: " + GetRssiUseCase.this.isExecuted());
                // Cleared before reporting, so a repeated result for the same request is dropped
                // by the check above.
                GetRssiUseCase.this.setExecuted(false);
                if (intExtra2 == ServiceActionResult.SUCCEEDED.ordinal() && intent.getExtras() != null) {
                    Bundle extras = intent.getExtras();
                    if (extras != null) {
                        // An absent "rssi" key gives 0, which is still reported as a success.
                        int i = extras.getInt("rssi", 0);
                        ILocalFLogger local2 = FLogger.INSTANCE.getLocal();
                        String tag2 = GetRssiUseCase.companion.getTAG();
                        local2.d(tag2, "Inside .onReceive return rssi=" + i);
                        GetRssiUseCase.this.onSuccess(new ResponseValue(i));
                        return;
                    }
                    Intrinsics.throwNpe();
                    throw null;
                }
                // Reached when the result is anything but SUCCEEDED or there are no extras.
                FLogger.INSTANCE.getLocal().e(GetRssiUseCase.companion.getTAG(), "Inside .onReceive return error");
                GetRssiUseCase.this.onError(new ErrorResult());
            }
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final String getTAG() {
            return GetRssiUseCase.tag();
        }
    }

    static {
        // TAG is the simple class name, "GetRssiUseCase", and is shared by all log lines here.
        String simpleName = GetRssiUseCase.class.getSimpleName();
        Intrinsics.checkExpressionValueIsNotNull((Object) simpleName, "GetRssi::class.java.simpleName");
        TAG = simpleName;
    }

    public static final String tag() {
        return TAG;
    }

    @Override
    public String getLogTag() {
        return TAG;
    }

    /**
     * Throws an uninitialized-property exception if called before runUseCase has set the id.
     */
    public final String getDeviceId() {
        String str = this.deviceId;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mDeviceId");
        throw null;
    }

    public final boolean isExecuted() {
        return this.executed;
    }

    /**
     * Subscribes this use case's receiver to READ_RSSI results; call it before runUseCase so the
     * reply can reach onSuccess or onError.
     */
    public final void register() {
        BleCommandResultManager.INSTANCE.registerObserver(this.receiver, CommunicateMode.READ_RSSI);
    }

    public final void setExecuted(boolean executed) {
        this.executed = executed;
    }

    public final void unregister() {
        BleCommandResultManager.INSTANCE.unregisterObserver(this.receiver, CommunicateMode.READ_RSSI);
    }

    /**
     * Returns the Long from deviceGetRssi, not a ResponseValue. The RSSI itself reaches the caller
     * through the receiver. A missing button API or any thrown exception returns ErrorResult
     * instead.
     */
    @Override
    public Object runUseCase(RequestValues requestValues, Continuation<? super Object> continuation) {
        try {
            FLogger.INSTANCE.getLocal().d(TAG, "Inside .run");
            this.executed = true;
            String id;
            // A null request, or a null id, is stored as the empty string.
            if (requestValues == null || (id = requestValues.getDeviceId()) == null) {
                id = "";
            }
            this.deviceId = id;
            // With no button API, no request is sent to the device and an ErrorResult comes back
            // at once.
            if (PortfolioApp.Companion.getButtonApi() == null) {
                FLogger.INSTANCE.getLocal().e(TAG, "Inside .run ButtonApi is null");
                return new ErrorResult();
            }
            IButtonConnectivity connectivity = PortfolioApp.Companion.getButtonApi();
            if (connectivity != null) {
                return Long.valueOf(connectivity.deviceGetRssi(requestValues != null ? requestValues.getDeviceId() : null));
            }
            Intrinsics.throwNpe();
            throw null;
        } catch (Exception e) {
            FLogger.INSTANCE.getLocal().e(TAG, "Inside .run caught exception=" + e);
            return new ErrorResult();
        }
    }
}

/*
 * A file-operation request that asks a peripheral to verify a file and maps the outcome, including
 * a later connection change, to a result code. parseResponse records success in verified, and
 * onConnectionStateChanged uses that flag to choose how a disconnect is reported.
 */
package com.solrerio;

import com.solrerio.blesdk.obfuscated.BaseRequest.RequestResult;
import com.solrerio.blesdk.obfuscated.FileOperation;
import com.solrerio.blesdk.obfuscated.BaseRequest.RequestResult.ResultCode;
import com.solrerio.blesdk.obfuscated.Peripheral;
import com.solrerio.blesdk.obfuscated.Peripheral.ConnectionState;
import com.solrerio.blesdk.obfuscated.RequestId;

import kotlin.jvm.internal.Intrinsics;
import org.json.JSONObject;

public final class VerifyFileCommand extends BaseFileOperation {
    public boolean verified;

    public VerifyFileCommand(short s, Peripheral peripheral) {
        super(FileOperation.VERIFY_FILE, s, RequestId.VERIFY_FILE, peripheral, 3);
        Intrinsics.checkParameterIsNotNull(peripheral, "peripheral");
    }

    @Override
    public JSONObject parseResponse(byte[] responseData) {
        Intrinsics.checkParameterIsNotNull(responseData, "responseData");
        // A non-success result finishes the command. Success sets verified, which later
        // decides how a disconnect is reported.
        if (getResult().getResultCode() != ResultCode.SUCCESS) {
            setFinished(true);
        } else {
            this.verified = true;
        }
        return new JSONObject();
    }

    @Override
    public void onConnectionStateChanged(StateChangeEvent stateChangeEvent) {
        Intrinsics.checkParameterIsNotNull(stateChangeEvent, "connectionStateChangedNotification");
        // Any new state other than DISCONNECTED marks the result UNKNOWN_ERROR. A disconnect with
        // reason 19, or one after a verified response, keeps the current result. Any other
        // disconnect becomes CONNECTION_DROPPED.
        if (stateChangeEvent.getNewState() != ConnectionState.DISCONNECTED) {
            // copy keeps the request id, command result and response status; only the result code
            // changes.
            replaceResult(getResult().copy(getResult().getRequestId(), ResultCode.UNKNOWN_ERROR, getResult().getCommandResult(), getResult().getResponseStatus()));
        } else if (stateChangeEvent.getReason() == 19 || this.verified) {
            replaceResult(getResult());
        } else {
            replaceResult(getResult().copy(getResult().getRequestId(), ResultCode.CONNECTION_DROPPED, getResult().getCommandResult(), getResult().getResponseStatus()));
        }
    }
}

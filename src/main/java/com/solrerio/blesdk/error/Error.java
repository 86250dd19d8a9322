/*
 * Base for SDK errors that carry a LoggableCode and serialize it to JSON under the error-code
 * field.
 */
package com.solrerio.blesdk.error;

import com.solrerio.LoggableCode;
import com.solrerio.blesdk.contract.JSONAbleObject;
import com.solrerio.blesdk.obfuscated.BleDataField;
import com.solrerio.JsonObjectExtKt;
import com.solrerio.SdkEventLogger;

import org.json.JSONObject;

public abstract class Error extends JSONAbleObject {
    public final LoggableCode errorCode;

    public Error(LoggableCode loggableCode) {
        this.errorCode = loggableCode;
    }

    public LoggableCode getErrorCode() {
        return this.errorCode;
    }

    @Override
    public JSONObject toJSONObject() {
        // The result holds only the code's log name under BleDataField.ERROR_CODE. An
        // IllegalArgumentException from putLoggable is logged and swallowed, so the caller then
        // gets an empty JSONObject instead of an exception.
        JSONObject jSONObject = new JSONObject();
        try {
            JsonObjectExtKt.putLoggable(jSONObject, BleDataField.ERROR_CODE, getErrorCode().getLogName());
        } catch (IllegalArgumentException e) {
            SdkEventLogger.INSTANCE.logException(e);
        }
        return jSONObject;
    }
}

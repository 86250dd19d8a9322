/*
 * Base log record holding an id, a line number and a timestamp taken at construction. It
 * serializes the timestamp and line number to JSON, and EventLogEntry adds its fields to the
 * object it returns.
 */
package com.solrerio.blesdk.obfuscated;

import kotlin.jvm.internal.Intrinsics;
import com.solrerio.NumberConversionsKt;
import com.solrerio.blesdk.contract.JSONAbleObject;

import org.json.JSONException;
import org.json.JSONObject;

public class LogEntry extends JSONAbleObject {

    public final String id;
    /**
     * Stays 0 until setLineNumber is called.
     */
    public long lineNumber;
    public long timestamp;

    public LogEntry(String entryId) {
        Intrinsics.checkParameterIsNotNull(entryId, "entryId");
        this.id = entryId;
        // The creation time in epoch milliseconds; setTimestamp can replace it.
        this.timestamp = System.currentTimeMillis();
    }

    public final void setLineNumber(long lineNumber) {
        this.lineNumber = lineNumber;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public JSONObject toJSONObject() {
        try {
            // The id is not written to JSON here. A JSONException from put is wrapped in an
            // IllegalStateException.
            JSONObject put = new JSONObject().put("timestamp", NumberConversionsKt.toTimestampValue(this.timestamp)).put("line_number", this.lineNumber);
            Intrinsics.checkExpressionValueIsNotNull(put, "JSONObject().put(LogEntr\u2026.LINE_NUMBER, lineNumber)");
            return put;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}

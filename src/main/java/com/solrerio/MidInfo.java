/*
 * Holds a user id, MAC address, message id and timestamp, and converts them to and from JSON under
 * the keys ui, mc, mid and ts. parse builds a fresh instance and keeps the defaults for absent or
 * JSON-null keys. toJson and toString write the fields back out.
 */
package com.solrerio;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public final class MidInfo {

    public String userId = null;

    public String macAddress = null;

    public String messageId = "0";

    public long timestamp = 0;

    /**
     * Input that isNotEmpty rejects returns pure defaults (messageId "0", timestamp 0). A JSON
     * error logs a warning and keeps any fields already read, since keys are read in order ui, mc,
     * mid, ts.
     */
    public static MidInfo parse(String s) {
        MidInfo mi = new MidInfo();

        if (MidJsonUtils.isNotEmpty(s)) {
            JSONObject json = null;
            try {
                json = new JSONObject(s);

                if (!json.isNull("ui")) mi.userId = json.getString("ui");
                if (!json.isNull("mc")) mi.macAddress = json.getString("mc");
                if (!json.isNull("mid")) mi.messageId = json.getString("mid");
                if (!json.isNull("ts")) mi.timestamp = json.getLong("ts");
            } catch (JSONException e) {
                Log.w("MID", e);
            }
        }
        return mi;
    }

    public final String getMessageId() { return messageId; }

    public final JSONObject toJson() {
        JSONObject json = new JSONObject();

        try {
            MidJsonUtils.putString(json, "ui", userId);
            MidJsonUtils.putString(json, "mc", macAddress);
            MidJsonUtils.putString(json, "mid", messageId);

            json.put("ts", timestamp);
        } catch (JSONException jsonEx) {
            Log.w("MID", jsonEx);
        }

        return json;
    }

    @Override
    public final String toString() {
        return toJson().toString();
    }
}

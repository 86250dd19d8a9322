/*
 * Holds one set of connection parameters, clamped on construction, and carries it across processes
 * as a Parcel or into JSON for logging. createFromParcel builds through the same constructor, so
 * values read back are clamped again. The four ints must be read in the same order that
 * writeToParcel writes them.
 */
package com.solrerio.blesdk.obfuscated;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrerio.blesdk.contract.JSONAbleObject;

import kotlin.jvm.internal.Intrinsics;
import org.json.JSONObject;

public final class ConnectionParametersSet extends JSONAbleObject implements Parcelable {

    /**
     * Android's Parcelable mechanism reads this static CREATOR field; the marker argument is only
     * passed on to the no-argument constructor.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator((kotlin.jvm.internal.DefaultConstructorMarker) null);
    public final int latency;
    public final int maxInterval;
    public final int minInterval;
    public final int timeout;

    // Keeps each value within the range the device accepts; a max interval above 3200 falls back to the min interval.
    public ConnectionParametersSet(int minInterval, int maxInterval, int latency, int timeout) {
        // Min interval is forced into 6..3200: 2 becomes 6 and 4000 becomes 3200.
        this.minInterval = minInterval >= 6 ? minInterval > 3200 ? 3200 : minInterval : 6;
        // Max interval is compared with the already clamped min, so it is never below it: with min
        // 6, a max of 3 gives 6 and 5000 gives 6, while 800 stays 800.
        this.maxInterval = this.minInterval <= maxInterval ? maxInterval > 3200 ? this.minInterval : maxInterval : this.minInterval;
        // Latency is forced into 0..499 and, on the next line, timeout into 10..3200; for example
        // a latency of -1 becomes 0 and a timeout of 5 becomes 10.
        this.latency = latency < 0 ? 0 : latency > 499 ? 499 : latency;
        this.timeout = timeout < 10 ? 10 : timeout > 3200 ? 3200 : timeout;
    }

    public final int getMinInterval() {
        return this.minInterval;
    }

    public final int getMaxInterval() {
        return this.maxInterval;
    }

    public final int getLatency() {
        return this.latency;
    }

    public final int getTimeout() {
        return this.timeout;
    }

    public int describeContents() {
        return 0;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = new JSONObject();
        json = com.solrerio.JsonObjectExtKt.putLoggable(json, com.solrerio.blesdk.obfuscated.BleDataField.MIN_INTERVAL, this.minInterval);
        json = com.solrerio.JsonObjectExtKt.putLoggable(json, com.solrerio.blesdk.obfuscated.BleDataField.MAX_INTERVAL, this.maxInterval);
        json = com.solrerio.JsonObjectExtKt.putLoggable(json, com.solrerio.blesdk.obfuscated.BleDataField.LATENCY, this.latency);
        json = com.solrerio.JsonObjectExtKt.putLoggable(json, com.solrerio.blesdk.obfuscated.BleDataField.TIMEOUT, this.timeout);
        return json;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeInt(this.minInterval);
        parcel.writeInt(this.maxInterval);
        parcel.writeInt(this.latency);
        parcel.writeInt(this.timeout);
    }

    public static final class ParcelCreator implements android.os.Parcelable.Creator<ConnectionParametersSet> {
        public ParcelCreator() {
        }

        public ParcelCreator(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        @Override
        public ConnectionParametersSet createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            // Java evaluates the arguments left to right, so the reads match the write order of
            // min, max, latency, timeout.
            return new ConnectionParametersSet(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt());
        }

        @Override
        public ConnectionParametersSet[] newArray(int size) {
            return new ConnectionParametersSet[size];
        }
    }
}

/*
 * Watch-app data configuration with the EMPTY id and no data of its own. Its JSON is an empty
 * object, and its creator rebuilds it without reading anything.
 */
package com.solrerio.blesdk.obfuscated;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.solrerio.blesdk.model.watchapp.config.data.WatchAppDataConfig;
import com.solrerio.blesdk.model.watchapp.config.data.WatchAppDataConfigId;

import org.json.JSONObject;

public final class EmptyWatchAppDataConfig extends WatchAppDataConfig {
    public static final EmptyWatchAppDataConfig.Creator CREATOR = new EmptyWatchAppDataConfig.Creator((DefaultConstructorMarker) null);

    public EmptyWatchAppDataConfig() {
        super(WatchAppDataConfigId.EMPTY);
    }

    @Override
    public JSONObject toJSONObject() {
        // Returns a new empty object on every call.
        return new JSONObject();
    }

    public static final class Creator implements Parcelable.Creator<EmptyWatchAppDataConfig> {
        public Creator() {
        }

        /**
         * Reads no bytes from the parcel, so the parcel position stays where it was; only the
         * object's type is restored.
         */
        @Override
        public EmptyWatchAppDataConfig createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            return new EmptyWatchAppDataConfig();
        }

        @Override
        public EmptyWatchAppDataConfig[] newArray(int i) {
            return new EmptyWatchAppDataConfig[i];
        }

        public Creator(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}

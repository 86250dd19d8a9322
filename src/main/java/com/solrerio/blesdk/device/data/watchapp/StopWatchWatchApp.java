/*
 * Describes the WatchAppId.STOP_WATCH watch app. The constructors without a Parcel hand WatchApp
 * that id and a new EmptyWatchAppDataConfig, so only the button event differs between such
 * instances. CREATOR rebuilds a parcelled instance: createFromParcel throws on a null parcel, then
 * delegates through the marker constructor to the Parcel constructor, which passes the parcel to
 * WatchApp unchanged.
 */
package com.solrerio.blesdk.device.data.watchapp;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrerio.blesdk.model.watchapp.config.ButtonEvent;
import com.solrerio.blesdk.obfuscated.EmptyWatchAppDataConfig;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class StopWatchWatchApp extends WatchApp {
    public static final Creator CREATOR = new Creator(null);

    public StopWatchWatchApp() {
        // Uses WatchApp's default button event and an empty data config.
        super(WatchAppId.STOP_WATCH, ButtonEvent.TOP_SHORT_PRESS_RELEASE, new EmptyWatchAppDataConfig());
    }

    public StopWatchWatchApp(ButtonEvent buttonEvent) {
        // The argument goes through requireButtonEvent first, so null throws before the super
        // constructor runs.
        super(WatchAppId.STOP_WATCH, requireButtonEvent(buttonEvent), new EmptyWatchAppDataConfig());
    }

    // Runs the null check on the argument before it is passed to the super constructor.
    private static ButtonEvent requireButtonEvent(ButtonEvent buttonEvent) {
        Intrinsics.checkParameterIsNotNull(buttonEvent, "buttonEvent");
        return buttonEvent;
    }

    public StopWatchWatchApp(Parcel parcel, DefaultConstructorMarker defaultConstructorMarker) {
        // The marker argument is ignored; the parcel is forwarded to StopWatchWatchApp(Parcel).
        this(parcel);
    }

    public static final class Creator implements Parcelable.Creator<StopWatchWatchApp> {

        public Creator() {
        }

        public StopWatchWatchApp createFromParcel(Parcel parcel) {
            // Null parcels are rejected here, before the delegation chain starts.
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            return new StopWatchWatchApp(parcel, null);
        }

        public StopWatchWatchApp[] newArray(int size) {
            return new StopWatchWatchApp[size];
        }

        public Creator(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public StopWatchWatchApp(Parcel parcel) {
        super(parcel);
    }
}

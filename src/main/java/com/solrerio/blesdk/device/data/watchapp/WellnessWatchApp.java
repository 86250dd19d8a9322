/*
 * Represents the WatchAppId.WELLNESS watch app. The non-Parcel constructors fix that id and a
 * fresh EmptyWatchAppDataConfig, with the button event supplied by the caller or defaulted to
 * TOP_SHORT_PRESS_RELEASE. Recreating from a Parcel goes through CREATOR, which throws on a null
 * parcel and otherwise delegates via the marker constructor to the Parcel constructor and
 * WatchApp.
 */
package com.solrerio.blesdk.device.data.watchapp;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrerio.blesdk.model.watchapp.config.ButtonEvent;
import com.solrerio.blesdk.obfuscated.EmptyWatchAppDataConfig;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WellnessWatchApp extends WatchApp {
    public static final Creator CREATOR = new Creator(null);

    public WellnessWatchApp() {
        super(WatchAppId.WELLNESS, ButtonEvent.TOP_SHORT_PRESS_RELEASE, new EmptyWatchAppDataConfig());
    }

    public WellnessWatchApp(ButtonEvent buttonEvent) {
        // requireButtonEvent rejects null before the super constructor sees the value.
        super(WatchAppId.WELLNESS, requireButtonEvent(buttonEvent), new EmptyWatchAppDataConfig());
    }

    // Runs the null check on the argument before it is passed to the super constructor.
    private static ButtonEvent requireButtonEvent(ButtonEvent buttonEvent) {
        Intrinsics.checkParameterIsNotNull(buttonEvent, "buttonEvent");
        return buttonEvent;
    }

    public WellnessWatchApp(Parcel parcel, DefaultConstructorMarker defaultConstructorMarker) {
        // The marker argument is ignored; only the parcel is forwarded.
        this(parcel);
    }

    public static final class Creator implements Parcelable.Creator<WellnessWatchApp> {

        public Creator() {
        }

        public WellnessWatchApp createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            return new WellnessWatchApp(parcel, null);
        }

        public WellnessWatchApp[] newArray(int size) {
            // Returns an array of the requested size whose entries are all null.
            return new WellnessWatchApp[size];
        }

        public Creator(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public WellnessWatchApp(Parcel parcel) {
        super(parcel);
    }
}

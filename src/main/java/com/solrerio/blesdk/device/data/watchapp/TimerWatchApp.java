/*
 * Models the watch app with id WatchAppId.TIMER. Constructors that take no Parcel give WatchApp
 * that id and a fresh EmptyWatchAppDataConfig, along with either the caller's button event or
 * TOP_SHORT_PRESS_RELEASE. Unparceling runs CREATOR.createFromParcel, the marker constructor and
 * then the Parcel constructor, leaving WatchApp to read the parcel.
 */
package com.solrerio.blesdk.device.data.watchapp;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrerio.blesdk.model.watchapp.config.ButtonEvent;
import com.solrerio.blesdk.obfuscated.EmptyWatchAppDataConfig;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TimerWatchApp extends WatchApp {
    public static final Creator CREATOR = new Creator(null);

    public TimerWatchApp() {
        super(WatchAppId.TIMER, ButtonEvent.TOP_SHORT_PRESS_RELEASE, new EmptyWatchAppDataConfig());
    }

    public TimerWatchApp(ButtonEvent buttonEvent) {
        // requireButtonEvent runs as an argument expression because Java allows no statement
        // before super.
        super(WatchAppId.TIMER, requireButtonEvent(buttonEvent), new EmptyWatchAppDataConfig());
    }

    // Runs the null check on the argument before it is passed to the super constructor.
    private static ButtonEvent requireButtonEvent(ButtonEvent buttonEvent) {
        Intrinsics.checkParameterIsNotNull(buttonEvent, "buttonEvent");
        return buttonEvent;
    }

    public TimerWatchApp(Parcel parcel, DefaultConstructorMarker defaultConstructorMarker) {
        // Ignores the marker; it exists only to keep this signature separate from
        // TimerWatchApp(Parcel).
        this(parcel);
    }

    public static final class Creator implements Parcelable.Creator<TimerWatchApp> {

        public Creator() {
        }

        public TimerWatchApp createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            return new TimerWatchApp(parcel, null);
        }

        public TimerWatchApp[] newArray(int size) {
            // Returns a new array of the given size filled with null.
            return new TimerWatchApp[size];
        }

        public Creator(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public TimerWatchApp(Parcel parcel) {
        super(parcel);
    }
}

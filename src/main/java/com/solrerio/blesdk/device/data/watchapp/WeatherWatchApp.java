/*
 * Describes the WatchAppId.WEATHER watch app. Both constructors that take no Parcel pass that id
 * and a new EmptyWatchAppDataConfig to WatchApp, so a caller chooses only the button event. For
 * Parcelable support, CREATOR.createFromParcel checks the parcel, then chains through the marker
 * constructor and the single-Parcel constructor to WatchApp(Parcel).
 */
package com.solrerio.blesdk.device.data.watchapp;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrerio.blesdk.model.watchapp.config.ButtonEvent;
import com.solrerio.blesdk.obfuscated.EmptyWatchAppDataConfig;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WeatherWatchApp extends WatchApp {
    /**
     * Android requires this static CREATOR field to recreate the class from a Parcel; the null
     * argument only selects the marker constructor.
     */
    public static final Creator CREATOR = new Creator(null);

    public WeatherWatchApp() {
        // No button event is given here, so WatchApp's default one is used.
        super(WatchAppId.WEATHER, ButtonEvent.TOP_SHORT_PRESS_RELEASE, new EmptyWatchAppDataConfig());
    }

    public WeatherWatchApp(ButtonEvent buttonEvent) {
        // A null buttonEvent throws in requireButtonEvent before WatchApp is constructed.
        super(WatchAppId.WEATHER, requireButtonEvent(buttonEvent), new EmptyWatchAppDataConfig());
    }

    // Runs the null check on the argument before it is passed to the super constructor.
    private static ButtonEvent requireButtonEvent(ButtonEvent buttonEvent) {
        Intrinsics.checkParameterIsNotNull(buttonEvent, "buttonEvent");
        return buttonEvent;
    }

    public WeatherWatchApp(Parcel parcel, DefaultConstructorMarker defaultConstructorMarker) {
        // The marker is discarded and the parcel is passed on to WeatherWatchApp(Parcel).
        this(parcel);
    }

    public static final class Creator implements Parcelable.Creator<WeatherWatchApp> {

        public Creator() {
        }

        public WeatherWatchApp createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            return new WeatherWatchApp(parcel, null);
        }

        public WeatherWatchApp[] newArray(int size) {
            return new WeatherWatchApp[size];
        }

        public Creator(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public WeatherWatchApp(Parcel parcel) {
        super(parcel);
    }
}

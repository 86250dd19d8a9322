/*
 * Describes the watch app whose id is WatchAppId.MUSIC. Outside of unparceling, every instance
 * gets that id and a new EmptyWatchAppDataConfig, with a caller-chosen button event or
 * TOP_SHORT_PRESS_RELEASE. The nested Creator rebuilds instances from a Parcel by delegating
 * through the marker constructor to the Parcel constructor and on to WatchApp.
 */
package com.solrerio.blesdk.device.data.watchapp;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrerio.blesdk.model.watchapp.config.ButtonEvent;
import com.solrerio.blesdk.obfuscated.EmptyWatchAppDataConfig;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MusicWatchApp extends WatchApp {
    public static final Creator CREATOR = new Creator(null);

    public MusicWatchApp() {
        super(WatchAppId.MUSIC, ButtonEvent.TOP_SHORT_PRESS_RELEASE, new EmptyWatchAppDataConfig());
    }

    public MusicWatchApp(ButtonEvent buttonEvent) {
        super(WatchAppId.MUSIC, requireButtonEvent(buttonEvent), new EmptyWatchAppDataConfig());
    }

    // Runs the null check on the argument before it is passed to the super constructor.
    private static ButtonEvent requireButtonEvent(ButtonEvent buttonEvent) {
        Intrinsics.checkParameterIsNotNull(buttonEvent, "buttonEvent");
        return buttonEvent;
    }

    public MusicWatchApp(Parcel parcel, DefaultConstructorMarker defaultConstructorMarker) {
        this(parcel);
    }

    public static final class Creator implements Parcelable.Creator<MusicWatchApp> {

        public Creator() {
        }

        public MusicWatchApp createFromParcel(Parcel parcel) {
            // A null parcel throws before any object is built; otherwise the call reaches
            // WatchApp(Parcel) through two delegating constructors.
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            return new MusicWatchApp(parcel, null);
        }

        public MusicWatchApp[] newArray(int size) {
            // Returns an array of the given length whose elements are all null.
            return new MusicWatchApp[size];
        }

        public Creator(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public MusicWatchApp(Parcel parcel) {
        super(parcel);
    }
}

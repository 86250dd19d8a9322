/*
 * Models the WatchAppId.EMPTY watch app. Constructors that take no Parcel pass that id and a new
 * EmptyWatchAppDataConfig to WatchApp, with the button event either given by the caller or
 * TOP_SHORT_PRESS_RELEASE. Restoring from a Parcel runs CREATOR.createFromParcel, then the marker
 * constructor, then the Parcel constructor, which hands the parcel to WatchApp.
 */
package com.solrerio.blesdk.device.data.watchapp;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrerio.blesdk.model.watchapp.config.ButtonEvent;
import com.solrerio.blesdk.obfuscated.EmptyWatchAppDataConfig;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EmptyWatchApp extends WatchApp {
    public static final Creator CREATOR = new Creator(null);

    public EmptyWatchApp() {
        super(WatchAppId.EMPTY, ButtonEvent.TOP_SHORT_PRESS_RELEASE, new EmptyWatchAppDataConfig());
    }

    public EmptyWatchApp(ButtonEvent buttonEvent) {
        // requireButtonEvent checks the argument, since no statement may precede the super call.
        super(WatchAppId.EMPTY, requireButtonEvent(buttonEvent), new EmptyWatchAppDataConfig());
    }

    // Runs the null check on the argument before it is passed to the super constructor.
    private static ButtonEvent requireButtonEvent(ButtonEvent buttonEvent) {
        Intrinsics.checkParameterIsNotNull(buttonEvent, "buttonEvent");
        return buttonEvent;
    }

    /**
     * The marker is ignored; it gives this constructor a signature distinct from the single-Parcel
     * one.
     */
    public EmptyWatchApp(Parcel parcel, DefaultConstructorMarker defaultConstructorMarker) {
        this(parcel);
    }

    public static final class Creator implements Parcelable.Creator<EmptyWatchApp> {

        public Creator() {
        }

        public EmptyWatchApp createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            return new EmptyWatchApp(parcel, null);
        }

        public EmptyWatchApp[] newArray(int size) {
            return new EmptyWatchApp[size];
        }

        public Creator(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public EmptyWatchApp(Parcel parcel) {
        super(parcel);
    }
}

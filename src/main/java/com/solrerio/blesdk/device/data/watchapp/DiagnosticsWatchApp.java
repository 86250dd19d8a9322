/*
 * Represents the WatchAppId.DIAGNOSTICS watch app on top of WatchApp. Both non-Parcel constructors
 * supply that id and a fresh EmptyWatchAppDataConfig, so the button event is the only value a
 * caller picks. A parcelled instance comes back through CREATOR: createFromParcel rejects a null
 * parcel, then the marker constructor forwards to the Parcel constructor, and WatchApp reads the
 * parcel.
 */
package com.solrerio.blesdk.device.data.watchapp;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrerio.blesdk.model.watchapp.config.ButtonEvent;
import com.solrerio.blesdk.obfuscated.EmptyWatchAppDataConfig;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DiagnosticsWatchApp extends WatchApp {
    /**
     * Static CREATOR field required for Parcelable classes; the null marker passed here is
     * ignored.
     */
    public static final Creator CREATOR = new Creator(null);

    /**
     * Built with the default button event. Only the one-argument constructor supplies one, and it
     * rejects null.
     */
    public DiagnosticsWatchApp() {
        super(WatchAppId.DIAGNOSTICS, ButtonEvent.TOP_SHORT_PRESS_RELEASE, new EmptyWatchAppDataConfig());
    }

    public DiagnosticsWatchApp(ButtonEvent buttonEvent) {
        // The null check sits in a static helper because nothing may run before the super call.
        super(WatchAppId.DIAGNOSTICS, requireButtonEvent(buttonEvent), new EmptyWatchAppDataConfig());
    }

    // Runs the null check on the argument before it is passed to the super constructor.
    private static ButtonEvent requireButtonEvent(ButtonEvent buttonEvent) {
        Intrinsics.checkParameterIsNotNull(buttonEvent, "buttonEvent");
        return buttonEvent;
    }

    /**
     * The marker argument is ignored; it only gives this constructor a signature separate from
     * DiagnosticsWatchApp(Parcel).
     */
    public DiagnosticsWatchApp(Parcel parcel, DefaultConstructorMarker defaultConstructorMarker) {
        this(parcel);
    }

    public static final class Creator implements Parcelable.Creator<DiagnosticsWatchApp> {

        public Creator() {
        }

        public DiagnosticsWatchApp createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            return new DiagnosticsWatchApp(parcel, null);
        }

        public DiagnosticsWatchApp[] newArray(int size) {
            // Returns an array of the requested length with every slot null.
            return new DiagnosticsWatchApp[size];
        }

        public Creator(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public DiagnosticsWatchApp(Parcel parcel) {
        super(parcel);
    }
}

/*
 * Describes the watch app with WatchAppId.WORKOUT. Constructors that take no Parcel pass that id
 * and a new EmptyWatchAppDataConfig to WatchApp, so instances built that way differ only in their
 * button event. Unparceling starts at CREATOR.createFromParcel, which checks the parcel for null
 * and then goes through the marker constructor to the Parcel constructor, which gives the parcel
 * to WatchApp.
 */
package com.solrerio.blesdk.device.data.watchapp;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrerio.blesdk.model.watchapp.config.ButtonEvent;
import com.solrerio.blesdk.obfuscated.EmptyWatchAppDataConfig;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WorkoutWatchApp extends WatchApp {
    /**
     * Static CREATOR field that Android reads to unparcel the class; the null marker it receives
     * is ignored.
     */
    public static final Creator CREATOR = new Creator(null);

    public WorkoutWatchApp() {
        super(WatchAppId.WORKOUT, ButtonEvent.TOP_SHORT_PRESS_RELEASE, new EmptyWatchAppDataConfig());
    }

    public WorkoutWatchApp(ButtonEvent buttonEvent) {
        // The argument is checked in a static helper because a statement cannot come before the
        // super call.
        super(WatchAppId.WORKOUT, requireButtonEvent(buttonEvent), new EmptyWatchAppDataConfig());
    }

    // Runs the null check on the argument before it is passed to the super constructor.
    private static ButtonEvent requireButtonEvent(ButtonEvent buttonEvent) {
        Intrinsics.checkParameterIsNotNull(buttonEvent, "buttonEvent");
        return buttonEvent;
    }

    public WorkoutWatchApp(Parcel parcel, DefaultConstructorMarker defaultConstructorMarker) {
        this(parcel);
    }

    public static final class Creator implements Parcelable.Creator<WorkoutWatchApp> {

        public Creator() {
        }

        public WorkoutWatchApp createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            return new WorkoutWatchApp(parcel, null);
        }

        public WorkoutWatchApp[] newArray(int size) {
            return new WorkoutWatchApp[size];
        }

        public Creator(DefaultConstructorMarker defaultConstructorMarker) {
            // Discards the marker and runs the no-argument constructor.
            this();
        }
    }

    public WorkoutWatchApp(Parcel parcel) {
        super(parcel);
    }
}

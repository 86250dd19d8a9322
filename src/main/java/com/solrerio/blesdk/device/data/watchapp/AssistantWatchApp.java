/*
 * Describes the watch app with WatchAppId.ASSISTANT. The constructors that take no Parcel pass
 * that id and a new EmptyWatchAppDataConfig to WatchApp, so callers choose only the button event,
 * which defaults to TOP_SHORT_PRESS_RELEASE. Unparceling goes from CREATOR.createFromParcel
 * through the marker constructor into the Parcel constructor, which hands the parcel to WatchApp.
 */
package com.solrerio.blesdk.device.data.watchapp;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrerio.blesdk.model.watchapp.config.ButtonEvent;
import com.solrerio.blesdk.obfuscated.EmptyWatchAppDataConfig;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AssistantWatchApp extends WatchApp {
    /**
     * Android reads this static CREATOR field to unparcel the class; it is built through the
     * marker constructor, which only delegates to the no-argument one.
     */
    public static final Creator CREATOR = new Creator(null);

    public AssistantWatchApp() {
        super(WatchAppId.ASSISTANT, ButtonEvent.TOP_SHORT_PRESS_RELEASE, new EmptyWatchAppDataConfig());
    }

    public AssistantWatchApp(ButtonEvent buttonEvent) {
        // A null buttonEvent throws inside requireButtonEvent, before WatchApp's constructor runs.
        super(WatchAppId.ASSISTANT, requireButtonEvent(buttonEvent), new EmptyWatchAppDataConfig());
    }

    // Runs the null check on the argument before it is passed to the super constructor.
    private static ButtonEvent requireButtonEvent(ButtonEvent buttonEvent) {
        Intrinsics.checkParameterIsNotNull(buttonEvent, "buttonEvent");
        return buttonEvent;
    }

    public AssistantWatchApp(Parcel parcel, DefaultConstructorMarker defaultConstructorMarker) {
        this(parcel);
    }

    public static final class Creator implements Parcelable.Creator<AssistantWatchApp> {

        public Creator() {
        }

        public AssistantWatchApp createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            return new AssistantWatchApp(parcel, null);
        }

        public AssistantWatchApp[] newArray(int size) {
            return new AssistantWatchApp[size];
        }

        public Creator(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public AssistantWatchApp(Parcel parcel) {
        super(parcel);
    }
}

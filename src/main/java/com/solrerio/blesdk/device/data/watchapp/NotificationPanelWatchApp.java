/*
 * Represents the watch app identified by WatchAppId.NOTIFICATIONS_PANEL. Its non-Parcel
 * constructors fix that id and a fresh EmptyWatchAppDataConfig, leaving the button event as the
 * only choice, with TOP_SHORT_PRESS_RELEASE as the default. Parcel round trips go through CREATOR,
 * whose createFromParcel checks the parcel for null and then reaches WatchApp(Parcel) via the
 * marker constructor and the single-Parcel constructor.
 */
package com.solrerio.blesdk.device.data.watchapp;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrerio.blesdk.model.watchapp.config.ButtonEvent;
import com.solrerio.blesdk.obfuscated.EmptyWatchAppDataConfig;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationPanelWatchApp extends WatchApp {
    /**
     * Android finds this public static CREATOR field by reflection when unparceling the class.
     */
    public static final Creator CREATOR = new Creator(null);

    public NotificationPanelWatchApp() {
        super(WatchAppId.NOTIFICATIONS_PANEL, ButtonEvent.TOP_SHORT_PRESS_RELEASE, new EmptyWatchAppDataConfig());
    }

    public NotificationPanelWatchApp(ButtonEvent buttonEvent) {
        // Passing null makes requireButtonEvent throw, so WatchApp is never built with a null
        // button event from here.
        super(WatchAppId.NOTIFICATIONS_PANEL, requireButtonEvent(buttonEvent), new EmptyWatchAppDataConfig());
    }

    // Runs the null check on the argument before it is passed to the super constructor.
    private static ButtonEvent requireButtonEvent(ButtonEvent buttonEvent) {
        Intrinsics.checkParameterIsNotNull(buttonEvent, "buttonEvent");
        return buttonEvent;
    }

    public NotificationPanelWatchApp(Parcel parcel, DefaultConstructorMarker defaultConstructorMarker) {
        this(parcel);
    }

    public static final class Creator implements Parcelable.Creator<NotificationPanelWatchApp> {

        public Creator() {
        }

        public NotificationPanelWatchApp createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            return new NotificationPanelWatchApp(parcel, null);
        }

        public NotificationPanelWatchApp[] newArray(int size) {
            return new NotificationPanelWatchApp[size];
        }

        public Creator(DefaultConstructorMarker defaultConstructorMarker) {
            // The marker value is ignored and construction falls through to the no-argument
            // Creator.
            this();
        }
    }

    public NotificationPanelWatchApp(Parcel parcel) {
        super(parcel);
    }
}

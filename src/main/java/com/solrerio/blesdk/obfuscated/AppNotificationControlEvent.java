/*
 * Device event asking the app to act on one phone notification. It pairs an
 * AppNotificationControlAction with the notification's integer id and uses the
 * APP_NOTIFICATION_EVENT type and a sequence byte from BaseDeviceEvent. After the base fields it
 * writes the action by enum name and then the id to the parcel, and reads them back in that order.
 */
package com.solrerio.blesdk.obfuscated;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.solrerio.JsonObjectExtKt;
import com.solrerio.blesdk.device.data.notification.AppNotificationControlAction;

import org.json.JSONObject;

public final class AppNotificationControlEvent extends BaseDeviceEvent {
    public static final Creator CREATOR = new Creator((DefaultConstructorMarker) null);
    public final AppNotificationControlAction action;
    public final int notificationUid;

    public static final class Creator implements Parcelable.Creator<AppNotificationControlEvent> {
        public Creator() {
        }

        @Override
        public AppNotificationControlEvent createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            return new AppNotificationControlEvent(parcel, (DefaultConstructorMarker) null);
        }

        @Override
        public AppNotificationControlEvent[] newArray(int i) {
            return new AppNotificationControlEvent[i];
        }

        public Creator(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public AppNotificationControlEvent(byte sequence, int notificationUid, AppNotificationControlAction action) {
        super(EventType.APP_NOTIFICATION_EVENT, sequence);
        Intrinsics.checkParameterIsNotNull(action, "action");
        this.action = action;
        this.notificationUid = notificationUid;
    }

    public final AppNotificationControlAction getAction() {
        return this.action;
    }

    public final int getNotificationUid() {
        return this.notificationUid;
    }

    @Override
    public JSONObject toJSONObject() {
        // Adds the action's log name and the id to the base JSON, which already holds the event
        // name and sequence.
        return JsonObjectExtKt.putLoggable(JsonObjectExtKt.putLoggable(super.toJSONObject(), BleDataField.ACTION, this.action.getLogName()), BleDataField.NOTIFICATION_UID, this.notificationUid);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        if (parcel != null) {
            // The action is stored by constant name, so the reading side must know the same
            // AppNotificationControlAction constants or valueOf throws.
            parcel.writeString(this.action.name());
        }
        if (parcel != null) {
            parcel.writeInt(this.notificationUid);
        }
    }

    /**
     * super(parcel) consumes the type name and sequence first, which leaves the position at the
     * action name. A null action name throws NullPointerException before any field is set.
     */
    public AppNotificationControlEvent(Parcel parcel) {
        super(parcel);
        String actionName = parcel.readString();
        if (actionName != null) {
            this.action = AppNotificationControlAction.valueOf(actionName);
            this.notificationUid = parcel.readInt();
            return;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    /**
     * The marker argument is ignored; this overload only gives the creator a path to the Parcel
     * constructor.
     */
    public AppNotificationControlEvent(Parcel parcel, DefaultConstructorMarker defaultConstructorMarker) {
        this(parcel);
    }
}

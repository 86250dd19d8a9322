/*
 * Holds one app's notification filter: a required FNotification plus an optional sender, priority,
 * hand-moving config and vibe pattern. It travels between processes as a Parcelable, and
 * toSDKNotificationFilter converts it into the SDK's NotificationFilter. That conversion can also
 * attach icon bytes read from the app's assets. Each optional field is written as an int flag (1
 * present, 0 absent) followed by its value, and the Parcel constructor reads them back in exactly
 * the same order.
 */
package com.evlaria.frameworks.buttonservice.model.notification;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Parcel;
import android.os.Parcelable;

import com.solrerio.blesdk.device.data.calibration.HandMovingConfig;
import com.solrerio.blesdk.device.data.notification.NotificationFilter;
import com.solrerio.blesdk.device.data.notification.NotificationHandMovingConfig;
import com.solrerio.blesdk.device.data.notification.NotificationType;
import com.solrerio.blesdk.device.data.notification.NotificationVibePattern;
import com.solrerio.blesdk.model.file.NotificationIcon;
import com.solrerio.blesdk.model.notification.filter.NotificationIconConfig;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.google.gson.Gson;
import com.evlaria.frameworks.buttonservice.log.FLogger;

import java.io.InputStream;
import kotlin.Unit;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

public final class AppNotificationFilter implements Parcelable {
    public static final CREATOR CREATOR = new CREATOR(null);
    /**
     * These values match the literal 1 and 0 flags written before each optional field in the
     * parcel.
     */
    public static final int IS_FIELD_EXIST = 1;
    public static final int IS_FIELD_NOT_EXIST = 0;
    /**
     * Must be non-null, since getPackageName and the icon lookup call into it without a check.
     */
    public FNotification fNotification;
    public NotificationHandMovingConfig handMovingConfig;
    /**
     * Boxed so that null can mean "not set", which the parcel flag and the SDK conversion both
     * rely on.
     */
    public Short priority;
    public String sender;
    public NotificationVibePattern vibePattern;

    public AppNotificationFilter(Parcel parcel) {
        // A parcel carrying null here still yields a usable filter, built from a default
        // FNotification.
        FNotification notification = (FNotification) parcel.readParcelable(FNotification.class.getClassLoader());
        if (notification == null) {
            notification = new FNotification();
        }
        this.fNotification = notification;
        // Each flag read must pair with the same flag written in writeToParcel; reading one out of
        // order shifts every later field.
        if (parcel.readInt() == 1) {
            this.sender = parcel.readString();
        }
        if (parcel.readInt() == 1) {
            // Priority travels as an int and is narrowed back to short here, so a value such as 5
            // round-trips unchanged.
            this.priority = Short.valueOf((short) parcel.readInt());
        }
        if (parcel.readInt() == 1) {
            this.handMovingConfig = (NotificationHandMovingConfig) parcel.readParcelable(HandMovingConfig.class.getClassLoader());
        }
        if (parcel.readInt() == 1) {
            // The enum is rebuilt from its ordinal, so both sides of the parcel must share the
            // same constant order.
            this.vibePattern = NotificationVibePattern.values()[parcel.readInt()];
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Only fNotification, sender and priority are compared, so two filters differing only in hand
     * config or vibe pattern count as equal. AppNotificationFilterSettings.isSettingsSame depends
     * on this.
     */
    public boolean equals(Object obj) {
        boolean result = false;
        if (obj == null || !(obj instanceof AppNotificationFilter)) {
            return false;
        }
        if (Intrinsics.areEqual(this.fNotification, ((AppNotificationFilter) obj).fNotification) && Intrinsics.areEqual((Object) this.sender, (Object) ((AppNotificationFilter) obj).sender) && Intrinsics.areEqual(this.priority, ((AppNotificationFilter) obj).priority)) {
            result = true;
        }
        return result;
    }

    public final NotificationHandMovingConfig getHandMovingConfig() {
        return this.handMovingConfig;
    }

    public final String getPackageName() {
        return this.fNotification.getPackageName();
    }

    public final Short getPriority() {
        return this.priority;
    }

    public final String getSender() {
        return this.sender;
    }

    public final NotificationVibePattern getVibePattern() {
        return this.vibePattern;
    }

    public int hashCode() {
        return 0;
    }

    public final void setHandMovingConfig(NotificationHandMovingConfig notificationHandMovingConfig) {
        this.handMovingConfig = notificationHandMovingConfig;
    }

    public final void setPriority(Short priority) {
        this.priority = priority;
    }

    public final void setSender(String sender) {
        this.sender = sender;
    }

    public final void setVibePattern(NotificationVibePattern notificationVibePattern) {
        this.vibePattern = notificationVibePattern;
    }

    /**
     * Builds the SDK filter in three stages: the base filter with or without the hand and vibe
     * settings, then sender and priority if set, then icons if isSetIcon is true. Icon read
     * failures are logged, and the filter is still returned without an icon config.
     */
    public final NotificationFilter toSDKNotificationFilter(Context context, boolean isSetIcon) {
        NotificationFilter notificationFilter;
        Intrinsics.checkParameterIsNotNull(context, "context");
        FLogger.INSTANCE.getLocal().d("toSDKNotificationFilter", "toSDKNotificationFilter isSetIcon " + isSetIcon);
        // The hand config and vibe pattern reach the SDK only when both are set; if either is
        // missing, only the package name is used.
        if (this.handMovingConfig == null || this.vibePattern == null) {
            notificationFilter = new NotificationFilter(this.fNotification.getPackageName());
        } else {
            String packageName = this.fNotification.getPackageName();
            NotificationHandMovingConfig notificationHandMovingConfig = this.handMovingConfig;
            if (notificationHandMovingConfig != null) {
                NotificationVibePattern notificationVibePattern = this.vibePattern;
                if (notificationVibePattern != null) {
                    notificationFilter = new NotificationFilter(packageName, notificationHandMovingConfig, notificationVibePattern);
                } else {
                    throw null;
                }
            } else {
                throw null;
            }
        }
        // Sender and priority are applied only when set, so the SDK defaults stay in place
        // otherwise.
        String sender = this.sender;
        if (sender != null) {
            notificationFilter.setSender(sender);
        }
        Short priority = this.priority;
        if (priority != null) {
            notificationFilter.setPriority(priority.shortValue());
        }
        if (isSetIcon) {
            String currentPackageName = this.fNotification.getPackageName();
            NotificationIcon notificationIcon = null;
            // Incoming and missed calls share one filter that carries both call icons, whichever
            // of the two package names this filter has.
            if (Intrinsics.areEqual((Object) currentPackageName, (Object) DianaNotificationObj.AApplicationName.Companion.getPHONE_INCOMING_CALL().getPackageName()) || Intrinsics.areEqual((Object) this.fNotification.getPackageName(), (Object) DianaNotificationObj.AApplicationName.Companion.getPHONE_MISSED_CALL().getPackageName())) {
                try {
                    AssetManager assets = context.getAssets();
                    String iconFwPath = DianaNotificationObj.AApplicationName.Companion.getPHONE_INCOMING_CALL().getIconFwPath();
                    InputStream open = assets.open(iconFwPath);
                    try {
                        Intrinsics.checkExpressionValueIsNotNull(open, "it");
                        notificationIcon = new NotificationIcon(iconFwPath, ByteStreamsKt.readBytes(open));
                    } catch (Throwable th) {
                        CloseableKt.closeFinally(open, th);
                        throw th;
                    }
                    // Closes the first stream before the second asset is opened; closeFinally in
                    // the catch blocks also closes it when reading fails.
                    CloseableKt.closeFinally(open, (Throwable) null);
                    AssetManager assets2 = context.getAssets();
                    String iconFwPath2 = DianaNotificationObj.AApplicationName.Companion.getPHONE_MISSED_CALL().getIconFwPath();
                    InputStream open2 = assets2.open(iconFwPath2);
                    NotificationIcon notificationIcon2;
                    try {
                        Intrinsics.checkExpressionValueIsNotNull(open2, "it");
                        notificationIcon2 = new NotificationIcon(iconFwPath2, ByteStreamsKt.readBytes(open2));
                    } catch (Throwable th2) {
                        CloseableKt.closeFinally(open2, th2);
                        throw th2;
                    }
                    CloseableKt.closeFinally(open2, (Throwable) null);
                    // The incoming-call icon serves as the default and is also bound to
                    // INCOMING_CALL, while MISSED_CALL gets its own icon. If either asset fails to
                    // load, no icon config is set at all.
                    notificationFilter.setIconConfig(new NotificationIconConfig(notificationIcon).setIconForType(NotificationType.INCOMING_CALL, notificationIcon).setIconForType(NotificationType.MISSED_CALL, notificationIcon2));
                    return notificationFilter;
                } catch (Exception e) {
                    e.printStackTrace();
                    FLogger.INSTANCE.getLocal().e("toSDKNotificationFilter", String.valueOf(Unit.INSTANCE));
                    return notificationFilter;
                }
            } else if (this.fNotification.getIconFwPath().length() > 0) {
                try {
                    FLogger.INSTANCE.getLocal().e("toSDKNotificationFilter", "openIconPath " + this.fNotification.getIconFwPath());
                    InputStream open = context.getAssets().open(this.fNotification.getIconFwPath());
                    try {
                        String iconFwPath3 = this.fNotification.getIconFwPath();
                        Intrinsics.checkExpressionValueIsNotNull(open, "it");
                        notificationFilter.setIconConfig(new NotificationIconConfig(new NotificationIcon(iconFwPath3, ByteStreamsKt.readBytes(open))));
                    } catch (Throwable th3) {
                        CloseableKt.closeFinally(open, th3);
                        throw th3;
                    }
                    CloseableKt.closeFinally(open, (Throwable) null);
                } catch (Exception e) {
                    e.printStackTrace();
                    FLogger.INSTANCE.getLocal().e("toSDKNotificationFilter", String.valueOf(Unit.INSTANCE));
                    return notificationFilter;
                }
            }
        }
        return notificationFilter;
    }

    /**
     * Gson serializes every field, including the optional ones, so the output shows more than
     * equals compares.
     */
    public String toString() {
        String json = new Gson().toJson((Object) this);
        Intrinsics.checkExpressionValueIsNotNull(json, "Gson().toJson(this)");
        return json;
    }

    /**
     * The order here is fNotification, then sender, priority, hand config and vibe pattern, each
     * optional one preceded by its flag. For example, a null sender and a priority of 5 write 0,
     * then 1 and 5.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeParcelable(this.fNotification, 0);
        String sender = this.sender;
        if (sender != null) {
            parcel.writeInt(1);
            parcel.writeString(sender);
        } else {
            parcel.writeInt(0);
        }
        Short priority = this.priority;
        if (priority != null) {
            int shortValue = priority.shortValue();
            parcel.writeInt(1);
            parcel.writeInt(shortValue);
        } else {
            parcel.writeInt(0);
        }
        NotificationHandMovingConfig notificationHandMovingConfig = this.handMovingConfig;
        if (notificationHandMovingConfig != null) {
            parcel.writeInt(1);
            parcel.writeParcelable(notificationHandMovingConfig, 0);
        } else {
            parcel.writeInt(0);
        }
        NotificationVibePattern notificationVibePattern = this.vibePattern;
        if (notificationVibePattern != null) {
            parcel.writeInt(1);
            // The ordinal is written rather than the name, which is why reading uses
            // values()[ordinal].
            parcel.writeInt(notificationVibePattern.ordinal());
            return;
        }
        parcel.writeInt(0);
    }

    /**
     * Only the notification is required; the optional fields start as null and are set through the
     * setters.
     */
    public AppNotificationFilter(FNotification fNotification) {
        Intrinsics.checkParameterIsNotNull(fNotification, "fNotification");
        this.fNotification = fNotification;
    }

    public static final class CREATOR implements Parcelable.Creator<AppNotificationFilter> {
        public CREATOR() {
        }

        public CREATOR(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Goes through the marker constructor, which simply delegates to the Parcel constructor.
         */
        public AppNotificationFilter createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            return new AppNotificationFilter(parcel, null);
        }

        public AppNotificationFilter[] newArray(int size) {
            return new AppNotificationFilter[size];
        }
    }

    public AppNotificationFilter(Parcel parcel, DefaultConstructorMarker marker) {
        this(parcel);
    }
}

/*
 * Wraps a list of AppNotificationFilter with a timestamp for passing across processes as a
 * Parcelable. The CREATOR also carries two helpers: one orders two settings by timestamp, and one
 * checks whether they hold the same filters. Both helpers accept null settings.
 */
package com.evlaria.frameworks.buttonservice.model.notification;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class AppNotificationFilterSettings implements Parcelable {
    public static final CREATOR CREATOR = new CREATOR(null);
    public List<AppNotificationFilter> mNotificationFilters;
    /**
     * Fixed at construction and written first to the parcel, ahead of the filter list.
     */
    public final long timeStamp;

    public static final class CREATOR implements Parcelable.Creator<AppNotificationFilterSettings> {
        public CREATOR() {
        }

        public final long compareTimeStamp(AppNotificationFilterSettings appNotificationFilterSettings, AppNotificationFilterSettings appNotificationFilterSettings2) {
            // Null settings count as timestamp 0, so settings at 100 against null give 100. A
            // positive result means the first has the larger timestamp.
            return (appNotificationFilterSettings != null ? appNotificationFilterSettings.getTimeStamp() : 0) - (appNotificationFilterSettings2 != null ? appNotificationFilterSettings2.getTimeStamp() : 0);
        }

        public AppNotificationFilterSettings createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            return new AppNotificationFilterSettings(parcel);
        }

        /**
         * A null settings object or null list counts as empty. Mutual containsAll ignores order
         * and duplicates, so [a, a, b] and [b, a] are the same. Matching uses
         * AppNotificationFilter.equals, so differences only in hand config or vibe pattern go
         * unnoticed.
         */
        public final boolean isSettingsSame(AppNotificationFilterSettings appNotificationFilterSettings, AppNotificationFilterSettings appNotificationFilterSettings2) {
            List<AppNotificationFilter> list;
            List<AppNotificationFilter> list2;
            if (appNotificationFilterSettings == null || (list = appNotificationFilterSettings.getNotificationFilters()) == null) {
                list = new ArrayList<>();
            }
            if (appNotificationFilterSettings2 == null || (list2 = appNotificationFilterSettings2.getNotificationFilters()) == null) {
                list2 = new ArrayList<>();
            }
            return list.containsAll(list2) && list2.containsAll(list);
        }

        public AppNotificationFilterSettings[] newArray(int size) {
            return new AppNotificationFilterSettings[size];
        }

        public CREATOR(DefaultConstructorMarker marker) {
            this();
        }
    }

    public AppNotificationFilterSettings(Parcel parcel) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // Reads the timestamp before the list, matching the write order in writeToParcel.
        this.timeStamp = parcel.readLong();
        this.mNotificationFilters = new ArrayList();
        // Each element is rebuilt through AppNotificationFilter.CREATOR, which runs its flag-based
        // Parcel constructor.
        parcel.readTypedList(this.mNotificationFilters, AppNotificationFilter.CREATOR);
    }

    public int describeContents() {
        return 0;
    }

    public final List<AppNotificationFilter> getNotificationFilters() {
        return this.mNotificationFilters;
    }

    public final long getTimeStamp() {
        return this.timeStamp;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeLong(this.timeStamp);
        parcel.writeTypedList(this.mNotificationFilters);
    }

    public AppNotificationFilterSettings(List<AppNotificationFilter> notificationFilters, long timeStamp) {
        Intrinsics.checkParameterIsNotNull(notificationFilters, "notificationFilters");
        // Stores the caller's list itself, so later changes made through that reference show up
        // here.
        this.mNotificationFilters = notificationFilters;
        this.timeStamp = timeStamp;
    }
}

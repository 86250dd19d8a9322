/*
 * Holds the list of weather locations for a watch app, serialised to JSON by Gson under the key
 * "locations" and passed between Android components as a Parcelable. writeToParcel writes the
 * locations as a single list. CREATOR.createFromParcel hands the parcel to the Parcel constructor,
 * which reads the list back with readList. Write and read must keep this one-list layout, or
 * unparcelling reads the wrong data.
 */
package com.portfolio.platform.data.model.setting;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.collections.CollectionsKt;
import com.google.gson.annotations.SerializedName;
import com.portfolio.platform.data.model.diana.weather.WeatherLocationWrapper;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class WeatherWatchAppSetting implements Parcelable {
    /**
     * Android looks up this static field to rebuild instances from a Parcel.
     */
    public static final CREATOR CREATOR = new CREATOR(null);
    @SerializedName("locations")
    public List<WeatherLocationWrapper> locations;

    /**
     * Starts with an empty mutable list, so locations is non-null for a freshly built setting.
     */
    public WeatherWatchAppSetting() {
        this.locations = new ArrayList();
    }

    public WeatherWatchAppSetting(Parcel parcel) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        this.locations = new ArrayList();
        ArrayList arrayList = new ArrayList();
        // readList needs the wrapper class's loader to recreate the elements written by writeList.
        parcel.readList(arrayList, WeatherLocationWrapper.class.getClassLoader());
        this.locations = arrayList;
    }

    /**
     * Returns 0, meaning the parcel holds no special objects such as file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public final List<WeatherLocationWrapper> getLocations() {
        return this.locations;
    }

    /**
     * Rejects null through the parameter check, so this setter cannot make locations null.
     */
    public final void setLocations(List<WeatherLocationWrapper> locations) {
        Intrinsics.checkParameterIsNotNull(locations, "<set-?>");
        this.locations = locations;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeList(CollectionsKt.toList(this.locations));
    }

    public static final class CREATOR implements Parcelable.Creator<WeatherWatchAppSetting> {
        public CREATOR() {
        }

        public CREATOR(DefaultConstructorMarker er) {
            this();
        }

        @Override
        public WeatherWatchAppSetting createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            return new WeatherWatchAppSetting(parcel);
        }

        @Override
        public WeatherWatchAppSetting[] newArray(int size) {
            return new WeatherWatchAppSetting[size];
        }
    }
}

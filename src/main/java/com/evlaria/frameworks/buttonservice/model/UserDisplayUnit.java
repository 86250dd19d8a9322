/*
 * Holds a user's chosen temperature and distance units and carries them between Android components
 * as a Parcelable. Each unit is an enum paired with a string code. writeToParcel writes the two
 * codes in the order temperature then distance. The Parcel constructor, reached through CREATOR,
 * reads them back in that same order and maps each code to its enum through the companion lookup.
 * Each enum also converts to the device library's matching enum, and toString renders the object
 * as JSON with Gson.
 */
package com.evlaria.frameworks.buttonservice.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.google.gson.Gson;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class UserDisplayUnit implements Parcelable {
    /**
     * Android finds this static field by name when unmarshalling, so it must stay named CREATOR.
     */
    public static final CREATOR CREATOR = new CREATOR(null);
    public TemperatureUnit temperatureUnit;
    public DistanceUnit distanceUnit;

    public enum DistanceUnit {
        KM("KM"),
        MILE("MILE");
        
        public static final Companion Companion = new Companion(null);
        /**
         * This code, not the constant's name, is what goes into parcels and what fromValue
         * matches, so a parcel holding a changed code reads back as the fallback.
         */
        public final String value;

        public static final class Companion {
            public Companion() {
            }

            public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
                this();
            }

            // Unknown values fall back to KM.
            public final DistanceUnit fromValue(String value) {
                // Throws on a null argument, so a null code never reaches the KM fallback.
                Intrinsics.checkParameterIsNotNull(value, "value");
                DistanceUnit[] values = DistanceUnit.values();
                int length = values.length;
                int i = 0;
                DistanceUnit distanceUnit;
                // A linear scan over the constants where the first match wins: "MILE" stops at the
                // second entry, while "mile" matches nothing because the comparison is
                // case-sensitive, so it ends as KM.
                while (true) {
                    if (i >= length) {
                        distanceUnit = null;
                        break;
                    }
                    DistanceUnit it = values[i];
                    if (Intrinsics.areEqual((Object) it.getValue(), (Object) value)) {
                        distanceUnit = it;
                        break;
                    }
                    i++;
                }
                if (distanceUnit == null) {
                    return DistanceUnit.KM;
                }
                return distanceUnit;
            }
        }

        private DistanceUnit(String value) {
            this.value = value;
        }

        public final String getValue() {
            return this.value;
        }

        /**
         * Maps one-to-one onto the device library's distance enum.
         */
        public final com.solrerio.blesdk.device.data.enumerate.DistanceUnit toSDKDistanceUnit() {
            switch (this) {
                case KM:
                    return com.solrerio.blesdk.device.data.enumerate.DistanceUnit.KM;
                case MILE:
                    return com.solrerio.blesdk.device.data.enumerate.DistanceUnit.MILE;
                default:
                    // No current constant reaches this branch. A new constant without its own case
                    // throws here at runtime.
                    throw new NoWhenBranchMatchedException();
            }
        }
    }

    public enum TemperatureUnit {
        C("C"),
        F("F");
        
        public static final Companion Companion = new Companion(null);
        public final String value;

        /**
         * Static form for Kotlin callers, which cannot reach the Companion field past the class of
         * the same name.
         */
        public static TemperatureUnit fromValue(String value) {
            return Companion.fromValue(value);
        }

        public static final class Companion {
            public Companion() {
            }

            public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
                this();
            }

            // Unknown values fall back to C.
            public final TemperatureUnit fromValue(String value) {
                // Throws on null, so callers must replace a missing code before calling, as the
                // Parcel constructor does.
                Intrinsics.checkParameterIsNotNull(value, "value");
                TemperatureUnit[] values = TemperatureUnit.values();
                int length = values.length;
                int i = 0;
                TemperatureUnit temperatureUnit;
                // Same first-match, case-sensitive scan as the distance lookup: "F" matches the
                // second entry and "f" falls through to C.
                while (true) {
                    if (i >= length) {
                        temperatureUnit = null;
                        break;
                    }
                    TemperatureUnit it = values[i];
                    if (Intrinsics.areEqual((Object) it.getValue(), (Object) value)) {
                        temperatureUnit = it;
                        break;
                    }
                    i++;
                }
                if (temperatureUnit == null) {
                    return TemperatureUnit.C;
                }
                return temperatureUnit;
            }
        }

        private TemperatureUnit(String value) {
            this.value = value;
        }

        public final String getValue() {
            return this.value;
        }

        public final com.solrerio.blesdk.device.data.enumerate.TemperatureUnit toSDKTemperatureUnit() {
            switch (this) {
                case C:
                    return com.solrerio.blesdk.device.data.enumerate.TemperatureUnit.C;
                case F:
                    return com.solrerio.blesdk.device.data.enumerate.TemperatureUnit.F;
                default:
                    // No current constant reaches this branch. A new constant without a case
                    // throws here.
                    throw new NoWhenBranchMatchedException();
            }
        }
    }

    /**
     * Must read fields in the order writeToParcel writes them: temperature code first, then
     * distance code.
     */
    public UserDisplayUnit(Parcel parcel) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        String temperatureValue = parcel.readString();
        // readString yields null when a null string was written, and fromValue rejects null, so
        // C's code stands in before the lookup.
        if (temperatureValue == null) {
            temperatureValue = TemperatureUnit.C.getValue();
        }
        this.temperatureUnit = TemperatureUnit.Companion.fromValue(temperatureValue);
        String distanceValue = parcel.readString();
        if (distanceValue == null) {
            distanceValue = TemperatureUnit.C.getValue();
        }
        this.distanceUnit = DistanceUnit.Companion.fromValue(distanceValue);
    }

    /**
     * Both units are required. The checks throw on null, so an instance built here never starts
     * with a missing unit.
     */
    public UserDisplayUnit(TemperatureUnit temperatureUnit, DistanceUnit distanceUnit) {
        Intrinsics.checkParameterIsNotNull(temperatureUnit, "temperatureUnit");
        Intrinsics.checkParameterIsNotNull(distanceUnit, "distanceUnit");
        this.temperatureUnit = temperatureUnit;
        this.distanceUnit = distanceUnit;
    }

    public final DistanceUnit getDistanceUnit() {
        return this.distanceUnit;
    }

    public final TemperatureUnit getTemperatureUnit() {
        return this.temperatureUnit;
    }

    /**
     * Returns 0 because the object holds only strings and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public final void setDistanceUnit(DistanceUnit distanceUnit) {
        Intrinsics.checkParameterIsNotNull(distanceUnit, "<set-?>");
        this.distanceUnit = distanceUnit;
    }

    public final void setTemperatureUnit(TemperatureUnit temperatureUnit) {
        Intrinsics.checkParameterIsNotNull(temperatureUnit, "<set-?>");
        this.temperatureUnit = temperatureUnit;
    }

    @Override
    public String toString() {
        // Gson serialises the two instance fields and skips the static CREATOR, giving output such
        // as {"temperatureUnit":"C","distanceUnit":"KM"}.
        String json = new Gson().toJson(this);
        Intrinsics.checkExpressionValueIsNotNull((Object) json, "Gson().toJson(this)");
        return json;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "dest");
        // Order here must match the Parcel constructor. Swapping the two writes would feed a
        // temperature code to the distance lookup.
        parcel.writeString(this.temperatureUnit.getValue());
        parcel.writeString(this.distanceUnit.getValue());
    }

    public static final class CREATOR implements Parcelable.Creator<UserDisplayUnit> {
        public CREATOR() {
        }

        public /* synthetic */ CREATOR(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @Override
        public UserDisplayUnit createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            // Delegates to the Parcel constructor, which applies the null and unknown-code
            // fallbacks.
            return new UserDisplayUnit(parcel);
        }

        @Override
        public UserDisplayUnit[] newArray(int size) {
            // Returns an array whose slots are all null, for the framework to fill.
            return new UserDisplayUnit[size];
        }
    }
}

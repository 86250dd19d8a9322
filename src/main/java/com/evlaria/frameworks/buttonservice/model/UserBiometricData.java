/*
 * Holds a user's age, gender, height, weight and wearing position, carries them across Android
 * Parcels, and converts them into the SDK's BiometricProfile. Each nested enum pairs its constants
 * with an int code; that code is what travels through the Parcel, and fromValue maps it back.
 * toSDKBiometricProfile first clamps height and weight into fixed ranges, writing the clamped
 * values back into this object, then narrows the numbers to the SDK's byte and short fields.
 * equals compares all five fields, and CREATOR.isSame adds a null-tolerant comparison on top of
 * it.
 */
package com.evlaria.frameworks.buttonservice.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.solrerio.blesdk.device.data.config.BiometricProfile;
import com.evlaria.frameworks.buttonservice.log.FLogger;

public class UserBiometricData implements Parcelable{
    /**
     * Android's Parcelable machinery looks up a static field named CREATOR; here it holds an
     * instance of the nested class of the same name.
     */
    public static final CREATOR CREATOR = new CREATOR(null);
    /**
     * Log tag holding the fully qualified class name, used by the clamp messages in
     * toSDKBiometricProfile.
     */
    public final String TAG = UserBiometricData.class.getName();
    public final int age;
    public final BiometricGender gender;
    /**
     * Height and weight stay mutable because both setters and toSDKBiometricProfile change them
     * after construction.
     */
    public float heightInMeter;
    public float weightInKilogram;
    public final BiometricWearingPosition wearingPosition;

    /**
     * Each constant's int value is its Parcel code, so the reading side can only recover a
     * constant whose code fromValue finds.
     */
    public enum BiometricGender {
        UNSPECIFIED(0),
        MALE(1),
        FEMALE(2);

        public static final Companion Companion = new Companion(null);
        public final int value;

        BiometricGender(int value) {
            this.value = value;
        }

        public final int getValue() {
            return this.value;
        }

        /**
         * Maps by name to the SDK gender; UNSPECIFIED is the only constant reaching the default
         * branch.
         */
        public final BiometricProfile.Gender toSDKBiometricProfileData() {
            switch (this) {
                case MALE:
                    return BiometricProfile.Gender.MALE;
                case FEMALE:
                    return BiometricProfile.Gender.FEMALE;
                default:
                    return BiometricProfile.Gender.UNSPECIFIED;
            }
        }

        public static final class Companion {
            public Companion() {

            }

            public Companion(DefaultConstructorMarker defaultConstructorMarker) {
                this();
            }

            /**
             * Linear search over all constants for a matching code; an unknown code such as 7
             * matches nothing and yields UNSPECIFIED instead of null, so decoding never produces a
             * null gender.
             */
            public final BiometricGender fromValue(int value) {
                BiometricGender[] values = BiometricGender.values();
                BiometricGender result = null;
                for (BiometricGender gender : values) {
                    if (gender.getValue() == value) {
                        result = gender;
                        break;
                    }
                }

                if (result != null) {
                    return result;
                }
                return BiometricGender.UNSPECIFIED;
            }
        }
    }

    public enum BiometricWearingPosition {
        UNSPECIFIED(0),
        LEFT_WRIST(1),
        RIGHT_WRIST(2),
        UNSPECIFIED_WRIST(3);

        public static final Companion Companion = new Companion(null);
        public final int value;

        BiometricWearingPosition(int value) {
            this.value = value;
        }

        public final int getValue() {
            return this.value;
        }

        /**
         * UNSPECIFIED alone reaches the default branch; UNSPECIFIED_WRIST has its own SDK
         * counterpart and is kept distinct.
         */
        public final BiometricProfile.WearingPosition toSDKBiometricProfileData() {
            switch (this) {
                case LEFT_WRIST:
                    return BiometricProfile.WearingPosition.LEFT_WRIST;

                case RIGHT_WRIST:
                    return BiometricProfile.WearingPosition.RIGHT_WRIST;

                case UNSPECIFIED_WRIST:
                    return BiometricProfile.WearingPosition.UNSPECIFIED_WRIST;

                default:
                    return BiometricProfile.WearingPosition.UNSPECIFIED;
            }
        }

        public static final class Companion {
            public Companion() {

            }

            public Companion(DefaultConstructorMarker defaultConstructorMarker) {
                this();
            }

            /**
             * Same fallback as the gender lookup: any code outside 0 to 3 decodes as UNSPECIFIED.
             */
            public final BiometricWearingPosition fromValue(int value) {
                BiometricWearingPosition[] values = BiometricWearingPosition.values();
                BiometricWearingPosition result  = null;
                for (BiometricWearingPosition wearingPosition : values) {
                    if (wearingPosition.getValue() == value) {
                        result = wearingPosition;
                        break;
                    }

                }

                if (result != null) {
                    return result;
                }
                return BiometricWearingPosition.UNSPECIFIED;
            }
        }
    }

    /**
     * Default profile: age 20, male, 1.7 m, 60 kg, worn on the left wrist.
     */
    public UserBiometricData() {
        this.age = 20;
        this.gender = BiometricGender.MALE;
        heightInMeter = 1.7f;
        weightInKilogram = 60.0f;
        this.wearingPosition = BiometricWearingPosition.LEFT_WRIST;
    }

    /**
     * Only the two enums are checked for null; the numbers are stored as given and stay unchecked
     * until toSDKBiometricProfile clamps height and weight.
     */
    public UserBiometricData(int age, BiometricGender gender, float heightInMeter, float weightInKilogram, BiometricWearingPosition wearingPosition) {
        Intrinsics.checkParameterIsNotNull(gender, "gender");
        Intrinsics.checkParameterIsNotNull(wearingPosition, "wearingPosition");
        this.age = age;
        this.gender = gender;
        this.heightInMeter = heightInMeter;
        this.weightInKilogram = weightInKilogram;
        this.wearingPosition = wearingPosition;
    }

    public final int getAge() {
        return this.age;
    }

    public final BiometricGender getGender() {
        return this.gender;
    }

    public final float getHeightInMeter() {
        return this.heightInMeter;
    }

    public final float getWeightInKilogram() {
        return this.weightInKilogram;
    }

    public final BiometricWearingPosition getWearingPosition() {
        return this.wearingPosition;
    }

    public final void setHeightInMeter(float heightInMeter) {
        this.heightInMeter = heightInMeter;
    }

    public final void setWeightInKilogram(float weightInKilogram) {
        this.weightInKilogram = weightInKilogram;
    }

    /**
     * Reads in exactly the order writeToParcel writes: age, gender code, height, weight, wearing
     * code; reordering either side shifts every later field.
     */
    public UserBiometricData(Parcel parcel) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        this.age = parcel.readInt();
        this.gender = BiometricGender.Companion.fromValue(parcel.readInt());
        this.heightInMeter = parcel.readFloat();
        this.weightInKilogram = parcel.readFloat();
        this.wearingPosition = BiometricWearingPosition.Companion.fromValue(parcel.readInt());
    }


    /**
     * Enums are written as their int codes, not as names or ordinals, so fromValue can map them
     * back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkParameterIsNotNull(dest, "parcel");
        dest.writeInt(age);
        dest.writeInt(gender.getValue());
        dest.writeFloat(heightInMeter);
        dest.writeFloat(weightInKilogram);
        dest.writeInt(wearingPosition.getValue());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Clamping mutates this object, so after a call the fields hold the clamped values and equals
     * against a copy taken earlier can turn false. Example: height 0.5 and weight 300 become 1.0
     * and 250.0, each change logged.
     */
    public final BiometricProfile toSDKBiometricProfile() {
        if (heightInMeter < 1.0f) {
            FLogger.INSTANCE.getLocal().d(TAG, "UserBiometric Height is out of range, reset Height from " + this.heightInMeter + " to 1.0");
            this.heightInMeter = 1.0f;
        } else if (heightInMeter > 2.5f) {
            FLogger.INSTANCE.getLocal().d(TAG, "UserBiometric Height is out of range, reset Height from " + this.heightInMeter + " to 2.5");
            this.heightInMeter = 2.5f;
        }
        if (weightInKilogram < 35.0f) {
            FLogger.INSTANCE.getLocal().d(TAG, "UserBiometric Weight is out of range, reset Weight from " + this.weightInKilogram + " to 35.0");
            this.weightInKilogram = 35.0f;
        } else if (weightInKilogram > 250.0f) {
            FLogger.INSTANCE.getLocal().d(TAG, "UserBiometric Weight is out of range, reset Weight from " + this.weightInKilogram + " to 250.0");
            this.weightInKilogram = 250.0f;
        }

        // Height becomes centimetres and weight whole kilograms, both truncated: 1.75 m and 72.9
        // kg give 175 and 72. Age is narrowed to a byte, so only ages up to 127 keep their value.
        return new BiometricProfile(
                (byte) this.age,
                gender.toSDKBiometricProfileData(),
                (short) (heightInMeter * 100),
                (short) weightInKilogram,
                wearingPosition.toSDKBiometricProfileData()
        );
    }

    /**
     * Compares all five fields with ==, so the floats match only when exactly equal; 1.7 and
     * 1.7000001 count as different.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof UserBiometricData) {
            UserBiometricData user = (UserBiometricData) obj;
            return this.age == user.age && this.gender == user.gender && this.heightInMeter == user.heightInMeter && this.weightInKilogram == user.weightInKilogram && this.wearingPosition == user.wearingPosition;
        } else {
            return false;
        }
    }

    public static final class CREATOR implements Creator<UserBiometricData>{
        public CREATOR() {
        }

        public CREATOR(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @Override
        public UserBiometricData createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            return new UserBiometricData(parcel);
        }

        @Override
        public UserBiometricData[] newArray(int size) {
            return new UserBiometricData[size];
        }

        /**
         * Exactly one null gives false, both null gives true through areEqual, and otherwise
         * equals decides.
         */
        public final boolean isSame(UserBiometricData oldData, UserBiometricData newData) {
            if ((oldData == null && newData != null) || (oldData != null && newData == null)) {
                return false;
            }
            return Intrinsics.areEqual(oldData, newData);
        }
    }
}

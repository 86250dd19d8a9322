/*
 * Bundles a user's biometric data, daily goals and progress (steps, active minutes, calories,
 * distance), sleep breakdown, display units, nudge data and sync fields into one mutable
 * Parcelable. writeToParcel and the Parcel constructor form a pair that must write and read the
 * same fields in the same order. Each of the two nullable nested parcelables, display unit and
 * nudge data, has a presence byte ahead of it. CREATOR rebuilds instances from a parcel, the full
 * constructor builds them directly, and there are getters for every field and setters for all but
 * the biometric data. toString renders the object as JSON through Gson.
 */
package com.evlaria.frameworks.buttonservice.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.google.gson.Gson;
import kotlin.jvm.internal.Intrinsics;

public final class UserProfile implements Parcelable {
    /**
     * Android looks up this static field by name to unmarshal instances, so it must stay named
     * CREATOR.
     */
    public static final CREATOR CREATOR = new CREATOR(null);
    public int activeMinute;
    public int activeMinuteGoal;
    public int awakeInMinute;
    public long calories;
    public long caloriesGoal;
    public long currentSteps;
    public int deepSleepInMinute;
    /**
     * May be null. Its presence is recorded as a flag byte in the parcel.
     */
    public UserDisplayUnit displayUnit;
    public long distanceInCentimeter;
    public long goalSteps;
    /**
     * May be null, and is parcelled with the same flag-byte scheme as the display unit.
     */
    public InactiveNudgeData inactiveNudgeData;
    /**
     * Parcelled as a single byte, 1 for true and 0 for false.
     */
    public boolean isNewDevice;
    public int lightSleepInMinute;
    public int originalSyncMode;
    public long syncId;
    public int syncMode;
    public int totalSleepInMinute;
    /**
     * Neither constructor leaves this null: one rejects null and the other substitutes a default
     * instance. There is no setter for it.
     */
    public UserBiometricData userBiometricData;

    /**
     * Reads fields in exactly the order writeToParcel writes them. Moving or dropping one read
     * shifts every later value onto the wrong bytes, for example turning a step count into two int
     * fields.
     */
    public UserProfile(Parcel parcel) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // Uses UserBiometricData's own class loader to resolve the nested type. A null result is
        // replaced by a fresh default instance, so the field is never null after parcelling.
        UserBiometricData biometricData = (UserBiometricData) parcel.readParcelable(UserBiometricData.class.getClassLoader());
        this.userBiometricData = biometricData == null ? new UserBiometricData() : biometricData;
        this.goalSteps = parcel.readLong();
        this.currentSteps = parcel.readLong();
        this.activeMinuteGoal = parcel.readInt();
        this.activeMinute = parcel.readInt();
        this.caloriesGoal = parcel.readLong();
        this.calories = parcel.readLong();
        this.distanceInCentimeter = parcel.readLong();
        // A leading byte marks whether the optional parcelable follows.
        if (parcel.readByte() != ((byte) 0)) {
            this.displayUnit = (UserDisplayUnit) parcel.readParcelable(UserDisplayUnit.class.getClassLoader());
        }
        this.totalSleepInMinute = parcel.readInt();
        this.awakeInMinute = parcel.readInt();
        this.lightSleepInMinute = parcel.readInt();
        this.deepSleepInMinute = parcel.readInt();
        // A zero flag leaves inactiveNudgeData null and skips the nested read, matching the 0 byte
        // written for a null value.
        if (parcel.readByte() != ((byte) 0)) {
            this.inactiveNudgeData = (InactiveNudgeData) parcel.readParcelable(InactiveNudgeData.class.getClassLoader());
        }
        // Any non-zero byte reads as true, though writeToParcel only ever writes 1 or 0.
        this.isNewDevice = parcel.readByte() != ((byte) 0) ? true : false;
        // The three sync fields come last, in the order syncMode, syncId, originalSyncMode.
        this.syncMode = parcel.readInt();
        this.syncId = parcel.readLong();
        this.originalSyncMode = parcel.readInt();
    }

    /**
     * Only the biometric data is checked for null; displayUnit and inactiveNudgeData may be passed
     * as null. The parameters put originalSyncMode before syncId, unlike the parcel layout, and
     * syncMode and originalSyncMode are adjacent ints, so callers must follow this signature
     * rather than the field order.
     */
    public UserProfile(UserBiometricData userBiometricData, long goalSteps, long currentSteps, int activeMinuteGoal, int activeMinute, long caloriesGoal, long calories, long distanceInCentimeter, UserDisplayUnit displayUnit, int totalSleepInMinute, int awakeInMinute, int lightSleepInMinute, int deepSleepInMinute, InactiveNudgeData inactiveNudgeData, boolean isNewDevice, int syncMode, int originalSyncMode, long syncId) {
        Intrinsics.checkParameterIsNotNull(userBiometricData, "userBiometricData");
        this.userBiometricData = userBiometricData;
        this.goalSteps = goalSteps;
        this.currentSteps = currentSteps;
        this.activeMinuteGoal = activeMinuteGoal;
        this.activeMinute = activeMinute;
        this.caloriesGoal = caloriesGoal;
        this.calories = calories;
        this.distanceInCentimeter = distanceInCentimeter;
        this.displayUnit = displayUnit;
        this.totalSleepInMinute = totalSleepInMinute;
        this.awakeInMinute = awakeInMinute;
        this.lightSleepInMinute = lightSleepInMinute;
        this.deepSleepInMinute = deepSleepInMinute;
        this.inactiveNudgeData = inactiveNudgeData;
        this.isNewDevice = isNewDevice;
        this.syncMode = syncMode;
        this.syncId = syncId;
        this.originalSyncMode = originalSyncMode;
    }

    public final int getActiveMinute() {
        return this.activeMinute;
    }

    public final int getActiveMinuteGoal() {
        return this.activeMinuteGoal;
    }

    public final int getAwakeInMinute() {
        return this.awakeInMinute;
    }

    public final long getCalories() {
        return this.calories;
    }

    public final long getCaloriesGoal() {
        return this.caloriesGoal;
    }

    public final long getCurrentSteps() {
        return this.currentSteps;
    }

    public final int getDeepSleepInMinute() {
        return this.deepSleepInMinute;
    }

    public final UserDisplayUnit getDisplayUnit() {
        return this.displayUnit;
    }

    public final long getDistanceInCentimeter() {
        return this.distanceInCentimeter;
    }

    public final long getGoalSteps() {
        return this.goalSteps;
    }

    public final InactiveNudgeData getInactiveNudgeData() {
        return this.inactiveNudgeData;
    }

    public final int getLightSleepInMinute() {
        return this.lightSleepInMinute;
    }

    public final int getOriginalSyncMode() {
        return this.originalSyncMode;
    }

    public final long getSyncId() {
        return this.syncId;
    }

    public final int getSyncMode() {
        return this.syncMode;
    }

    public final int getTotalSleepInMinute() {
        return this.totalSleepInMinute;
    }

    public final UserBiometricData getUserBiometricData() {
        return this.userBiometricData;
    }

    public final boolean isNewDevice() {
        return this.isNewDevice;
    }

    public final void setActiveMinute(int activeMinute) {
        this.activeMinute = activeMinute;
    }

    public final void setActiveMinuteGoal(int activeMinuteGoal) {
        this.activeMinuteGoal = activeMinuteGoal;
    }

    public final void setAwakeInMinute(int awakeInMinute) {
        this.awakeInMinute = awakeInMinute;
    }

    public final void setCalories(long calories) {
        this.calories = calories;
    }

    public final void setCaloriesGoal(long caloriesGoal) {
        this.caloriesGoal = caloriesGoal;
    }

    public final void setCurrentSteps(long currentSteps) {
        this.currentSteps = currentSteps;
    }

    public final void setDeepSleepInMinute(int deepSleepInMinute) {
        this.deepSleepInMinute = deepSleepInMinute;
    }

    public final void setDisplayUnit(UserDisplayUnit displayUnit) {
        this.displayUnit = displayUnit;
    }

    public final void setDistanceInCentimeter(long distanceInCentimeter) {
        this.distanceInCentimeter = distanceInCentimeter;
    }

    public final void setGoalSteps(long goalSteps) {
        this.goalSteps = goalSteps;
    }

    public final void setInactiveNudgeData(InactiveNudgeData inactiveNudgeData) {
        this.inactiveNudgeData = inactiveNudgeData;
    }

    public final void setLightSleepInMinute(int lightSleepInMinute) {
        this.lightSleepInMinute = lightSleepInMinute;
    }

    public final void setNewDevice(boolean isNewDevice) {
        this.isNewDevice = isNewDevice;
    }

    public final void setOriginalSyncMode(int originalSyncMode) {
        this.originalSyncMode = originalSyncMode;
    }

    public final void setSyncId(long syncId) {
        this.syncId = syncId;
    }

    public final void setSyncMode(int syncMode) {
        this.syncMode = syncMode;
    }

    public final void setTotalSleepInMinute(int totalSleepInMinute) {
        this.totalSleepInMinute = totalSleepInMinute;
    }

    /**
     * Returns 0 because no field carries a file descriptor.
     */
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // Gson includes the nested objects, leaves out null fields such as a missing displayUnit
        // by default, and skips the static CREATOR.
        String json = new Gson().toJson(this);
        Intrinsics.checkExpressionValueIsNotNull((Object) json, "Gson().toJson(this)");
        return json;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "dest");
        // Written even when null, in which case readParcelable later returns null and the Parcel
        // constructor substitutes a default instance.
        parcel.writeParcelable(this.userBiometricData, flags);
        parcel.writeLong(this.goalSteps);
        parcel.writeLong(this.currentSteps);
        parcel.writeInt(this.activeMinuteGoal);
        parcel.writeInt(this.activeMinute);
        parcel.writeLong(this.caloriesGoal);
        parcel.writeLong(this.calories);
        parcel.writeLong(this.distanceInCentimeter);
        // The flag byte goes first so the reader can tell, before reading the nested object,
        // whether there is one to read. Omitting it would shift all later fields.
        if (this.displayUnit != null) {
            parcel.writeByte((byte) 1);
            parcel.writeParcelable(this.displayUnit, flags);
        } else {
            parcel.writeByte((byte) 0);
        }
        parcel.writeInt(this.totalSleepInMinute);
        parcel.writeInt(this.awakeInMinute);
        parcel.writeInt(this.lightSleepInMinute);
        parcel.writeInt(this.deepSleepInMinute);
        // Same presence scheme as above: 1 then the object, or just 0.
        if (this.inactiveNudgeData != null) {
            parcel.writeByte((byte) 1);
            parcel.writeParcelable(this.inactiveNudgeData, flags);
        } else {
            parcel.writeByte((byte) 0);
        }
        // Encodes the boolean as 1 or 0, which the Parcel constructor decodes by testing for
        // non-zero.
        parcel.writeByte(this.isNewDevice ? (byte) 1 : 0);
        parcel.writeInt(this.syncMode);
        parcel.writeLong(this.syncId);
        // This is the last field. Any new field must be appended here and read at the same
        // position at the end of the Parcel constructor.
        parcel.writeInt(this.originalSyncMode);
    }

    public static final class CREATOR implements Parcelable.Creator<UserProfile> {
        public CREATOR() {
        }

        public /* synthetic */ CREATOR(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @Override
        public UserProfile createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            // Delegates to the Parcel constructor, which applies the biometric default and the
            // presence flags.
            return new UserProfile(parcel);
        }

        @Override
        public UserProfile[] newArray(int size) {
            // Returns an array whose slots are all null, for the framework to fill.
            return new UserProfile[size];
        }
    }
}

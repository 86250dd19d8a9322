/*
 * Goal-tracking customization that passes type 1 to its base and carries one goal id. The id feeds
 * the device frame, the hash and the parcel form.
 */
package com.evlaria.frameworks.buttonservice.model.microapp.mapping.customization;

import android.os.Parcel;

import com.solrerio.blesdk.model.microapp.customization.GoalTrackingMicroAppCustomization;
import com.solrerio.blesdk.model.microapp.customization.MicroAppCustomization;
import kotlin.jvm.internal.Intrinsics;

public final class BLEGoalTrackingCustomization extends BLECustomization {
    public int goalId;

    public BLEGoalTrackingCustomization(int goalId) {
        super(1);
        this.goalId = goalId;
    }

    public MicroAppCustomization getCustomizationFrame() {
        // The cast keeps only the low 16 bits, so ids above 32767 wrap: 40000 becomes -25536.
        return new GoalTrackingMicroAppCustomization((short) this.goalId);
    }

    public final int getGoalId() {
        return this.goalId;
    }

    public String getHash() {
        // Hash is the type and the goal id joined by a colon, so two instances with the same goal
        // give the same hash.
        return ((BLECustomization) this).getType() + ":" + this.goalId;
    }

    public final void setGoalId(int goalId) {
        this.goalId = goalId;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // Base fields go first and goalId after, matching the order the Parcel constructor reads
        // them back.
        super.writeToParcel(parcel, flags);
        parcel.writeInt(this.goalId);
    }

    public BLEGoalTrackingCustomization(Parcel parcel) {
        super(parcel);
        this.goalId = parcel.readInt();
    }
}

/*
 * Defines the START_CRITICAL instruction, which has an empty payload, and the Parcelable creator
 * that rebuilds it from a Parcel through Instruction's Parcel constructor. Only its instruction
 * type sets it apart from the other payload-less commands.
 */
package com.solrerio.blesdk.obfuscated;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class StartCriticalCommand extends Instruction {
    /**
     * Android finds the Parcelable creator by looking up a public static field named CREATOR, so
     * this field must keep its name and type.
     */
    public static final StartCriticalCommandCreator CREATOR = new StartCriticalCommandCreator(null);

    public static final class StartCriticalCommandCreator implements Parcelable.Creator<StartCriticalCommand> {
        public StartCriticalCommandCreator() {
        }

        public StartCriticalCommandCreator(DefaultConstructorMarker marker) {
            this();
        }

        @Override
        public StartCriticalCommand createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            return new StartCriticalCommand(parcel, null);
        }

        @Override
        public StartCriticalCommand[] newArray(int i) {
            return new StartCriticalCommand[i];
        }
    }

    public StartCriticalCommand() {
        super(InstructionType.START_CRITICAL);
    }

    @Override // com.solrerio.blesdk.obfuscated.Instruction
    public byte[] getPayload() {
        // Each call returns a new zero-length array, so the encoded instruction consists of its
        // type alone.
        return new byte[0];
    }

    public StartCriticalCommand(Parcel parcel) {
        super(parcel);
    }

    public StartCriticalCommand(Parcel parcel, DefaultConstructorMarker marker) {
        // The marker argument only selects this overload, and the creator passes null for it.
        this(parcel);
    }
}

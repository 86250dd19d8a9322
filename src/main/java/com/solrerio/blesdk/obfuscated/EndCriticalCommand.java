/*
 * Defines the END_CRITICAL instruction, which has an empty payload, and the Parcelable creator
 * that rebuilds it from a Parcel through Instruction's Parcel constructor. Only its instruction
 * type sets it apart from the other payload-less commands.
 */
package com.solrerio.blesdk.obfuscated;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EndCriticalCommand extends Instruction {
    /**
     * Android finds the Parcelable creator by looking up a public static field named CREATOR, so
     * this field must keep its name and type.
     */
    public static final EndCriticalCommandCreator CREATOR = new EndCriticalCommandCreator(null);

    public static final class EndCriticalCommandCreator implements Parcelable.Creator<EndCriticalCommand> {
        public EndCriticalCommandCreator() {
        }

        public EndCriticalCommandCreator(DefaultConstructorMarker marker) {
            this();
        }

        @Override
        public EndCriticalCommand createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            return new EndCriticalCommand(parcel, null);
        }

        @Override
        public EndCriticalCommand[] newArray(int i) {
            return new EndCriticalCommand[i];
        }
    }

    public EndCriticalCommand() {
        super(InstructionType.END_CRITICAL);
    }

    @Override // com.solrerio.blesdk.obfuscated.Instruction
    public byte[] getPayload() {
        // Each call returns a new zero-length array, so the encoded instruction consists of its
        // type alone.
        return new byte[0];
    }

    public EndCriticalCommand(Parcel parcel) {
        super(parcel);
    }

    public EndCriticalCommand(Parcel parcel, DefaultConstructorMarker marker) {
        // The marker argument only selects this overload, and the creator passes null for it.
        this(parcel);
    }
}

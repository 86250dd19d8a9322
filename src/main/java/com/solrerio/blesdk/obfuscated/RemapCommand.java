/*
 * Defines the REMAP instruction, which has an empty payload, and the Parcelable creator that
 * rebuilds it from a Parcel through Instruction's Parcel constructor. Only its instruction type
 * sets it apart from the other payload-less commands.
 */
package com.solrerio.blesdk.obfuscated;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RemapCommand extends Instruction {
    /**
     * Android finds the Parcelable creator by looking up a public static field named CREATOR, so
     * this field must keep its name and type.
     */
    public static final RemapCommandCreator CREATOR = new RemapCommandCreator(null);

    public static final class RemapCommandCreator implements Parcelable.Creator<RemapCommand> {
        public RemapCommandCreator() {
        }

        public RemapCommandCreator(DefaultConstructorMarker marker) {
            this();
        }

        @Override
        public RemapCommand createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            return new RemapCommand(parcel, null);
        }

        @Override
        public RemapCommand[] newArray(int i) {
            return new RemapCommand[i];
        }
    }

    public RemapCommand() {
        super(InstructionType.REMAP);
    }

    @Override // com.solrerio.blesdk.obfuscated.Instruction
    public byte[] getPayload() {
        // Each call returns a new zero-length array, so the encoded instruction consists of its
        // type alone.
        return new byte[0];
    }

    public RemapCommand(Parcel parcel) {
        super(parcel);
    }

    public RemapCommand(Parcel parcel, DefaultConstructorMarker marker) {
        // The marker argument only selects this overload, and the creator passes null for it.
        this(parcel);
    }
}

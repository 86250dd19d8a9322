/*
 * Defines the END_REPEAT instruction, which has an empty payload, and the Parcelable creator that
 * rebuilds it from a Parcel through Instruction's Parcel constructor. Only its instruction type
 * sets it apart from the other payload-less commands.
 */
package com.solrerio.blesdk.obfuscated;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EndRepeatCommand extends Instruction {
    /**
     * Android finds the Parcelable creator by looking up a public static field named CREATOR, so
     * this field must keep its name and type.
     */
    public static final EndRepeatCommandCreator CREATOR = new EndRepeatCommandCreator(null);

    public static final class EndRepeatCommandCreator implements Parcelable.Creator<EndRepeatCommand> {
        public EndRepeatCommandCreator() {
        }

        public EndRepeatCommandCreator(DefaultConstructorMarker marker) {
            this();
        }

        @Override
        public EndRepeatCommand createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            return new EndRepeatCommand(parcel, null);
        }

        @Override
        public EndRepeatCommand[] newArray(int i) {
            return new EndRepeatCommand[i];
        }
    }

    public EndRepeatCommand() {
        super(InstructionType.END_REPEAT);
    }

    @Override // com.solrerio.blesdk.obfuscated.Instruction
    public byte[] getPayload() {
        // Each call returns a new zero-length array, so the encoded instruction consists of its
        // type alone.
        return new byte[0];
    }

    public EndRepeatCommand(Parcel parcel) {
        super(parcel);
    }

    public EndRepeatCommand(Parcel parcel, DefaultConstructorMarker marker) {
        // The marker argument only selects this overload, and the creator passes null for it.
        this(parcel);
    }
}

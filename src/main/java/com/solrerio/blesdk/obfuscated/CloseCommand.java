/*
 * Defines the CLOSE instruction, which carries no payload bytes, and the Parcelable creator that
 * rebuilds it from a Parcel through Instruction's Parcel constructor. Only the instruction type
 * sets it apart from the other payload-less commands.
 */
package com.solrerio.blesdk.obfuscated;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CloseCommand extends Instruction {
    /**
     * Android finds the Parcelable creator by looking up a public static field named CREATOR, so
     * this field's name and type must stay as they are.
     */
    public static final CloseCommandCreator CREATOR = new CloseCommandCreator(null);

    public static final class CloseCommandCreator implements Parcelable.Creator<CloseCommand> {
        public CloseCommandCreator() {
        }

        public CloseCommandCreator(DefaultConstructorMarker marker) {
            this();
        }

        @Override
        public CloseCommand createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            return new CloseCommand(parcel, null);
        }

        @Override
        public CloseCommand[] newArray(int i) {
            return new CloseCommand[i];
        }
    }

    public CloseCommand() {
        super(InstructionType.CLOSE);
    }

    @Override // com.solrerio.blesdk.obfuscated.Instruction
    public byte[] getPayload() {
        // Each call returns a new zero-length array, so the encoded instruction consists of its
        // type alone.
        return new byte[0];
    }

    public CloseCommand(Parcel parcel) {
        super(parcel);
    }

    public CloseCommand(Parcel parcel, DefaultConstructorMarker marker) {
        // The marker argument only selects this overload, and the creator passes null for it.
        this(parcel);
    }
}

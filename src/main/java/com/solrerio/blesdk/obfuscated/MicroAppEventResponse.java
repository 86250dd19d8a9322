/*
 * Response to a MicroAppEvent, built with the watch's system version, whose only instruction is a
 * close command. Event and version are passed to MicroAppResponse. The parcel constructor leaves
 * all reading to that base class, so this type adds no parcel fields of its own.
 */
package com.solrerio.blesdk.obfuscated;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.solrerio.blesdk.device.data.Version;
import com.solrerio.blesdk.model.microapp.response.MicroAppEvent;

import java.util.List;

public final class MicroAppEventResponse extends MicroAppResponse {
    public static final MicroAppEventResponse.Creator CREATOR = new MicroAppEventResponse.Creator((DefaultConstructorMarker)null);

    public MicroAppEventResponse(MicroAppEvent microAppEvent, Version version) {
        super(microAppEvent, version);
        Intrinsics.checkParameterIsNotNull(microAppEvent, "event");
        Intrinsics.checkParameterIsNotNull(version, "systemVersion");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns a new one-element list holding a fresh CloseCommand on each call.
     */
    @Override
    public List<Instruction> getInstructions() {
        return CollectionsKt.listOf(new CloseCommand());
    }

    public MicroAppEventResponse(Parcel parcel) {
        super(parcel);
    }

    /**
     * The marker argument is ignored; this overload only lets the creator reach the Parcel
     * constructor.
     */
    public MicroAppEventResponse(Parcel parcel, DefaultConstructorMarker defaultConstructorMarker) {
        this(parcel);
    }

    public static final class Creator implements Parcelable.Creator<MicroAppEventResponse> {
        public Creator() {
        }

        @Override
        public MicroAppEventResponse createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            return new MicroAppEventResponse(parcel, (DefaultConstructorMarker) null);
        }

        @Override
        public MicroAppEventResponse[] newArray(int i) {
            return new MicroAppEventResponse[i];
        }

        public Creator(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}

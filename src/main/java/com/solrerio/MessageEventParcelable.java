/*
 * Message event that holds a type code, a name, a byte payload and a source node in final fields,
 * and travels through a Parcel in the safe-parcel format. writeToParcel writes those four values
 * as fields 2 to 5 inside one object header, and CREATOR, a PayloadCreator, is the Parcelable hook
 * used to rebuild instances.
 */
package com.solrerio;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class MessageEventParcelable extends BaseSafeParcelable implements MessageEvent {
    public static final Parcelable.Creator<MessageEventParcelable> CREATOR = new PayloadCreator();
    public final int eventType;
    public final String eventName;
    public final byte[] payload;
    public final String sourceNode;

    public MessageEventParcelable(int eventType, String eventName, byte[] payload, String sourceNode) {
        this.eventType = eventType;
        this.eventName = eventName;
        this.payload = payload;
        this.sourceNode = sourceNode;
    }

    public final byte[] getPayload() {
        return this.payload;
    }

    public final int getEventType() {
        return this.eventType;
    }

    public final String getSourceNode() {
        return this.sourceNode;
    }

    @Override
    public final String toString() {
        int type = this.eventType;
        String name = this.eventName;
        byte[] data = this.payload;
        String nameText = String.valueOf(name);
        // A null payload prints as "null", otherwise only its length, so payload bytes never show
        // up; e.g. type 3, name "ping" and 5 bytes give MessageEventParcelable[3,ping, size=5].
        String sizeText = String.valueOf(data == null ? "null" : Integer.valueOf(data.length));
        // The 43 covers the fixed text, 32 characters, plus up to 11 characters for the int, which
        // fits even -2147483648.
        StringBuilder sb = new StringBuilder(nameText.length() + 43 + sizeText.length());
        sb.append("MessageEventParcelable[");
        sb.append(type);
        sb.append(",");
        sb.append(nameText);
        sb.append(", size=");
        sb.append(sizeText);
        sb.append("]");
        return sb.toString();
    }

    public final String getEventName() {
        return this.eventName;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned start position is needed by finishObjectHeader to close the object; with
        // writeNullIfNull false, a null name, payload or source node is left out rather than
        // written.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 2, getEventType());
        SafeParcelWriter.writeString(parcel, 3, getEventName(), false);
        SafeParcelWriter.writeByteArray(parcel, 4, getPayload(), false);
        SafeParcelWriter.writeString(parcel, 5, getSourceNode(), false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}

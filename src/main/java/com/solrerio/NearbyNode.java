/*
 * Holds a fixed description of a wearable node: its id, display name, hop count and nearby flag.
 * writeToParcel writes these in the safe-parcel format as fields 2 to 5, and CREATOR is the
 * Parcelable factory for reading a node back. Equality and hashing rest on the node id alone.
 */
package com.solrerio;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class NearbyNode extends BaseSafeParcelable implements WearableNode {
    public static final Parcelable.Creator<NearbyNode> CREATOR = new NearbyNodeCreator();
    public final String displayName;
    public final int hops;
    public final boolean nearby;
    public final String nodeId;

    /**
     * Arguments run id, display name, hop count, nearby flag. The id must not be null, since
     * hashCode and equals call methods on it.
     */
    public NearbyNode(String str, String str2, int i, boolean z) {
        this.nodeId = str;
        this.displayName = str2;
        this.hops = i;
        this.nearby = z;
    }

    public final String getDisplayName() {
        return this.displayName;
    }

    public final String getNodeId() {
        return this.nodeId;
    }

    public final boolean isNearby() {
        return this.nearby;
    }

    @Override
    public final boolean equals(Object obj) {
        // Nodes with the same id are equal whatever their names, hops or flags; instanceof also
        // turns away null.
        if (!(obj instanceof NearbyNode)) {
            return false;
        }
        return ((NearbyNode) obj).nodeId.equals(this.nodeId);
    }

    @Override
    public final int hashCode() {
        return this.nodeId.hashCode();
    }

    @Override
    public final String toString() {
        String str = this.displayName;
        String str2 = this.nodeId;
        int i = this.hops;
        boolean z = this.nearby;
        // The capacity is only a size hint: 29 chars of fixed text, up to 11 for the int and 5 for
        // the boolean make 45, plus both string lengths. String.valueOf turns a null name into
        // "null", so length() cannot throw.
        StringBuilder sb = new StringBuilder(String.valueOf(str).length() + 45 + String.valueOf(str2).length());
        sb.append("Node{");
        sb.append(str);
        sb.append(", id=");
        sb.append(str2);
        sb.append(", hops=");
        sb.append(i);
        sb.append(", isNearby=");
        sb.append(z);
        sb.append("}");
        return sb.toString();
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // The position returned here must be passed to finishObjectHeader to close the object. The
        // field numbers 2 to 5 must match what the reading creator expects, and false means a null
        // string writes no field.
        int a = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, getNodeId(), false);
        SafeParcelWriter.writeString(parcel, 3, getDisplayName(), false);
        SafeParcelWriter.writeInt(parcel, 4, this.hops);
        SafeParcelWriter.writeBoolean(parcel, 5, isNearby());
        SafeParcelWriter.finishObjectHeader(parcel, a);
    }
}

/*
 * Holds a capability name and the list of nodes that offer it, as a value with equality and parcel
 * support. Equality and hashing use both fields. writeToParcel writes them as safe-parcel fields 2
 * and 3. CREATOR is the matching reader.
 */
package com.solrerio;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

public final class CapabilityInfo extends BaseSafeParcelable implements MarkerInterface2 {
    public static final Parcelable.Creator<CapabilityInfo> CREATOR = new StringAndListCreator();
    public final String name;
    public final List<NearbyNode> nodes;

    public CapabilityInfo(String str, List<NearbyNode> list) {
        this.name = str;
        this.nodes = list;
        // checkNotNull throws NullPointerException on null. Objects built by this constructor
        // therefore always have both fields set, so the null branches in equals and hashCode do
        // not apply to them.
        Preconditions.checkNotNull((Object) this.name);
        Preconditions.checkNotNull(this.nodes);
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares exact classes, so only another CapabilityInfo can be equal.
        if (obj == null || CapabilityInfo.class != obj.getClass()) {
            return false;
        }
        CapabilityInfo capabilityInfo = (CapabilityInfo) obj;
        String str = this.name;
        if (str != null) {
            if (!str.equals(capabilityInfo.name)) {
                return false;
            }
        } else if (capabilityInfo.name != null) {
            return false;
        }
        List<NearbyNode> list = this.nodes;
        List<NearbyNode> list2 = capabilityInfo.nodes;
        if (list != null) {
            return list.equals(list2);
        }
        if (list2 != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.name;
        int i = 0;
        // The hash works out to (nameHash + 31) * 31 + nodesHash. For example, name hash 2 and
        // nodes hash 5 give 33 * 31 + 5 = 1028.
        int hashCode = (str != null ? str.hashCode() : 0) + 31;
        List<NearbyNode> list = this.nodes;
        if (list != null) {
            i = list.hashCode();
        }
        return (hashCode * 31) + i;
    }

    @Override
    public final String toString() {
        String str = this.name;
        String valueOf = String.valueOf(this.nodes);
        // 18 is the fixed text length: "CapabilityInfo{" is 15, ", " is 2 and "}" is 1. The value
        // only presizes the builder.
        StringBuilder sb = new StringBuilder(String.valueOf(str).length() + 18 + String.valueOf(valueOf).length());
        sb.append("CapabilityInfo{");
        sb.append(str);
        sb.append(", ");
        sb.append(valueOf);
        sb.append("}");
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The header records the object's length so a reader can skip fields it does not know.
        // Field ids 2 and 3 must match what CREATOR reads.
        int a = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, getName(), false);
        SafeParcelWriter.writeTypedList(parcel, 3, this.nodes, false);
        SafeParcelWriter.finishObjectHeader(parcel, a);
    }
}

/*
 * Holds one update as an entity byte, an attribute byte and a string value. writeToParcel stores
 * them as fields 2, 3 and 4 between a begin and a finish object-header call. equals, hashCode and
 * toString each use all three values.
 */
package com.solrerio;

import android.os.Parcel;
import android.os.Parcelable;

public final class AmsEntityUpdateParcelable extends BaseSafeParcelable {
    public static final Parcelable.Creator<AmsEntityUpdateParcelable> CREATOR = new DataParcelableCreator();
    public final byte attributeId;
    public byte entityId;
    public final String value;

    /**
     * The arguments come in the order entity, attribute, value, which differs from the order in
     * which the fields are declared.
     */
    public AmsEntityUpdateParcelable(byte b, byte b2, String str) {
        this.entityId = b;
        this.attributeId = b2;
        this.value = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (AmsEntityUpdateParcelable.class != obj.getClass()) {
            return false;
        }
        AmsEntityUpdateParcelable amsEntityUpdateParcelable = (AmsEntityUpdateParcelable) obj;
        if (this.entityId != amsEntityUpdateParcelable.entityId) {
            return false;
        }
        if (this.attributeId != amsEntityUpdateParcelable.attributeId) {
            return false;
        }
        // A null value throws a NullPointerException here and in hashCode, so value must be
        // non-null for either to work.
        return this.value.equals(amsEntityUpdateParcelable.value);
    }

    @Override
    public final int hashCode() {
        // With entityId 1 and attributeId 2 this gives ((1 + 31) * 31 + 2) * 31 = 30814, plus the
        // value's hash.
        return (((this.entityId + 31) * 31) + this.attributeId) * 31 + this.value.hashCode();
    }

    @Override
    public final String toString() {
        byte b = this.entityId;
        byte b2 = this.attributeId;
        String str = this.value;
        // The capacity is the value's length plus 73 for the fixed text. String.valueOf turns a
        // null value into "null", so a null value does not break this sizing.
        StringBuilder sb = new StringBuilder(String.valueOf(str).length() + 73);
        sb.append("AmsEntityUpdateParcelable{, mEntityId=");
        sb.append(b);
        sb.append(", mAttributeId=");
        sb.append(b2);
        sb.append(", mValue='");
        sb.append(str);
        sb.append('\'');
        sb.append('}');
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // finishObjectHeader takes the position that this call returned, so every field write must
        // happen between the two calls.
        int header = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeByte(parcel, 2, this.entityId);
        ParcelWriter.writeByte(parcel, 3, this.attributeId);
        ParcelWriter.writeString(parcel, 4, this.value, false);
        ParcelWriter.finishObjectHeader(parcel, header);
    }
}

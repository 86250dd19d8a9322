/*
 * Rebuilds a MarkerOptions from a safe parcel. After reading the object header, it loops over
 * tagged fields up to the end offset and dispatches on each field id, storing the value in a local
 * variable. It then passes all fourteen locals to the MarkerOptions constructor in one call.
 * Fields may come in any order. If an id repeats, the value read last wins, because each case
 * simply overwrites its local.
 */
package com.solrerio;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.LatLng;

/**
 * Reads what MarkerOptions.writeToParcel writes. Field ids: 2 position, 3 title, 4 snippet,
 * 5 icon binder, 6/7 anchor, 8 flat, 9 visible, 10 draggable, 11 rotation, 12/13 info window
 * anchor, 14 alpha, 15 zIndex; other ids, including 1, are skipped.
 */
public final class MarkerOptionsCreator implements Parcelable.Creator<MarkerOptions> {
    @Override // android.os.Parcelable.Creator
    public final MarkerOptions createFromParcel(Parcel parcel) {
        // Returns the end position of this object's data; the loop must not read past it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Fields absent from the parcel keep MarkerOptions' own defaults.
        LatLng position = null;
        String title = null;
        String snippet = null;
        IBinder iBinder = null;
        // Anchors are fractions of the icon's width and height, so (0.5, 1.0) puts the icon's
        // bottom center at the position.
        float anchorU = 0.5f;
        float anchorV = 1.0f;
        boolean flat = false;
        boolean visible = true;
        boolean draggable = false;
        float rotation = 0.0f;
        // An info window anchor of (0.5, 0.0) is the top center of the icon.
        float infoWindowAnchorU = 0.5f;
        float infoWindowAnchorV = 0.0f;
        float alpha = 1.0f;
        float zIndex = 0.0f;
        // Each pass must consume exactly one field's bytes, the default branch included; otherwise
        // the next header would be read from the middle of a value.
        while (parcel.dataPosition() < end) {
            // The header carries the field id and size. getFieldId takes the id, and the read
            // calls use the size to know how far to advance.
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    position = SafeParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
                    break;
                case 3:
                    title = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    snippet = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    iBinder = SafeParcelReader.readIBinder(parcel, header);
                    break;
                case 6:
                    anchorU = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 7:
                    anchorV = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 8:
                    flat = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 9:
                    visible = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 10:
                    draggable = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 11:
                    rotation = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 12:
                    infoWindowAnchorU = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 13:
                    infoWindowAnchorV = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 14:
                    alpha = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 15:
                    zIndex = SafeParcelReader.readFloat(parcel, header);
                    break;
                default:
                    // Skipping by the size in the header keeps the loop aligned on the next header
                    // even when it meets ids it has no case for.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if reading ran past the end given by the header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The argument order must match the constructor's parameters. Swapping two floats, such as
        // rotation and alpha, would still compile but would put each value into the wrong
        // property.
        return new MarkerOptions(position, title, snippet, iBinder, anchorU, anchorV, flat, visible, draggable, rotation, infoWindowAnchorU, infoWindowAnchorV, alpha, zIndex);
    }

    @Override // android.os.Parcelable.Creator
    public final MarkerOptions[] newArray(int size) {
        // Returns an array of size nulls, as Parcelable.Creator requires for typed arrays.
        return new MarkerOptions[size];
    }
}

/*
 * Holds the settings for one map marker and writes them in SafeParcelable form. Fields start at
 * the defaults declared below and change through the full constructor, the chaining setters or
 * direct field access. writeToParcel then writes each value under a fixed field id, between a
 * begun and a finished object header. The icon is the one value that changes form: it arrives and
 * leaves as an IBinder and is held in between as a BitmapDescriptor.
 */
package com.solrerio;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;

public final class MarkerOptions extends BaseSafeParcelable {
    public static final Parcelable.Creator<MarkerOptions> CREATOR = new MarkerOptionsCreator();
    public float alpha = 1.0f;
    public float anchorU = 0.5f;
    public float anchorV = 1.0f;
    public boolean draggable = false;
    public boolean flat = false;
    public float infoWindowAnchorU = 0.5f;
    public float infoWindowAnchorV = 0.0f;
    public BitmapDescriptor mIcon;
    public LatLng position;
    public float rotation = 0.0f;
    public String snippet;
    public String title;
    public boolean visible = true;
    public float zIndex = 0.0f;

    public MarkerOptions() {
    }

    /**
     * Takes the icon as a raw binder, the same form writeToParcel writes under id 5; a null binder
     * leaves no icon. Position is not checked here, unlike in setPosition.
     */
    public MarkerOptions(LatLng position, String title, String snippet, IBinder iBinder, float anchorU, float anchorV, boolean flat, boolean visible, boolean draggable, float rotation, float infoWindowAnchorU, float infoWindowAnchorV, float alpha, float zIndex) {
        this.position = position;
        this.title = title;
        this.snippet = snippet;
        if (iBinder == null) {
            this.mIcon = null;
        } else {
            this.mIcon = new BitmapDescriptor(IObjectWrapper.Stub.asInterface(iBinder));
        }
        this.anchorU = anchorU;
        this.anchorV = anchorV;
        this.flat = flat;
        this.visible = visible;
        this.draggable = draggable;
        this.rotation = rotation;
        this.infoWindowAnchorU = infoWindowAnchorU;
        this.infoWindowAnchorV = infoWindowAnchorV;
        this.alpha = alpha;
        this.zIndex = zIndex;
    }

    public final float getAlpha() {
        return this.alpha;
    }

    public final float getAnchorU() {
        return this.anchorU;
    }

    public final float getAnchorV() {
        return this.anchorV;
    }

    public final float getInfoWindowAnchorU() {
        return this.infoWindowAnchorU;
    }

    public final float getInfoWindowAnchorV() {
        return this.infoWindowAnchorV;
    }

    public final LatLng getPosition() {
        return this.position;
    }

    public final float getRotation() {
        return this.rotation;
    }

    public final String getSnippet() {
        return this.snippet;
    }

    public final String getTitle() {
        return this.title;
    }

    public final float getZIndex() {
        return this.zIndex;
    }

    public final boolean isFlat() {
        return this.flat;
    }

    public final boolean isDraggable() {
        return this.draggable;
    }

    public final boolean isVisible() {
        return this.visible;
    }

    public final MarkerOptions setIcon(BitmapDescriptor icon) {
        this.mIcon = icon;
        return this;
    }

    /**
     * Rejects null with IllegalArgumentException, so a position set this way is never null;
     * setIcon and setSnippet accept null.
     */
    public final MarkerOptions setPosition(LatLng position) {
        if (position != null) {
            this.position = position;
            return this;
        }
        throw new IllegalArgumentException("latlng cannot be null - a position is required.");
    }

    public final MarkerOptions setSnippet(String snippet) {
        this.snippet = snippet;
        return this;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // beginObjectHeader returns the start offset that finishObjectHeader needs to fill in the
        // total length, so every field write must sit between the two calls.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // With the false flag, a null position, title or snippet is left out of the parcel rather
        // than written as a null entry, and a reader sees that id as absent.
        SafeParcelWriter.writeParcelable(parcel, 2, getPosition(), flags, false);
        SafeParcelWriter.writeString(parcel, 3, getTitle(), false);
        SafeParcelWriter.writeString(parcel, 4, getSnippet(), false);
        // The icon's zzb() result is cast to IInterface and its binder is written; a null icon
        // gives a null binder, which the false flag leaves out.
        SafeParcelWriter.writeIBinder(parcel, 5, (this.mIcon == null ? null : ((IInterface) this.mIcon.zzb()).asBinder()), false);
        // Floats and booleans are always written, so ids 6 to 15 are present even when they hold
        // defaults such as alpha 1.0 or zIndex 0.
        SafeParcelWriter.writeFloat(parcel, 6, getAnchorU());
        SafeParcelWriter.writeFloat(parcel, 7, getAnchorV());
        SafeParcelWriter.writeBoolean(parcel, 8, isFlat());
        SafeParcelWriter.writeBoolean(parcel, 9, isVisible());
        SafeParcelWriter.writeBoolean(parcel, 10, isDraggable());
        SafeParcelWriter.writeFloat(parcel, 11, getRotation());
        SafeParcelWriter.writeFloat(parcel, 12, getInfoWindowAnchorU());
        SafeParcelWriter.writeFloat(parcel, 13, getInfoWindowAnchorV());
        SafeParcelWriter.writeFloat(parcel, 14, getAlpha());
        SafeParcelWriter.writeFloat(parcel, 15, getZIndex());
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}

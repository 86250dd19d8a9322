/*
 * Immutable music track response holding the player app name, a volume byte and the title, artist
 * and album strings. It is built either from values, with nulls rejected, or from a Parcel, where
 * missing strings become empty. writeToParcel and the Parcel constructor must handle the fields in
 * the same order, after the superclass data. getHash joins all five fields with colons,
 * toRemoteLogString adds only the app name to the superclass text, and toSDKTrackInfo passes all
 * five fields to the SDK TrackInfo type.
 */
package com.evlaria.frameworks.buttonservice.model.watchapp.response;

import android.os.Parcel;

import com.solrerio.blesdk.device.data.music.TrackInfo;
import kotlin.jvm.internal.Intrinsics;

public final class MusicTrackInfoResponse extends MusicResponse {
    public final String albumName;
    public final String appName;
    public final String artistName;
    public final String trackTitle;
    public final byte volume;

    public MusicTrackInfoResponse(String appName, byte volume, String trackTitle, String artistName, String albumName) {
        super("Music Track Info");
        Intrinsics.checkParameterIsNotNull(appName, "appName");
        Intrinsics.checkParameterIsNotNull(trackTitle, "trackTitle");
        Intrinsics.checkParameterIsNotNull(artistName, "artistName");
        Intrinsics.checkParameterIsNotNull(albumName, "albumName");
        this.appName = appName;
        this.volume = volume;
        this.trackTitle = trackTitle;
        this.artistName = artistName;
        this.albumName = albumName;
    }

    public final String getAlbumName() {
        return this.albumName;
    }

    public final String getAppName() {
        return this.appName;
    }

    public final String getArtistName() {
        return this.artistName;
    }

    /**
     * Example: app "Player", volume 40, title "Song", artist "Band", album "LP" gives
     * "Player:40:Song:Band:LP".
     */
    @Override
    public String getHash() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.appName);
        sb.append(":");
        // The boxed Byte is appended as signed decimal, so a volume stored as (byte) 200 appears
        // as -56.
        sb.append(Byte.valueOf(this.volume));
        sb.append(":");
        sb.append(this.trackTitle);
        sb.append(":");
        sb.append(this.artistName);
        sb.append(":");
        sb.append(this.albumName);
        String result = sb.toString();
        Intrinsics.checkExpressionValueIsNotNull(result, "builder.toString()");
        return result;
    }

    public final String getTrackTitle() {
        return this.trackTitle;
    }

    public final byte getVolume() {
        return this.volume;
    }

    /**
     * Only appName is added, so the track, artist and album text never reach this log string.
     */
    @Override
    public String toRemoteLogString() {
        StringBuilder sb = new StringBuilder();
        sb.append(super.toRemoteLogString());
        sb.append(", appName=");
        sb.append(this.appName);
        return sb.toString();
    }

    /**
     * Arguments are passed in the same order as the value constructor takes them: app, volume,
     * title, artist, album.
     */
    public final TrackInfo toSDKTrackInfo() {
        return new TrackInfo(this.appName, this.volume, this.trackTitle, this.artistName,
                this.albumName);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // Superclass data goes first because the Parcel constructor calls super(parcel) before
        // reading the fields below.
        super.writeToParcel(parcel, i);
        // This order, appName, volume, trackTitle, artistName and albumName, must match the reads
        // in the Parcel constructor, or later fields decode as the wrong type.
        parcel.writeString(this.appName);
        parcel.writeByte(this.volume);
        parcel.writeString(this.trackTitle);
        parcel.writeString(this.artistName);
        parcel.writeString(this.albumName);
    }

    public MusicTrackInfoResponse(Parcel parcel) {
        super(parcel);
        String str = "";
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // Missing strings in the parcel fall back to an empty string
        String readAppName = parcel.readString();
        this.appName = readAppName != null ? readAppName : str;
        // The volume sits between the first and second strings, mirroring writeToParcel.
        this.volume = parcel.readByte();
        String readTrackTitle = parcel.readString();
        this.trackTitle = readTrackTitle != null ? readTrackTitle : str;
        String readArtistName = parcel.readString();
        this.artistName = readArtistName != null ? readArtistName : str;
        String readAlbumName = parcel.readString();
        this.albumName = readAlbumName != null ? readAlbumName : str;
    }
}

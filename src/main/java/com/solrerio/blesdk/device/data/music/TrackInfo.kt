/*
 * Carries what a music app is playing, with its volume, for logging and parcel transport. The
 * parcel holds the fields in constructor order (app name, volume, title, artist, album), and
 * createFromParcel reads them back in that same order.
 */
package com.solrerio.blesdk.device.data.music

import android.os.Parcel
import android.os.Parcelable
import com.solrerio.blesdk.contract.JSONAbleObject
import com.solrerio.blesdk.obfuscated.BleDataField
import com.solrerio.putLoggable
import org.json.JSONObject

/** The track a music app plays, as the watch shows it, with the app's volume (0..100). */
data class TrackInfo(
    val appName: String,
    val volume: Byte,
    val trackTitle: String,
    val artistName: String,
    val albumName: String
) : JSONAbleObject(), Parcelable {

    override fun toJSONObject(): JSONObject = JSONObject()
        .putLoggable(BleDataField.APP_NAME, appName)
        .putLoggable(BleDataField.VOLUME, volume)
        .putLoggable(BleDataField.TITLE, trackTitle)
        .putLoggable(BleDataField.ARTIST, artistName)
        .putLoggable(BleDataField.ALBUM, albumName)

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(appName)
        // Volume is written as a single signed byte; 0..100 fits without sign trouble.
        parcel.writeByte(volume)
        parcel.writeString(trackTitle)
        parcel.writeString(artistName)
        parcel.writeString(albumName)
    }

    companion object CREATOR : Parcelable.Creator<TrackInfo> {
        /**
         * A null string from the parcel becomes an empty string, since every field is non-null.
         */
        override fun createFromParcel(parcel: Parcel): TrackInfo = TrackInfo(parcel.readString() ?: "", parcel.readByte(),
            parcel.readString() ?: "", parcel.readString() ?: "", parcel.readString() ?: "")

        override fun newArray(size: Int): Array<TrackInfo?> = arrayOfNulls(size)
    }
}

/*
 * Holds the font color chosen for a complication theme and moves it between two forms: a JSON
 * object keyed "font_color" carrying the color's logName, and a Parcel carrying the enum
 * constant's name, which the private parcel constructor turns back into a FontColor with valueOf.
 * Equality and hash depend on fontColor alone.
 */
package com.solrerio.blesdk.model.complication.config.theme

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.solrerio.blesdk.contract.JSONAbleObject
import com.solrerio.blesdk.device.data.enumerate.FontColor
import org.json.JSONObject

class ComplicationThemeConfig(
    val fontColor: FontColor
) : JSONAbleObject(), Parcelable {

    /**
     * Reads the string that writeToParcel stored; valueOf throws if the name matches no FontColor
     * constant, so constant names must stay the same between the side that writes the parcel and
     * the side that reads it.
     */
    private constructor(parcel: Parcel) : this(FontColor.valueOf(parcel.readString()!!)) {
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false
        other as ComplicationThemeConfig
        if (fontColor != other.fontColor) return false
        return true
    }

    override fun hashCode(): Int {
        return fontColor.hashCode()
    }

    override fun toJSONObject(): JSONObject {
        return JSONObject()
                .put("font_color", fontColor.logName)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel?.writeString(fontColor.name)
    }

    companion object CREATOR : Parcelable.Creator<ComplicationThemeConfig> {

        @Keep
        private val DEFAULT_FONT_COLOR: FontColor = FontColor.DEFAULT

        fun getDefaultFontColor() = DEFAULT_FONT_COLOR

        override fun createFromParcel(parcel: Parcel): ComplicationThemeConfig {
            return ComplicationThemeConfig(parcel)
        }

        override fun newArray(size: Int): Array<ComplicationThemeConfig?> {
            return arrayOfNulls(size)
        }
    }
}

package com.solrerio.blesdk.model.complication.config.data

import android.os.Parcel
import android.os.Parcelable
import com.solrerio.blesdk.contract.JSONAbleObject
import com.solrerio.blesdk.obfuscated.ComplicationDataType
import org.json.JSONObject
import java.util.Locale

/**
 * What a complication shows, beyond its id: the kind of data and whether it is switched on.
 * Subclasses add their own fields after these in the parcel and in the JSON.
 */
abstract class ComplicationDataConfig(val dataType: ComplicationDataType, enabled: Boolean = false) : JSONAbleObject(), Parcelable {

    private val enabled: Boolean = enabled

    open val isEnabled: Boolean
        get() = enabled

    constructor(parcel: Parcel) : this(ComplicationDataType.valueOf(parcel.readString()!!), parcel.readInt() != 0)

    override fun toJSONObject(): JSONObject = JSONObject()
        .put("type", dataType.name.lowercase(Locale.US))
        .put("enabled", enabled)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(dataType.name)
        dest.writeInt(if (enabled) 1 else 0)
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean =
        other != null && javaClass == other.javaClass && (other as ComplicationDataConfig).dataType == dataType && other.enabled == enabled

    override fun hashCode(): Int = 31 * dataType.hashCode() + enabled.hashCode()
}

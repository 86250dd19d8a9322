/*
 * Bundles an array of preset items and, on every construction including from a parcel, strips
 * background images that sit under an enabled complication. The init block runs this cleanup once.
 * It gathers complications from all ComplicationConfig items and applies
 * ComplicationOverlapPredicate to each BackgroundImageConfig's image list in place. The JSON
 * output wraps each item's own JSON in an array under the preset field.
 */
package com.solrerio.blesdk.model.preset

import android.os.Parcel
import android.os.Parcelable
import com.solrerio.blesdk.contract.JSONAbleObject
import com.solrerio.blesdk.device.data.background.BackgroundImage
import com.solrerio.blesdk.device.data.background.BackgroundImageConfig
import com.solrerio.blesdk.device.data.complication.Complication
import com.solrerio.blesdk.device.data.complication.ComplicationConfig
import com.solrerio.blesdk.obfuscated.BleDataField
import com.solrerio.putLoggable
import org.json.JSONArray
import org.json.JSONObject

class DevicePreset(val presetItems: Array<DevicePresetItem>) : JSONAbleObject(), Parcelable {

    constructor(parcel: Parcel) : this(
        (parcel.readParcelableArray(DevicePresetItem::class.java.classLoader) as Array<Parcelable>)
            .map { it as DevicePresetItem }.toTypedArray()
    )

    init {
        updateBackgroundImages()
    }

    // Drops background images placed at the same position as a complication with enabled data.
    fun updateBackgroundImages() {
        val complications = arrayListOf<Complication>()

        // Complications from all complication configs are pooled, so an image in one config can be
        // removed by a complication from another.
        presetItems.filterIsInstance(ComplicationConfig::class.java).forEach { complications.addAll(it.complications) }

        presetItems.forEach {
            if (it is BackgroundImageConfig) {
                // Images are removed in place from the item's own list, so anyone holding the same
                // item sees them gone. Running this again removes nothing more while the
                // complications stay unchanged.
                it.backgroundImages.removeAll(ComplicationOverlapPredicate(complications))
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun toJSONObject(): JSONObject = JSONObject().putLoggable(
        BleDataField.PRESET,
        JSONArray().apply {
            for (item in presetItems) {
                // Every item must also be a JSONAbleObject; otherwise this cast throws
                // ClassCastException.
                put((item as JSONAbleObject).toJSONObject())
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel?.writeParcelableArray(presetItems, flags)
    }

    companion object CREATOR : Parcelable.Creator<DevicePreset> {
        override fun createFromParcel(parcel: Parcel): DevicePreset {
            return DevicePreset(parcel)
        }

        override fun newArray(size: Int): Array<DevicePreset?> {
            return arrayOfNulls(size)
        }
    }

    class ComplicationOverlapPredicate(complications: ArrayList<Complication>) : (BackgroundImage) -> Boolean {
        val complications: ArrayList<Complication> = complications
        override fun invoke(image: BackgroundImage): Boolean {
            // Only the first complication at exactly the same distance and angle is checked. If
            // that one has no data config or its data is disabled, the image is kept even when a
            // later match is enabled.
            var comp: Complication? = null
            for (c in complications) {
                if (c.positionConfig.distanceFromCenter == image.positionConfig.distanceFromCenter && c.positionConfig.angle == image.positionConfig.angle) {
                    comp = c
                    break
                }
            }
            return comp?.dataConfig?.isEnabled == true
        }

    }
}

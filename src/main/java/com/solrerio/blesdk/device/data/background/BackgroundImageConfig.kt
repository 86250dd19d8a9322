/*
 * Keeps a preset's background images in one list and writes it out as assignment JSON, log JSON or
 * a parcel. The five-image constructor fixes the order as main, top, right, bottom, left. Equality
 * and hashing compare the list in that order.
 */
package com.solrerio.blesdk.device.data.background

import android.os.Parcel
import android.os.Parcelable
import com.solrerio.blesdk.model.preset.DevicePresetItem
import org.json.JSONArray
import org.json.JSONObject

/**
 * The background images of a preset: the main one and those behind the four complication slots.
 * The preset drops images that an enabled complication would cover.
 */
class BackgroundImageConfig : DevicePresetItem {

    val backgroundImages = ArrayList<BackgroundImage>()

    constructor(mainImage: BackgroundImage, topImage: BackgroundImage, rightImage: BackgroundImage,
                bottomImage: BackgroundImage, leftImage: BackgroundImage) : super() {
        backgroundImages.addAll(listOf(mainImage, topImage, rightImage, bottomImage, leftImage))
    }

    constructor(backgroundImages: Array<BackgroundImage>) : super() {
        this.backgroundImages.addAll(backgroundImages)
    }

    private constructor(parcel: Parcel) : super(parcel) {
        // A null list in the parcel leaves the config with no images.
        parcel.createTypedArrayList(BackgroundImage.CREATOR)?.let { backgroundImages.addAll(it) }
    }

    override fun toAssignmentJson(): JSONObject = JSONObject()
        .put("watchFace._.config.backgrounds", JSONArray().apply { backgroundImages.forEach { put(it.toJson()) } })

    override fun toJSONObject(): JSONObject = JSONObject()
        .put("backgrounds", JSONArray().apply { backgroundImages.forEach { put(it.toJSONObject()) } })

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Base fields go first because the parcel constructor reads them before the list.
        super.writeToParcel(parcel, flags)
        parcel.writeTypedList(backgroundImages)
    }

    override fun equals(other: Any?): Boolean = other is BackgroundImageConfig && other.backgroundImages == backgroundImages

    override fun hashCode(): Int = backgroundImages.hashCode()

    companion object CREATOR : Parcelable.Creator<BackgroundImageConfig> {
        override fun createFromParcel(parcel: Parcel): BackgroundImageConfig = BackgroundImageConfig(parcel)

        override fun newArray(size: Int): Array<BackgroundImageConfig?> = arrayOfNulls(size)
    }
}

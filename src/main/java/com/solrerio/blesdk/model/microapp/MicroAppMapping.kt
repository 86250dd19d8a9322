/*
 * Pairs one MicroAppButton with the declarations to place on it, and lets that pairing be
 * compared, passed through a Parcel and logged as JSON. The Parcel path writes the button's enum
 * name and then the typed declaration array. The Parcel constructor reads them back in that same
 * order through MicroAppDeclaration.CREATOR, so the two sides must change together.
 */
package com.solrerio.blesdk.model.microapp

import android.os.Parcel
import android.os.Parcelable
import com.solrerio.blesdk.contract.JSONAbleObject
import com.solrerio.blesdk.model.microapp.declaration.MicroAppDeclaration
import com.solrerio.blesdk.model.microapp.enumerate.MicroAppButton
import com.solrerio.blesdk.obfuscated.JSONKey
import com.solrerio.putLoggable
import org.json.JSONArray
import org.json.JSONObject
import java.util.Arrays

/**
 *  MicroAppMapping is using during allocate MicroApps to [MicroAppButton].
 * @property[microAppButton] is [MicroAppButton] we want to allocate to.
 *  @property[microAppDeclarations] is Array of [MicroAppDeclaration] we want to allocate.
 */
class MicroAppMapping(
    val microAppButton: MicroAppButton,
    val microAppDeclarations: Array<MicroAppDeclaration>
) : JSONAbleObject(), Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MicroAppMapping) return false

        if (microAppButton != other.microAppButton) return false
        // Compares the arrays element by element using each declaration's equals, so two mappings
        // built from separate but equal arrays count as equal.
        if (!Arrays.equals(microAppDeclarations, other.microAppDeclarations)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = microAppButton.hashCode()
        // Uses the content hash of the array so that mappings equal under equals above also hash
        // alike.
        result = 31 * result + Arrays.hashCode(microAppDeclarations)
        return result
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest?.apply {
            // The button is stored by its enum name, which the Parcel constructor turns back into
            // a value with valueOf.
            writeString(microAppButton.name)
            writeTypedArray(microAppDeclarations, flags)
        }
    }

    override fun describeContents(): Int = 0

    override fun toJSONObject(): JSONObject =
        JSONObject()
            .putLoggable(JSONKey.BUTTON, microAppButton.logName)
            .apply {
                // create micro app declarations array
                val declarationsArray = JSONArray()
                microAppDeclarations.forEach { declaration ->
                    declarationsArray.put(declaration.toJSONObject())
                }
                putLoggable(JSONKey.DECLARATIONS, declarationsArray)
                // Records the number of entries just added; for example, two declarations give 2.
                putLoggable(JSONKey.TOTAL_DECLARATIONS, declarationsArray.length())
            }

    /**
     * Reads the fields in the order writeToParcel wrote them; an unknown button name makes valueOf
     * throw IllegalArgumentException.
     */
    constructor(parcel: Parcel) : this(
        MicroAppButton.valueOf(parcel.readString()!!),
        parcel.createTypedArray(MicroAppDeclaration.CREATOR)!!
    )

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<MicroAppMapping> {
            override fun createFromParcel(parcel: Parcel): MicroAppMapping =
                MicroAppMapping(parcel)

            override fun newArray(size: Int): Array<MicroAppMapping?> =
                arrayOfNulls(size)
        }
    }
}

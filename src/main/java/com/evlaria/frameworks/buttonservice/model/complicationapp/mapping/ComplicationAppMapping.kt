/*
 * Base for complication mappings that subclasses turn into an SDK Complication, and that travel
 * through a Parcel polymorphically. writeToParcel stores the runtime class name and then mType.
 * CREATOR loads that class and calls its Parcel constructor, which reads mType and then the
 * subclass's own fields. Equality and hashing come only from getHash, so each subclass defines its
 * identity there.
 */
package com.evlaria.frameworks.buttonservice.model.complicationapp.mapping

import android.os.Parcel
import android.os.Parcelable
import com.solrerio.blesdk.device.data.complication.Complication
import java.lang.reflect.InvocationTargetException

abstract class ComplicationAppMapping : Parcelable {
    var mType: Int

    constructor() {
        // Without an explicit type, a mapping defaults to COMMUTE_TIME_TYPE, which is 2.
        mType = ComplicationAppMappingType.COMMUTE_TIME_TYPE
    }

    constructor(mType: Int) {
        this.mType = mType
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.writeString(javaClass.name)
        parcel.writeInt(mType)

    }

    override fun describeContents(): Int {
        return 0
    }

    abstract fun getHash(): String

    abstract fun toSDKSetting(): Complication?

    override fun equals(obj: Any?): Boolean {
        // Two mappings with the same hash string are equal even if their classes or mType differ.
        // hashCode uses the same string, so equal objects always hash alike.
        return obj is ComplicationAppMapping && getHash() == (obj as ComplicationAppMapping).getHash()
    }

    override fun hashCode(): Int {
        return getHash().hashCode()
    }

    constructor(parcel: Parcel) {
        // Runs only after CREATOR has read the class name, so the next int in the Parcel is mType.
        mType = parcel.readInt()
    }

    companion object {

        /**
         * Holds the name of the mType property as a string.
         */
        val FIELD_TYPE = "mType"

        @JvmField
        val CREATOR: Parcelable.Creator<ComplicationAppMapping> = object : Parcelable.Creator<ComplicationAppMapping> {

            override fun createFromParcel(parcel: Parcel): ComplicationAppMapping? {
                try {
                    val clazz = java.lang.Class.forName(parcel.readString()!!, false, ComplicationAppMapping::class.java.classLoader)
                    if (!ComplicationAppMapping::class.java.isAssignableFrom(clazz)) {
                        // A class outside this hierarchy yields null, and so does each caught
                        // reflective failure below.
                        return null
                    }
                    val c = clazz.getDeclaredConstructor(Parcel::class.java)
                    c.isAccessible = true
                    return c.newInstance(parcel) as ComplicationAppMapping
                } catch (e: ClassNotFoundException) {
                    e.printStackTrace()
                } catch (e: NoSuchMethodException) {
                    e.printStackTrace()
                } catch (e: IllegalAccessException) {
                    e.printStackTrace()
                } catch (e: InstantiationException) {
                    e.printStackTrace()
                } catch (e: InvocationTargetException) {
                    e.printStackTrace()
                }

                return null
            }

            override fun newArray(size: Int): Array<ComplicationAppMapping?> {
                return arrayOfNulls(size)
            }
        }
    }

    object ComplicationAppMappingType {
        val WEATHER_TYPE = 1
        val COMMUTE_TIME_TYPE = 2
        val HEART_RATE_TYPE = 3
        val STEPS_TYPE = 4
        val DATE_TYPE = 5
        val EMPTY_TYPE = 6
        val CHANCE_OF_RAIN = 7
        val TIMEZONE_2_TYPE = 8
        val ACTIVE_MINUTES = 9
        val CALORIES = 10
        val BATTERY = 11
    }
}

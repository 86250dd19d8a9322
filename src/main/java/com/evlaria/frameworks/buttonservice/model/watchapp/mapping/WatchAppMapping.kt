/*
 * Base for Parcelable watch app mappings that carry an Int type code and turn into an SDK WatchApp
 * through toSDKSetting. Subclasses supply hash, and equals and hashCode depend on it alone.
 * writeToParcel writes the concrete class name first and then mType. The shared CREATOR reads that
 * name, loads the class reflectively and calls its Parcel constructor. That constructor must call
 * super(parcel) to read mType, then read its own fields in the order its writeToParcel wrote them.
 */
package com.evlaria.frameworks.buttonservice.model.watchapp.mapping

import android.os.Parcel
import android.os.Parcelable
import com.solrerio.blesdk.device.data.watchapp.WatchApp
import java.lang.reflect.InvocationTargetException

abstract class WatchAppMapping : Parcelable {

    /**
     * Holds one of the WatchAppMappingType codes, for example 12 for COMMUTE_TIME.
     */
    var mType: Int = 0

    constructor(type: Int) {
        this.mType = type
    }

    constructor(parcel: Parcel) {
        mType = parcel.readInt()
    }

    abstract fun toSDKSetting(): WatchApp?

    object WatchAppMappingType {
        // Type codes stored in mType and written to the Parcel as an Int; the values are not
        // contiguous.
        val EMPTY = 5
        val MUSIC = 6
        val NOTIFICATION_PANEL = 7
        val STOP_WATCH = 8
        val TIMER = 10
        val WEATHER = 11
        val COMMUTE_TIME = 12
        val DIAGNOTICS = 2
        val WELLNESS_DASHBOARD = 3
        val WORK_OUT = 4
    }

    abstract val hash: String

    /**
     * Only hash is compared, so mappings of different subclasses with the same hash string are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (other != null && other is WatchAppMapping) {
            this.hash == other.hash
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return hash.hashCode()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.javaClass.name)
        parcel.writeInt(mType)
    }
    companion object {

        /**
         * Equals the name of the mType property.
         */
        val FIELD_TYPE = "mType"

        // Recreates the concrete subclass from the class name written first by writeToParcel
        @JvmField
        val CREATOR: Parcelable.Creator<WatchAppMapping?> = object : Parcelable.Creator<WatchAppMapping?> {
            override fun createFromParcel(parcel: Parcel): WatchAppMapping? {
                val className = parcel.readString()
                try {
                    // A null class name throws at !!, which no catch clause handles. The class is
                    // loaded without running its static initializers. A class outside the
                    // WatchAppMapping hierarchy, or any of the caught reflective failures, yields
                    // null.
                    val clazz = Class.forName(className!!, false, WatchAppMapping::class.java.classLoader)
                    if (!WatchAppMapping::class.java.isAssignableFrom(clazz)) {
                        return null
                    }
                    val constructor =
                        clazz.getDeclaredConstructor(Parcel::class.java)
                    // Allows a non-public Parcel constructor to be called.
                    constructor.isAccessible = true
                    return constructor.newInstance(parcel) as WatchAppMapping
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

            override fun newArray(size: Int): Array<WatchAppMapping?> {
                return arrayOfNulls(size)
            }
        }
    }
}

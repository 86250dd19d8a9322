/*
 * Base for Parcelable music responses identified by a type string, with a creation timestamp and a
 * LifeCountDownObject built from LIFE_COUNT_DOWN. writeToParcel writes the concrete class name and
 * then type. CREATOR reads the name, loads that class reflectively and calls its Parcel
 * constructor, which reads type back. Only type crosses the Parcel, so createdTime and
 * lifeCountDownObject are set afresh when an instance is rebuilt. Equality compares the hash that
 * subclasses supply.
 */
package com.evlaria.frameworks.buttonservice.model.watchapp.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.evlaria.frameworks.buttonservice.model.LifeCountDownObject
import java.lang.reflect.InvocationTargetException
import java.util.Calendar

abstract class MusicResponse : Parcelable {

    val type: String

    /**
     * Wall-clock milliseconds taken at construction, whichever constructor runs.
     */
    val createdTime: Long = Calendar.getInstance().timeInMillis

    val lifeCountDownObject: LifeCountDownObject = LifeCountDownObject(LIFE_COUNT_DOWN)

    constructor(type: String) {
        this.type = type
    }

    override fun equals(other: Any?): Boolean {
        return if (other != null && other is MusicResponse) {
            this.hash == other.hash
        } else {
            false
        }
    }

    constructor(parcel: Parcel) {
        // A null string read from the Parcel becomes an empty type.
        type = parcel.readString() ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.javaClass.name)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * With type "Music Event" and createdTime 1234 this gives "Type: Music Event, createdTime:
     * 1234"; subclasses may override it to add their own fields.
     */
    open fun toRemoteLogString(): String {
        val result = StringBuilder()
        result.append("Type: ").append(type).append(", createdTime: ").append(createdTime)
        return result.toString()
    }

    abstract val hash: String

    /**
     * Constant for every instance, so equal objects always have equal hash codes whatever hash
     * returns, but all instances land in one bucket of a hash-based collection.
     */
    override fun hashCode(): Int {
        return 0
    }

    override fun toString(): String {
        // Gson serializes the instance's non-transient fields to JSON, including the nested
        // lifeCountDownObject.
        return Gson().toJson(this)
    }

    companion object {
        const val TYPE_MUSIC_TRACK_INFO = "Music Track Info"
        const val TYPE_MUSIC_EVENT = "Music Event"
        const val LIFE_COUNT_DOWN = 7

        // Recreates the concrete subclass from the class name written first by writeToParcel
        @JvmField
        val CREATOR: Parcelable.Creator<MusicResponse?> = object : Parcelable.Creator<MusicResponse?> {
            override fun createFromParcel(parcel: Parcel): MusicResponse? {
                val className = parcel.readString()
                try {
                    // A null name throws at !! and is not caught. A class outside the
                    // MusicResponse hierarchy, or any of the caught reflective failures, yields
                    // null.
                    val clazz = Class.forName(className!!, false, MusicResponse::class.java.classLoader)
                    if (!MusicResponse::class.java.isAssignableFrom(clazz)) {
                        return null
                    }
                    val constructor = clazz.getDeclaredConstructor(Parcel::class.java)
                    constructor.isAccessible = true
                    return constructor.newInstance(parcel) as MusicResponse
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

            override fun newArray(size: Int): Array<MusicResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/*
 * Provides a Parcelable base for request objects that supply a byte command. The parcel starts
 * with the runtime class name, so the shared CREATOR can rebuild the right subclass. Subclasses
 * that write more data should call this writeToParcel first, because CREATOR reads the name before
 * it calls their Parcel constructor.
 */
package com.evlaria.frameworks.buttonservice.model.customrequest

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import java.lang.reflect.InvocationTargetException

abstract class CustomRequest : Parcelable {

    constructor()

    /**
     * Reads nothing. By the time a subclass's Parcel constructor runs, CREATOR has already read
     * the class name, so the parcel is positioned at the subclass's own data.
     */
    constructor(parcel: Parcel) : this()

    abstract fun getCustomCommand() : ByteArray;

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        // Gson serializes the runtime object reflectively, so the JSON includes subclass fields.
        return Gson().toJson(this)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.javaClass.name)
    }

    companion object {
        @JvmField
        var CREATOR: Parcelable.Creator<CustomRequest> = object : Parcelable.Creator<CustomRequest> {
            // The concrete class name comes first; that class is built through its Parcel constructor.
            override fun createFromParcel(parcel: Parcel): CustomRequest? {
                val clName = parcel.readString()
                var className: Class<*>
                try {
                    // Passing false loads the class without running its static initializers. The
                    // check below rejects a name that is not a CustomRequest subclass before any
                    // constructor is looked up.
                    className = Class.forName(clName!!, false, CustomRequest::class.java.classLoader)
                    if (!CustomRequest::class.java.isAssignableFrom(className)) {
                        return null
                    }
                    val constructor = className.getDeclaredConstructor(Parcel::class.java)
                    constructor.isAccessible = true
                    return constructor.newInstance(parcel) as CustomRequest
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

            override fun newArray(size: Int): Array<CustomRequest?> {
                return arrayOfNulls(size)
            }

        }
    }
}

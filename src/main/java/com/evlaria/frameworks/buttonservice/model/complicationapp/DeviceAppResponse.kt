/*
 * Base for responses that subclasses turn into SDK DeviceData through the two abstract methods,
 * and that travel through a Parcel polymorphically. writeToParcel records the runtime subclass
 * name and the event id's ordinal. CREATOR uses that name to call the subclass's Parcel
 * constructor by reflection. That constructor must chain to the one here before reading its own
 * fields, in the order its writeToParcel wrote them.
 */
package com.evlaria.frameworks.buttonservice.model.complicationapp

import android.os.Parcel
import android.os.Parcelable
import com.solrerio.blesdk.device.data.Version
import com.solrerio.blesdk.device.event.DeviceEventId
import com.solrerio.blesdk.device.event.request.DeviceRequest
import com.solrerio.blesdk.model.devicedata.DeviceData
import com.google.gson.Gson
import com.evlaria.frameworks.buttonservice.model.LifeTimeObject
import java.lang.reflect.InvocationTargetException

abstract class DeviceAppResponse(var deviceEventId: DeviceEventId) : Parcelable {
    /**
     * Built fresh from LIFE_TIME on every construction and never parcelled, so an unparcelled copy
     * starts with a new one.
     */
    val lifeTimeObject: LifeTimeObject = LifeTimeObject(LIFE_TIME)

    /**
     * Not written to the Parcel, so it is false again after unparcelling.
     */
    var isForceUpdate: Boolean = false

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // javaClass.name gives the runtime subclass rather than this base, which lets CREATOR
        // rebuild the concrete type.
        parcel.writeString(javaClass.name)
        parcel.writeInt(deviceEventId.ordinal)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The ordinal indexes DeviceEventId.values(), so both ends need the same enum order; an
     * out-of-range int throws instead of returning null.
     */
    constructor(parcel: Parcel) : this(DeviceEventId.values()[parcel.readInt()]) {
    }

    companion object {
        const val LIFE_TIME: Long = 8000

        @JvmField
        val CREATOR = object : Parcelable.Creator<DeviceAppResponse> {

            override fun createFromParcel(parcel: Parcel): DeviceAppResponse? {
                val clazzName = parcel.readString()!!
                try {
                    val clazz = Class.forName(clazzName, false, DeviceAppResponse::class.java.classLoader)
                    if (!DeviceAppResponse::class.java.isAssignableFrom(clazz)) {
                        return null
                    }
                    val c = clazz.getDeclaredConstructor(Parcel::class.java)
                    c.isAccessible = true
                    return c.newInstance(parcel) as DeviceAppResponse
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

            override fun newArray(size: Int): Array<DeviceAppResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun toString(): String {
        return Gson().toJson(this)
    }

    abstract fun getSDKDeviceResponse(deviceRequest: DeviceRequest, deviceVersion: Version? = null): DeviceData?
    abstract fun getSDKDeviceData(): DeviceData
}

/*
 * Defines the abstract Parcelable base for pairing responses, with factory functions for two
 * concrete response types. As with the notification base, writeToParcel stores only the runtime
 * class name, and the companion, which is itself the CREATOR, loads that class and invokes its
 * declared (Parcel) constructor. Each subclass therefore needs such a constructor and must read
 * its own data after the class name.
 */
package com.evlaria.frameworks.buttonservice.model.pairing

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.evlaria.frameworks.buttonservice.model.FirmwareData
import java.lang.reflect.InvocationTargetException

abstract class PairingResponse : Parcelable {

    constructor()

    constructor(parcel: Parcel) : this()

    /**
     * Naming the companion CREATOR makes it the static CREATOR field that Android's Parcelable
     * lookup expects.
     */
    companion object CREATOR : Parcelable.Creator<PairingResponse> {
        fun buildPairingLinkServerResponse(success: Boolean, code: Int) = PairingLinkServerResponse(success, code)

        fun buildPairingUpdateFWResponse(fwData: FirmwareData) = PairingUpdateFWResponse(fwData)

        // Instantiates the concrete subclass whose name was written by writeToParcel.
        override fun createFromParcel(parcel: Parcel): PairingResponse? {
            return try {
                val clazz = Class.forName(parcel.readString()!!, false, PairingResponse::class.java.classLoader)
                // Yields null for a class that is not a PairingResponse subtype.
                if (!PairingResponse::class.java.isAssignableFrom(clazz)) {
                    return null
                }
                // Throws NoSuchMethodException, so the result is null, when the subclass lacks a
                // constructor taking only a Parcel.
                val ctor = clazz.getDeclaredConstructor(Parcel::class.java)
                ctor.isAccessible = true
                ctor.newInstance(parcel) as PairingResponse
            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
                null
            } catch (e: NoSuchMethodException) {
                e.printStackTrace()
                null
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
                null
            } catch (e: InstantiationException) {
                e.printStackTrace()
                null
            } catch (e: InvocationTargetException) {
                e.printStackTrace()
                null
            }
        }

        override fun newArray(size: Int): Array<PairingResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        return Gson().toJson(this)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Subclasses that write more data must call this first so the name precedes their fields.
        parcel.writeString(javaClass.name)
    }
}

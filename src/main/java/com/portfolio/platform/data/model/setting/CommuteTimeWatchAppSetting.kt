/*
 * Keeps a list of addresses for a commute-time setting, which Gson maps under the key addresses
 * and Android passes through Parcels. The default list starts with two entries built from the HOME
 * and WORK address types. Parcel writing and reading go through writeList and readList, so each
 * side handles the whole list in one call. Both lookups scan the list in order.
 */
package com.portfolio.platform.data.model.setting

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.portfolio.platform.data.model.diana.commutetime.AddressWrapper

data class CommuteTimeWatchAppSetting(
    @SerializedName("addresses")
    var addresses: MutableList<AddressWrapper> = arrayListOf(AddressWrapper(AddressWrapper.AddressType.HOME.value, AddressWrapper.AddressType.HOME), AddressWrapper(AddressWrapper.AddressType.WORK.value, AddressWrapper.AddressType.WORK))
) : Parcelable {
    constructor(parcel: Parcel) : this(
        ArrayList<AddressWrapper>().apply {
            parcel.readList(this, AddressWrapper::class.java.classLoader)
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeList(addresses)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Returns the first entry whose name matches exactly, or null when none does.
     */
    fun getAddressByName(name: String): AddressWrapper? {
        for (element in addresses) {
            if (element.name == name) {
                return element
            }
        }
        return null
    }

    /**
     * Filters by id, not by name; a null address makes each element's id be compared against null.
     */
    fun getListAddressNameExceptOf(address: AddressWrapper?): ArrayList<String> {
        val arrayList = ArrayList<String>()
        for (element in addresses) {
            if (element.id != address?.id) {
                arrayList.add(element.name)
            }
        }
        return arrayList
    }

    companion object CREATOR : Parcelable.Creator<CommuteTimeWatchAppSetting> {
        override fun createFromParcel(parcel: Parcel): CommuteTimeWatchAppSetting {
            return CommuteTimeWatchAppSetting(parcel)
        }

        override fun newArray(size: Int): Array<CommuteTimeWatchAppSetting?> {
            return arrayOfNulls(size)
        }
    }

}

package com.solrerio.blesdk.model.file

import android.os.Parcel
import android.os.Parcelable
import com.solrerio.intToHexString

class NotificationIcon : AssetFile {

    constructor(fileName: String, fileData: ByteArray) : super(fileName, fileData)

    @Throws(IllegalArgumentException::class)
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.createByteArray()!!
    )

    /**
     * Icons match when their CRCs are equal or when one's name is the other's CRC in hex.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as NotificationIcon

        // Different CRCs still match if either icon's name is the other's CRC hex, so an icon
        // named by a CRC equals the icon whose data has that CRC.
        if (fileCrc != other.fileCrc)
            if (fileCrc.toInt().intToHexString() != other.fileName) {
                if (fileName != other.fileCrc.toInt().intToHexString()) return false
            }
        return true
    }

    override fun hashCode(): Int {
        // Constant because equal icons may have different CRCs.
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NotificationIcon> {
            override fun createFromParcel(parcel: Parcel): NotificationIcon = NotificationIcon(parcel)

            override fun newArray(size: Int): Array<NotificationIcon?> = arrayOfNulls(size)
        }
    }
}

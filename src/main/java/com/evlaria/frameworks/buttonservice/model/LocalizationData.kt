/*
 * Keeps a file path and an optional checksum, and reads the file's bytes into memory when the
 * object is created. Across a Parcel, only the class name, path and checksum are written. CREATOR
 * reads the class name and calls the Parcel constructor by reflection, and that constructor reads
 * the file again from the path. Companion helpers build a hex checksum from the bytes when none is
 * stored, and compare two instances by path and checksum.
 */
package com.evlaria.frameworks.buttonservice.model

import android.os.Parcel
import android.os.Parcelable
import com.solrerio.blesdk.model.file.LocalizationFile
import com.google.gson.Gson
import com.evlaria.frameworks.buttonservice.log.FLogger
import java.io.FileInputStream
import java.lang.reflect.InvocationTargetException

class LocalizationData(val filePath: String, var checkSum: String = "") : Parcelable {

    /**
     * Stays null if the file could not be read.
     */
    var data: ByteArray? = null

    init {
        initialize()
    }

    fun initialize() {
        // Any read failure, such as a missing file, is logged and swallowed, which leaves data
        // null.
        try {
            FileInputStream(filePath).use {
                data = it.readBytes()
            }
        } catch (se: Exception) {
            FLogger.local.e("LocalizationData", "$se")
        }
    }

    fun isDataValid(): Boolean {
        return data != null
    }

    /**
     * Throws NullPointerException when data is null, so check isDataValid first.
     */
    fun toLocalizationFile(): LocalizationFile {
        data?.let {
            return LocalizationFile(it)
        }
        throw NullPointerException()
    }

    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    ) {
        initialize()
    }

    override fun toString(): String {
        return Gson().toJson(this)
    }

    companion object {
        @JvmField
        var CREATOR: Parcelable.Creator<LocalizationData> = object : Parcelable.Creator<LocalizationData> {
            // Expects the class name that writeToParcel writes first. Reflection failures are
            // printed and yield null, while a null class name throws from the !! operator.
            override fun createFromParcel(parcel: Parcel): LocalizationData? {
                try {
                    val className = parcel.readString()
                    val constructorVar =
                        Class.forName(className!!).getDeclaredConstructor(Parcel::class.java)
                    constructorVar.isAccessible = true
                    return constructorVar.newInstance(parcel) as LocalizationData
                } catch (classNotFoundException: ClassNotFoundException) {
                    classNotFoundException.printStackTrace()
                } catch (noSuchMethodException: NoSuchMethodException) {
                    noSuchMethodException.printStackTrace()
                } catch (illegalAccessException: IllegalAccessException) {
                    illegalAccessException.printStackTrace()
                } catch (instantiationException: InstantiationException) {
                    instantiationException.printStackTrace()
                } catch (invocationTargetException: InvocationTargetException) {
                    invocationTargetException.printStackTrace()
                }
                return null
            }

            override fun newArray(size: Int): Array<LocalizationData?> {
                return arrayOfNulls(size)
            }
        }

        private fun bytesToString(bytes: ByteArray): String {
            val hexString = StringBuilder()
            for (b in bytes) {
                // Adding 0x100 forces three hex digits, so substring(1) keeps two digits with any
                // leading zero. For example, byte 0x0A gives 266, which is "10a" and becomes "0a",
                // and byte -1 gives 511, which is "1ff" and becomes "ff".
                val hex = Integer.toString((b.toInt() and 255) + 0x100, 16)
                hexString.append(hex.substring(1))
            }
            return hexString.toString().toLowerCase()
        }

        /**
         * An empty stored checksum falls back to the hex of the whole file. In that case null data
         * throws.
         */
        fun getLocalizationDataCheckSum(localizationData: LocalizationData): String {
            if (localizationData.checkSum == "") {
                return bytesToString(localizationData.toLocalizationFile().data)
            }
            return localizationData.checkSum
        }

        /**
         * Compares data's stored checksum as is against the derived checksum of the new instance.
         * A null data gives false.
         */
        fun isTheSameFile(data: LocalizationData?, newLocalizationData: LocalizationData): Boolean {
            data?.let {
                val checkSum = getLocalizationDataCheckSum(newLocalizationData)
                return it.filePath == newLocalizationData.filePath &&
                        it.checkSum == checkSum
            }
            return false
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flag: Int) {
        parcel.writeString(LocalizationData::class.java.name)
        parcel.writeString(filePath)
        parcel.writeString(checkSum)
    }
}

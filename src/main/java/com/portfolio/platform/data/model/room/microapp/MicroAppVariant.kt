package com.portfolio.platform.data.model.room.microapp

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * One variant of a micro app for a firmware version (table microAppVariant, keyed by appId,
 * serialNumber and name). Its declaration files are stored in their own table and put into
 * [declarationFileList] by the repository.
 */
data class MicroAppVariant(
    @SerializedName("id") var id: String,
    @SerializedName("appId") var appId: String,
    @SerializedName("name") var name: String,
    @SerializedName("description") var description: String,
    @SerializedName("createdAt") var createdAt: Date,
    @SerializedName("updatedAt") var updatedAt: Date,
    @SerializedName("majorNumber") var majorNumber: Int,
    @SerializedName("minorNumber") var minorNumber: Int,
    var serialNumber: String
) {
    @SerializedName("declarationFiles")
    var declarationFileList: ArrayList<DeclarationFile> = ArrayList()
}

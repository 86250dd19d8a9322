package com.portfolio.platform.data.model

import com.google.gson.annotations.SerializedName

/** A firmware the server offers for a watch model: its version and where to download it. */
data class Firmware(
    @SerializedName("versionNumber") var versionNumber: String,
    @SerializedName("deviceModel") var deviceModel: String,
    @SerializedName("downloadUrl") var downloadUrl: String,
    @SerializedName("checksum") var checksum: String
)

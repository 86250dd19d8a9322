package com.portfolio.platform.data.model

import com.google.gson.annotations.SerializedName as re2

/** A firmware the server offers for a watch model: its version and where to download it. */
data class Firmware(
    @re2("versionNumber") var versionNumber: String,
    @re2("deviceModel") var deviceModel: String,
    @re2("downloadUrl") var downloadUrl: String,
    @re2("checksum") var checksum: String
)

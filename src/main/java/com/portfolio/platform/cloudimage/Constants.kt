package com.portfolio.platform.cloudimage

/**
 * The names under which the server keeps the pictures of the watches (the assets of a serial
 * prefix) and under which the app stores them: <files>/<prefix>-<resolution>-<feature>/<type>.
 */
object Constants {
    /** A picture of the whole watch. */
    enum class DeviceType(val type: String) {
        NONE(""),
        TYPE_LARGE("large")
    }

    /** A picture of a hand, shown while the watch is calibrated. */
    enum class CalibrationType(val type: String) {
        NONE("")
    }

    enum class Feature(val feature: String) {
        DEVICE("device"),
        CALIBRATION("calibration")
    }

    enum class DownloadAssetType {
        DEVICE, CALIBRATION
    }

    enum class Resolution(val resolution: String) {
        MDPI("mdpi"),
        HDPI("hdpi"),
        XHDPI("xhdpi"),
        XXHDPI("xxhdpi")
    }
}

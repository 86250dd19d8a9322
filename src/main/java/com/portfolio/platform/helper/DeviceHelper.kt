package com.portfolio.platform.helper

import android.os.Build
import com.evlaria.frameworks.buttonservice.model.EvlariaDeviceProfile
import com.evlaria.frameworks.buttonservice.utils.FossilDeviceSerialPatternUtil
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.R
import com.portfolio.platform.data.model.SKUModel
import com.portfolio.platform.data.source.DeviceRepository
import com.solrerio.SharedPreferencesManager
import kotlin.math.pow

/**
 * What the app knows of a watch from its serial number: its family (Diana or one of the hybrids),
 * its SKU among those the server supports, the pictures that show it, and what the device service
 * says of it.
 */
class DeviceHelper private constructor() {

    enum class ImageStyle {
        SMALL, NORMAL, LARGE, WATCH_COMPLETED, HYBRID_WATCH_HOUR, HYBRID_WATCH_MINUTE, HYBRID_WATCH_SUBEYE,
        DIANA_WATCH_HOUR, DIANA_WATCH_MINUTE
    }

    /** The SKUs the server supports, as the device repository last stored them. */
    @Volatile
    var supportedSkus: List<SKUModel> = emptyList()

    /** Where [refreshSupportedDevices] reads the stored SKUs from; the device repository sets it. */
    var skuSource: (() -> List<SKUModel>)? = null

    // Set by the app component (inject(DeviceHelper)).
    var mSharedPreferencesManager: SharedPreferencesManager? = null
    var mDeviceRepository: DeviceRepository? = null

    fun refreshSupportedDevices() {
        val source = skuSource ?: mDeviceRepository?.let { repository -> { repository.getSupportedSku() } }
        source?.let { supportedSkus = it() }
    }

    fun isSupportedSerial(serial: String?, skuModels: List<SKUModel>): Boolean =
        !serial.isNullOrEmpty() && skuModels.any { serial.startsWith(it.serialNumberPrefix, true) }

    fun isDeviceConnected(serial: String): Boolean =
        PortfolioApp.getInstance().getDeviceConnectionState(serial) == STATE_CONNECTED

    /** What the device service learned of the watch when it last talked to it. */
    fun getDeviceProfile(serial: String): EvlariaDeviceProfile? =
        try {
            PortfolioApp.getButtonConnectivity()?.getDeviceProfile(serial)
        } catch (e: Exception) {
            null
        }

    fun getEvlariaDeviceProfile(serial: String): EvlariaDeviceProfile? = getDeviceProfile(serial)

    fun getPlaceholderImage(serial: String, style: ImageStyle): Int = getDefaultImage(serial, style)

    companion object {
        private const val SERIAL_PREFIX_LENGTH = 6
        // android.bluetooth.BluetoothProfile.STATE_CONNECTED, as the service reports the GATT state.
        private const val STATE_CONNECTED = 2

        private val INSTANCE: DeviceHelper by lazy { DeviceHelper() }

        // Callers use both forms, DeviceHelper.instance and DeviceHelper.getInstance().
        @get:JvmName("instanceOfHelper")
        val instance: DeviceHelper
            get() = INSTANCE

        @JvmStatic
        fun getInstance(): DeviceHelper = INSTANCE

        /** The leading characters of a serial number that name its model (the SKU table's key). */
        @JvmStatic
        fun getSerialPrefix(serial: String?): String = serial.orEmpty().take(SERIAL_PREFIX_LENGTH)

        @JvmStatic
        fun getDeviceIdPrefix(serial: String): String = getSerialPrefix(serial)

        @JvmStatic
        fun getDeviceNamePrefix(serial: String): String = getSerialPrefix(serial)

        @JvmStatic
        fun getPrefixDeviceName(serial: String?): String = getSerialPrefix(serial)

        @JvmStatic
        fun getDeviceType(serial: String): String = getSerialPrefix(serial)

        /** The family of the watch (DIANA, SAM, SAM_SLIM, SAM_MINI), or "" when it is unknown. */
        @JvmStatic
        fun getDeviceModel(serial: String?): String = FossilDeviceSerialPatternUtil.getDeviceBySerial(serial).takeIf { it != FossilDeviceSerialPatternUtil.DEVICE.UNKNOWN }?.name ?: ""

        @JvmStatic
        fun isDianaDevice(serial: String?): Boolean = FossilDeviceSerialPatternUtil.isDianaDevice(serial)

        @JvmStatic
        fun isDeviceTypeFound(serial: String?): Boolean = FossilDeviceSerialPatternUtil.getDeviceBySerial(serial) != FossilDeviceSerialPatternUtil.DEVICE.UNKNOWN

        /** A watch of a family the app and its device service can talk to. */
        @JvmStatic
        fun isEvlariaDevice(serial: String?): Boolean = isDeviceTypeFound(serial)

        @JvmStatic
        fun isSupportedDevice(serial: String?): Boolean = !serial.isNullOrEmpty() && isDeviceTypeFound(serial)

        @JvmStatic
        fun isSupportedSerial(serial: String?): Boolean {
            val skus = instance.supportedSkus
            return if (skus.isEmpty()) isSupportedDevice(serial) else instance.isSupportedSerial(serial, skus)
        }

        /** The SKUs of all supported watches. */
        @JvmStatic
        fun getSupportedSku(): List<String> = instance.supportedSkus.mapNotNull { it.sku }.distinct()

        /** The SKUs whose serial prefix starts [serial]. */
        @JvmStatic
        fun getSkuWithDeviceSerialPrefix(serial: String?): List<String> =
            instance.supportedSkus.filter { !serial.isNullOrEmpty() && serial.startsWith(it.serialNumberPrefix, true) }
                .mapNotNull { it.sku }

        /** Hybrid watches measure no heart rate, so their sleep chart shows none. */
        @JvmStatic
        fun isNeedToHideSleepChartHRBySerial(serial: String): Boolean = !isDianaDevice(serial)

        /** The phone lets apps answer and end calls from Android 9 on. */
        @JvmStatic
        fun isCallActionSupported(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P

        @JvmStatic
        fun isPhoneCallControlEnabled(): Boolean = isCallActionSupported()

        /** Only Diana watches can answer and end calls. */
        @JvmStatic
        fun isPhoneCallControlSupported(serial: String?): Boolean = isDianaDevice(serial)

        /** Distance to a watch from its signal strength, with the usual path loss model (-59 dBm at 1 m). */
        @JvmStatic
        fun getDistanceInFeet(rssi: Int): Double = 10.0.pow((-59 - rssi) / 20.0) * 3.28084

        /** The picture shown for a watch until its own is downloaded. */
        @JvmStatic
        fun getDefaultImage(serial: String?, style: ImageStyle): Int = R.drawable.diana_blank_wf

        @JvmStatic
        fun getDeviceResource(serial: String?, style: ImageStyle): Int = getDefaultImage(serial, style)

        @JvmStatic
        fun getImageUrl(serial: String?, style: ImageStyle): Int = getDefaultImage(serial, style)

        @JvmStatic
        fun getBatteryIconResId(batteryLevel: Int): Int = when {
            batteryLevel <= 10 -> R.drawable.ic_battery_empty
            batteryLevel <= 30 -> R.drawable.ic_battery_low
            batteryLevel <= 70 -> R.drawable.ic_battery_middle
            else -> R.drawable.ic_battery_full
        }
    }
}

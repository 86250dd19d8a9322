/*
 * Wraps one SDK Device, identified by serial and MAC address, so that a session can drive it. Each
 * operation looks up an optional feature component on deviceObj, starts the SDK call, and routes
 * its success and error handlers to an ISessionSdkCallback and to local and remote logs. deviceObj
 * must be assigned first; each method returning an Observable or ProgressTask throws
 * NullPointerException without it and returns null when the device lacks the feature. Two values
 * are cached across calls: the configuration map read by getDeviceConfig, which feeds the battery,
 * vibration and heart-rate getters, and the secret key last set, read or exchanged. Scanning goes
 * through a ScanService whose found devices reach the callback with adjusted RSSI values.
 */
package com.evlaria.frameworks.buttonservice.communite.ble.sessionabs

import android.bluetooth.BluetoothProfile
import android.content.Context
import android.text.TextUtils
import com.solrerio.AuthorizationFeature
import com.solrerio.CleanUpFeature
import com.solrerio.MicroAppFeature
import com.solrerio.DisconnectFeature
import com.solrerio.MaintainConnectionFeature
import com.solrerio.SecretKeyExchangeFeature
import com.solrerio.DeviceInformationFeature
import com.solrerio.ConfigurationReadFeature
import com.solrerio.SecretKeyFeature
import com.solrerio.WorkoutSessionFeature
import com.solrerio.AnimationFeature
import com.solrerio.HandMovingFeature
import com.solrerio.MusicControlFeature
import com.solrerio.OtaFeature
import com.solrerio.Observable
import com.solrerio.ProgressTask
import com.solrerio.RssiFeature
import com.solrerio.HandReleaseFeature
import com.solrerio.PairingFeature
import com.solrerio.HandRequestFeature
import com.solrerio.AppNotificationFeature
import com.solrerio.CustomCommandFeature
import com.solrerio.DeviceDataFeature
import com.solrerio.TrackInfoFeature
import com.solrerio.AlarmFeature
import com.solrerio.CalibrationPositionFeature
import com.solrerio.ConfigurationFeature
import com.solrerio.FrontLightFeature
import com.solrerio.LocalizationFeature
import com.solrerio.NotificationFilterFeature
import com.solrerio.PresetFeature
import com.solrerio.WatchParameterFeature
import com.solrerio.AuthenticationFeature
import com.solrerio.WorkoutSessionStopFeature
import com.solrerio.SyncFeature
import com.solrerio.SecretKeyVerificationFeature
import com.solrerio.blesdk.adapter.ScanError
import com.solrerio.blesdk.device.Device
import com.solrerio.blesdk.device.DeviceInformation
import com.solrerio.blesdk.device.data.Version
import com.solrerio.blesdk.device.data.calibration.HandId
import com.solrerio.blesdk.device.data.calibration.HandMovingConfig
import com.solrerio.blesdk.device.data.calibration.HandMovingDirection
import com.solrerio.blesdk.device.data.calibration.HandMovingSpeed
import com.solrerio.blesdk.device.data.calibration.HandMovingType
import com.solrerio.blesdk.device.data.config.BatteryConfig
import com.solrerio.blesdk.device.data.config.BiometricProfile
import com.solrerio.blesdk.device.data.config.DeviceConfigItem
import com.solrerio.blesdk.device.data.config.DeviceConfigKey
import com.solrerio.blesdk.device.data.config.HeartRateModeConfig
import com.solrerio.blesdk.device.data.config.VibeStrengthConfig
import com.solrerio.blesdk.device.data.enumerate.Channel
import com.solrerio.blesdk.device.data.music.MusicEvent
import com.solrerio.blesdk.device.data.music.TrackInfo
import com.solrerio.blesdk.device.data.notification.NotificationFilter
import com.solrerio.blesdk.device.data.workoutsession.WorkoutSession
import com.solrerio.blesdk.error.Error
import com.solrerio.blesdk.model.devicedata.DeviceData
import com.solrerio.blesdk.model.microapp.MicroAppMapping
import com.solrerio.fitness.FitnessData
import com.google.gson.Gson
import com.evlaria.frameworks.buttonservice.ble.ScanService
import com.evlaria.frameworks.buttonservice.communite.ble.BleAdapter
import com.evlaria.frameworks.buttonservice.enums.HeartRateMode
import com.evlaria.frameworks.buttonservice.extensions.toSDKV2Setting
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.evlaria.frameworks.buttonservice.log.MFLogManager
import com.evlaria.frameworks.buttonservice.model.LocalizationData
import com.evlaria.frameworks.buttonservice.model.alarm.AlarmSetting
import com.evlaria.frameworks.buttonservice.model.background.BackgroundConfig
import com.evlaria.frameworks.buttonservice.model.calibration.DianaCalibrationObj
import com.evlaria.frameworks.buttonservice.model.calibration.HandCalibrationObj
import com.evlaria.frameworks.buttonservice.model.complicationapp.mapping.ComplicationAppMappingSettings
import com.evlaria.frameworks.buttonservice.model.customrequest.CustomRequest
import com.evlaria.frameworks.buttonservice.model.notification.AppNotificationFilter
import com.evlaria.frameworks.buttonservice.model.notification.NotificationBaseObj
import com.evlaria.frameworks.buttonservice.model.vibration.VibrationStrengthObj
import com.evlaria.frameworks.buttonservice.model.watchapp.mapping.WatchAppMappingSettings
import com.evlaria.frameworks.buttonservice.model.watchparams.WatchParamsFileMapping
import com.evlaria.frameworks.buttonservice.utils.ConversionUtils
import java.io.File

/**
 * Adapter for a single watch. serial and macAddress go to BleAdapter, and macAddress may later be
 * replaced by the address the SDK device reports. One instance holds one deviceObj at a time,
 * along with the scan service, cached configuration and secret key tied to it.
 */
class BleAdapterImpl(
    context: Context,
    serial: String,
    macAddress: String
) : BleAdapter(context, serial, macAddress) {
    companion object {
        /**
         * Log tag for the local debug and error lines; it also appears in the getGattState error
         * text.
         */
        val TAG: String = BleAdapterImpl::class.java.simpleName
    }

    /**
     * The SDK device that every feature call goes through; null until a device is assigned.
     * Assigning a non-null device syncs macAddress and attaches any listener registered earlier.
     * Assigning null only clears the field and removes nothing from the previous device.
     */
    var deviceObj: Device? = null
        set(value) {
            field = value
            value?.let {
                // Only a non-empty reported address replaces macAddress. TextUtils.isEmpty treats
                // both null and "" as empty, so in either case the constructor value is kept.
                if (!TextUtils.isEmpty(it.deviceInformation.macAddress)) {
                    macAddress = it.deviceInformation.macAddress
                }
                // Covers the case where registerBluetoothStateCallback ran before any device
                // existed: the stored listener is added to each newly assigned non-null device.
                mDeviceStateListener?.let { listener -> it.addListener(listener) }
            }
        }

    /**
     * Secret key as last written by setSecretKey, read by getSecretKeyThroughSDK, or sent by a
     * successful exchangeSecretKey. getTSecretKey exposes it to BleAdapter callers, and it stays
     * null until one of those paths runs.
     */
    private var tSecretKey: ByteArray? = null
    override fun getTSecretKey() = tSecretKey

    /**
     * Listener kept so it can be attached to devices assigned after registration; only
     * registerBluetoothStateCallback sets it.
     */
    private var mDeviceStateListener: Device.DeviceListener? = null
    /**
     * Configuration map from the last successful getDeviceConfig, null until then. setDeviceConfig
     * does not refresh it, so the battery, vibration and heart-rate getters return values as they
     * were last read from the watch.
     */
    private var mDeviceConfiguration: HashMap<DeviceConfigKey, DeviceConfigItem>? = null
    /**
     * Created lazily by buildDeviceBySerial or replaced on each startScanning; stopScanning calls
     * stopScan on whichever instance is current.
     */
    private var scanService: ScanService? = null
    /**
     * True between startScanning and stopScanning; it only decides whether stopScanning writes its
     * log line.
     */
    private var isScanning = false

    /**
     * Always 0 in this adapter; no HID state is read from the device.
     */
    override fun getHidState(): Int = 0
    /**
     * Firmware version from the SDK device information, or an empty string when there is no device
     * or no version.
     */
    override fun getFirmwareVersion(): String {
            deviceObj?.deviceInformation?.let {
                it.firmwareVersion?.let {
                    return it
                }
            }
            return ""
        }
    /**
     * Model number through the same null chain; an empty string when any link is missing.
     */
    override fun getDeviceModel(): String {
            deviceObj?.let {
                it.deviceInformation?.let {
                    it.modelNumber?.let {
                        return it
                    }
                }
            }
            return ""
        }
    /**
     * Battery percentage from the cached configuration, or -1 when getDeviceConfig has not yet
     * succeeded or the map has no BATTERY entry. A stored percentage of 87 comes back as the Int
     * 87.
     */
    override fun getBatteryLevel(): Int {
            mDeviceConfiguration?.let {
                if (it.containsKey(DeviceConfigKey.BATTERY)) {
                    // The cast assumes the SDK stores a BatteryConfig under the BATTERY key; any
                    // other type there would throw ClassCastException.
                    val batteryConfiguration = it[DeviceConfigKey.BATTERY] as BatteryConfig
                    return batteryConfiguration.percentage.toInt()
                }
            }
            return -1
        }
    /**
     * Major part of the watch-parameter version the device supports; 0 when the device, its
     * information, its version set or the supported version is missing.
     */
    override fun getSupportedWatchParamMajor(): Byte {
            deviceObj?.let {
                it.deviceInformation?.let {
                    it.watchParameterVersions?.let {
                        it.supportedVersion?.let {
                            return it.major
                        }
                    }
                }
            }
            return 0.toByte()
        }

    /**
     * Minor counterpart of getSupportedWatchParamMajor, with the same 0 fallback.
     */
    override fun getSupportedWatchParamMinor(): Byte {
            deviceObj?.let {
                it.deviceInformation?.let {
                    it.watchParameterVersions?.let {
                        it.supportedVersion?.let {
                            return it.minor
                        }
                    }
                }
            }
            return 0.toByte()
        }

    /**
     * Supported watch-parameter version in the SDK's short text form; "0.0" when any link in the
     * chain is null, including the text itself.
     */
    override fun getSupportedWatchParamVersion(): String {
            deviceObj?.let {
                it.deviceInformation?.let {
                    it.watchParameterVersions?.let {
                        it.supportedVersion?.let {
                            it.shortDescription?.let {
                                return it
                            }
                        }
                    }
                }
            }
            return "0.0"
        }

    /**
     * Same as getSupportedWatchParamVersion but for the version currently on the watch, also
     * falling back to "0.0".
     */
    override fun getCurrentWatchParamVersion(): String {
            deviceObj?.let {
                it.deviceInformation?.let {
                    it.watchParameterVersions?.let {
                        it.currentVersion?.let {
                            it.shortDescription?.let {
                                return it
                            }
                        }
                    }
                }
            }
            return "0.0"
        }
    /**
     * Vibration strength from the cached configuration, converted to the app's
     * VibrationStrengthObj. Both fallbacks (no map, or a map without VIBE_STRENGTH) yield MEDIUM
     * and pass the extra true argument, which the stored-value path does not pass. Every path
     * writes an error-level local log line, the success path included.
     */
    override fun getVibrationStrength(): VibrationStrengthObj {
            mDeviceConfiguration?.let {
                var vibrationStrengthObject: VibrationStrengthObj? = null
                if (it.containsKey(DeviceConfigKey.VIBE_STRENGTH)) {
                    val vibeStrengthConfig = it[DeviceConfigKey.VIBE_STRENGTH] as VibeStrengthConfig
                    val vibeStrengthLevel = vibeStrengthConfig.vibeStrengthLevel
                    FLogger.getLocal().e(TAG, "Device config not null, vibeStrengthConfig not null, return vibrationStrength: value = ${vibeStrengthLevel}")
                    vibrationStrengthObject = VibrationStrengthObj.consumeSDKVibrationStrengthLevel(vibeStrengthLevel)
                } else {
                    FLogger.getLocal().e(TAG, "Device config not null but vibeStrengthConfig is null, vibrationStrength return default value MEDIUM")
                    vibrationStrengthObject = VibrationStrengthObj.consumeSDKVibrationStrengthLevel(VibeStrengthConfig.VibeStrengthLevel.MEDIUM, true)
                }
                // The conversion result is handled as nullable here; a null result falls out of
                // the block to the MEDIUM default at the end.
                vibrationStrengthObject?.let {
                    return it
                }
            }
            FLogger.getLocal().e(TAG, "Device config null, vibrationStrength return default value MEDIUM")
            return VibrationStrengthObj.consumeSDKVibrationStrengthLevel(VibeStrengthConfig.VibeStrengthLevel.MEDIUM, true)
        }
    /**
     * Heart-rate mode from the cached configuration, mapped through HeartRateMode.consume. Returns
     * NONE when no configuration has been read or the map lacks HEART_RATE_MODE.
     */
    override fun getHeartRateMode(): HeartRateMode {
            var heartRateModeResult: HeartRateMode? = null
            mDeviceConfiguration?.let {
                if (it.containsKey(DeviceConfigKey.HEART_RATE_MODE)) {
                    val heartRateModeConfig = it[DeviceConfigKey.HEART_RATE_MODE] as HeartRateModeConfig
                    val mode = heartRateModeConfig.heartRateMode
                    heartRateModeResult = HeartRateMode.consume(mode)
                } else {
                    heartRateModeResult = HeartRateMode.NONE
                }
                heartRateModeResult?.let {
                    return it
                }
            }
            return HeartRateMode.NONE
        }
    /**
     * Micro-app major version as a Short; 255 when there is no device, no device information or no
     * micro-app version.
     */
    override fun getMicroAppMajorVersion(): Short {
            deviceObj?.let {
                val deviceInformation = it.deviceInformation
                if (deviceInformation != null) {
                    deviceInformation.microAppVersion?.let {
                        return it.major.toShort()
                    }
                }
            }
            return 255.toShort()
        }

    /**
     * Minor counterpart of getMicroAppMajorVersion, with the same 255 fallback.
     */
    override fun getMicroAppMinorVersion(): Short {
            deviceObj?.let {
                val deviceInformation = it.deviceInformation
                if (deviceInformation != null) {
                    deviceInformation.microAppVersion?.let {
                        return it.minor.toShort()
                    }
                }
            }
            return 255.toShort()
        }
    /**
     * Locale string from the device information, or an empty string when any link is null.
     */
    override fun getLocale(): String {
            deviceObj?.let {
                it.deviceInformation?.let {
                    it.localeString?.let {
                        return it
                    }
                }
            }
            return ""
        }
    /**
     * Copies deviceObj to a local so the null checks and the read use the same device. The result
     * is the toString of the current locale Version. When any link is null, localeVersion stays
     * null, and Kotlin's toString on a null reference gives the text "null", not an empty string.
     */
    override fun getLocaleVersion(): String {
            var localeVersion: Version? = null
            val deviceObj = this.deviceObj
            val deviceInfo = deviceObj?.deviceInformation
            val localeVersions = deviceInfo?.localeVersions
            if (deviceObj != null && deviceInfo != null && localeVersions != null) {
                localeVersion = localeVersions.currentVersion
            }
            return localeVersion.toString()
        }

    /**
     * Builds an SDK Device for the given serial and address through ScanService. The service is
     * created with no callback only if none exists, so timeOut applies only at that creation; an
     * instance left by startScanning is reused with its own timeout. The returned device is not
     * stored here, so the caller has to assign it, for example with setDevice.
     */
    fun buildDeviceBySerial(serial: String, macAddress: String, timeOut: Long): Device? {
        if (scanService == null) scanService = ScanService(context, null, timeOut)
        scanService?.let {
            return it.buildDeviceBySerial(serial, macAddress)
        }
        // Reached only if scanService were still null after the line above, which assigns it
        // whenever it is null.
        throw NullPointerException()
    }

    /**
     * Assigns through the deviceObj setter, so the MAC sync and listener attachment run; the
     * result is always true.
     */
    fun setDevice(deviceObj: Device): Boolean {
        this.deviceObj = deviceObj
        return true
    }

    /**
     * Starts a fresh scan. A new ScanService, wired to callback through BleScanServiceCallback,
     * replaces any earlier instance; this method does not stop the earlier one.
     * setActiveDeviceLog(serial) is called on the new service before the scan starts.
     */
    fun startScanning(logSession: FLogger.Session, timeout: Long, callback: ISessionSdkCallback) {
        log(logSession, "Start scanning...")
        isScanning = true
        scanService = ScanService(context, BleScanServiceCallback(callback), timeout)
        scanService?.apply {
            setActiveDeviceLog(serial)
            // Inside apply, this refers to the ScanService. The adapter's field is read again
            // through this@BleAdapterImpl, and it holds the same instance assigned just above.
            this@BleAdapterImpl.scanService?.startScanWithAutoStopTimer() ?: throw NullPointerException()
        } ?: throw NullPointerException()
    }

    /**
     * Calls stopScan on the current service, whether or not startScanning ran. It logs only when
     * isScanning was set, and clears isScanning in every case.
     */
    fun stopScanning(logSession: FLogger.Session) {
        scanService?.stopScan()
        if (isScanning) {
            log(logSession, "Stop scanning for $serial")
        }
        isScanning = false
    }

    /**
     * Asks the device to clear its cache. With no device, only a log line is written and no
     * exception is thrown, unlike the Observable-returning feature calls.
     */
    fun clearCache(logSession: FLogger.Session) {
        FLogger.getLocal().d(TAG, "Clear cache, serial=$serial")
        deviceObj?.clearCache() ?: log(logSession, "clearCache() failed, deviceObj is null.")
    }

    /**
     * Disconnects through DisconnectFeature. Without a device, the failure is recorded through
     * logAppError with step DISCONNECT and AppError UNKNOWN. Without the feature, only a plain log
     * line is written.
     */
    override fun closeConnection(logSession: FLogger.Session, shouldClearBond: Boolean) {
        FLogger.getLocal().d(TAG, "Close Connection, serial=$serial")
        deviceObj?.let {
            val disconnectingFeature = it.getComponent(DisconnectFeature::class.java)
            if (disconnectingFeature != null) {
                disconnectingFeature.disconnect()
                log(logSession, "Close Connection, serial=$serial, OK")
            } else {
                log(logSession, "Device[$serial] does not support DisconnectingFeature")
            }
        } ?: logAppError(logSession, "closeConnection failed. DeviceObject is null. Connect has not been established.", ErrorCodeBuilder.Step.DISCONNECT, ErrorCodeBuilder.AppError.UNKNOWN)
    }

    /**
     * Runs the SDK authentication with the phone's random bytes and returns the Observable. On
     * success, the bytes the device returns go to onAuthenticateDeviceSuccess. On failure,
     * logSdkError records step START_AUTHEN, and then onAuthenticateDeviceFail receives the SDK
     * error code.
     */
    fun startAuthenticate(logSession: FLogger.Session, phoneRandomNumber: ByteArray, callback: ISessionSdkCallback): Observable<ByteArray>? {
        FLogger.getLocal().d(TAG, "Start Authenticate phoneRandomNumber ${ConversionUtils.byteArrayToString(phoneRandomNumber)}")
        // The remote log line carries no bytes; the random number appears only in the local log
        // above.
        FLogger.getRemote().i(FLogger.Component.BLE, logSession, serial, "BleAdapter", "Start Authenticate phoneRandomNumber")
        deviceObj?.let {
            val feature = it.getComponent(AuthenticationFeature::class.java)
            if (feature != null) {
                return feature.startAuthentication(phoneRandomNumber)
                    .onSuccess {
                        log(logSession, "Authenticate Success ${ConversionUtils.byteArrayToString(it)}")
                        callback.onAuthenticateDeviceSuccess(it)
                    }
                    .onError {
                        logSdkError(logSession, "Authenticate", ErrorCodeBuilder.Step.START_AUTHEN, it)
                        callback.onAuthenticateDeviceFail(it.errorCode)
                    }
            } else {
                log(logSession, "Device[$serial] does not support StartingAuthenticateFeature")
                return null
            }
        } ?: throw NullPointerException()
    }

    /**
     * Sends secretKey to the device for checking. onVerifySecretKeySuccess receives the Boolean
     * the SDK emits, so a success callback can still carry false. The ?.let returns the chained
     * Observable; the log and null return below run when the feature is missing or the chain
     * yields null.
     */
    fun verifySecretKey(logSession: FLogger.Session, secretKey: ByteArray, callback: ISessionSdkCallback): Observable<Boolean>? {
        log(logSession, "Verify Secret Key")
        deviceObj?.let {
            val feature = it.getComponent(SecretKeyVerificationFeature::class.java)
            if (feature != null) {
                feature.verifySecretKey(secretKey)
                    .onSuccess {
                        log(logSession, "Verify Secret Key Success")
                        callback.onVerifySecretKeySuccess(it)
                    }
                    .onError {
                        logSdkError(logSession, "Verify Secret Key", ErrorCodeBuilder.Step.VERIFY_SECRET_KEY, it)
                        callback.onVerifySecretKeyFail(it.errorCode)
                    }
                    ?.let { return it }
            }
            log(logSession, "Device[$serial] does not support VerifyingSecretKeyFeature")
            return null
        } ?: throw NullPointerException()
    }

    /**
     * Reads the key from SecretKeyFeature synchronously and caches it in tSecretKey before
     * returning it. Without the feature, tSecretKey keeps its previous value and null is returned.
     */
    fun getSecretKeyThroughSDK(logSession: FLogger.Session): ByteArray? {
        log(logSession, "Get Secret Key Through SDK")
        deviceObj?.let {
            val feature = it.getComponent(SecretKeyFeature::class.java)
            if (feature != null) {
                tSecretKey = feature.getSecretKey()
                log(logSession, "Secret key from SDK $tSecretKey")
                return tSecretKey
            } else {
                log(logSession, "Device[$serial] does not support GettingSecretKeyFeature")
                return null
            }
        } ?: throw NullPointerException()
    }

    /**
     * Writes the key through SecretKeyFeature and caches it in tSecretKey only after that call
     * returns, so a throwing call leaves the cache unchanged. Unlike the Observable-returning
     * methods, a null deviceObj here produces only a local error log.
     */
    fun setSecretKey(logSession: FLogger.Session, secretKey: ByteArray) {
        log(logSession, "Set Secret Key")
        val deviceObject = deviceObj
        if (deviceObject != null) {
            val settingSecretKeyFeature = deviceObject.getComponent(SecretKeyFeature::class.java)
            if (settingSecretKeyFeature != null) {
                settingSecretKeyFeature.setSecretKey(secretKey)
                tSecretKey = secretKey
            } else {
                log(logSession, "Device[$serial] does not support GettingSecretKeyFeature")
            }
        } else {
            FLogger.getLocal().e(TAG, "Set Secret Key. FAILED: deviceObject is NULL")
        }
    }

    /**
     * Fetches device information and passes it to onFetchDeviceInfoSuccess. The adapter keeps no
     * copy; getters such as getFirmwareVersion read deviceObj.deviceInformation from the SDK
     * device itself.
     */
    fun fetchDeviceInfo(logSession: FLogger.Session, callback: ISessionSdkCallback): Observable<DeviceInformation>? {
        log(logSession, "Fetch Device Information")
        deviceObj?.let {
            val feature = it.getComponent(DeviceInformationFeature::class.java)
            if (feature != null) {
                return feature.fetchDeviceInformation()
                    .onSuccess {
                        log(logSession, "Fetch Device Information Success")
                        // A new Gson instance serializes the whole DeviceInformation into the
                        // local debug log on each success.
                        FLogger.getLocal().d(TAG, ".fetchDeviceInfo(), data=${Gson().toJson(it)}")
                        callback.onFetchDeviceInfoSuccess(it)
                    }
                    .onError {
                        logSdkError(logSession, "Fetch Device Information", ErrorCodeBuilder.Step.FETCH_DEVICE_INFORMATION, it)
                        callback.onFetchDeviceInfoFailed(it.errorCode)
                    }
            } else {
                log(logSession, "Device[$serial] does not support FetchingDeviceInformationFeature")
                return null
            }
        } ?: throw NullPointerException()
    }

    /**
     * Reads the full configuration map. On success it stores the map in mDeviceConfiguration
     * before notifying the callback, so a callback that calls getBatteryLevel already sees the new
     * values.
     */
    fun getDeviceConfig(logSession: FLogger.Session, callback: ISessionSdkCallback): Observable<HashMap<DeviceConfigKey, DeviceConfigItem>>? {
        log(logSession, "Get Device Configuration")
        deviceObj?.let {
            val feature = it.getComponent(ConfigurationReadFeature::class.java)
            if (feature != null) {
                return feature.getConfigurations()
                    .onSuccess {
                        log(logSession, "Get Device Configuration Success")
                        mDeviceConfiguration = it
                        callback.onGetDeviceConfigSuccess(it)
                    }
                    .onError {
                        logSdkError(logSession, "Get Device Configuration", ErrorCodeBuilder.Step.GET_CONFIG, it)
                        callback.onGetDeviceConfigFailed(it.errorCode)
                    }
            } else {
                log(logSession, "Device[$serial] does not support GettingConfigurationsFeature")
                return null
            }
        } ?: throw NullPointerException()
    }

    /**
     * Writes the given configuration items. Gson serializes them into the log line before the
     * device is checked. The emitted array of keys is not passed on, since
     * onSetDeviceConfigSuccess takes no arguments, and mDeviceConfiguration is left as it was.
     */
    fun setDeviceConfig(logSession: FLogger.Session, deviceConfigItems: Array<DeviceConfigItem>, callback: ISessionSdkCallback): Observable<Array<DeviceConfigKey>>? {
        log(logSession, "Set Device Config: ${Gson().toJson(deviceConfigItems)}")
        deviceObj?.let {
            val feature = it.getComponent(ConfigurationFeature::class.java)
            if (feature != null) {
                return feature.setConfigurations(deviceConfigItems)
                    .onSuccess {
                        log(logSession, "Set Device Config Success")
                        callback.onSetDeviceConfigSuccess()
                    }
                    .onError {
                        logSdkError(logSession, "Set Device Config", ErrorCodeBuilder.Step.SET_CONFIG, it)
                        callback.onSetDeviceConfigFailed(it.errorCode)
                    }
            } else {
                log(logSession, "Device[$serial] does not support SettingConfigurationsFeature")
                return null
            }
        } ?: throw NullPointerException()
    }

    /**
     * Turns the front light on or off through FrontLightFeature; the callback reports success or
     * the SDK error code.
     */
    fun setFrontLightEnable(logSession: FLogger.Session, isFrontLightEnable: Boolean, callback: ISessionSdkCallback): Observable<Unit>? {
        log(logSession, "Set Front Light Enable: $isFrontLightEnable")
        deviceObj?.let {
            val feature = it.getComponent(FrontLightFeature::class.java)
            if (feature != null) {
                return feature.setFrontLight(isFrontLightEnable)
                    .onSuccess {
                        log(logSession, "Set Front Light Enable Success")
                        callback.onSetFrontLightSuccess()
                    }
                    .onError {
                        logSdkError(logSession, "Set Front Light Enable", ErrorCodeBuilder.Step.SET_FRONT_LIGHT_ENABLE, it)
                        callback.onSetFrontLightFailed(it.errorCode)
                    }
            } else {
                log(logSession, "Device[$serial] does not support SettingFrontLightFeature")
                return null
            }
        } ?: throw NullPointerException()
    }

    /**
     * Sends data through SecretKeyExchangeFeature. On success, the data that was sent, not the
     * bytes the device returns, becomes tSecretKey, while the returned bytes go to
     * onExchangeSecretKeySuccess. A failed exchange leaves tSecretKey unchanged.
     */
    fun exchangeSecretKey(logSession: FLogger.Session, data: ByteArray, callback: ISessionSdkCallback): Observable<ByteArray>? {
        log(logSession, "Exchange Secret Key")
        deviceObj?.let {
            val feature = it.getComponent(SecretKeyExchangeFeature::class.java)
            if (feature != null) {
                feature.exchangeSecretKey(data)
                    .onSuccess {
                        log(logSession, "Exchange Secret Key Success")
                        tSecretKey = data
                        callback.onExchangeSecretKeySuccess(it)
                    }
                    .onError {
                        logSdkError(logSession, "Exchange Secret Key", ErrorCodeBuilder.Step.EXCHANGE_SECRET_KEY, it)
                        callback.onExchangeSecretKeyFail(it.errorCode)
                    }
                    ?.let { return it }
            }
            log(logSession, "Device[$serial] does not support ExchangingSecretKeyFeature")
            return null
        } ?: throw NullPointerException()
    }

    /**
     * Streams a firmware image through OtaFeature and returns the ProgressTask. Every progress
     * change reaches the callback, while the check below thins out the log lines.
     */
    fun doOTA(logSession: FLogger.Session, firmwareData: ByteArray, callback: ISessionSdkCallback): ProgressTask<String>? {
        log(logSession, "Do OTA")
        deviceObj?.let {
            val feature = it.getComponent(OtaFeature::class.java)
            if (feature != null) {
                return feature.ota(firmwareData)
                    .onProgressChange {
                        // Progress is scaled by 100 and truncated to an Int. For example, 0.305
                        // and 0.308 both give 30 and both are logged, 0.355 gives 35 and is not
                        // logged, and 0.93 gives 93 and is logged.
                        val progress = it.toFloat()
                        val detect = (progress * 100).toInt()
                        // Only log every 10 percent and the last steps
                        if (detect % 10 == 0 || detect > 90) {
                            log(logSession, "Do OTA: percentage->$progress")
                        }
                        // The callback gets the raw float progress, not the scaled detect value.
                        callback.onDataTransferProgressChange(progress)
                    }
                    .onSuccess {
                        log(logSession, "Do OTA Success $it")
                        callback.onDataTransferCompleted()
                    }
                    .onError {
                        logSdkError(logSession, "Do OTA", ErrorCodeBuilder.Step.OTA, it)
                        callback.onDataTransferFailed(it.errorCode)
                    }
            } else {
                log(logSession, "Device[$serial] does not support OTAFeature")
                return null
            }
        } ?: throw NullPointerException()
    }

    /**
     * Returns the Boolean from enableMaintainingConnection directly. No callback is involved, and
     * null means the feature is missing.
     */
    fun enableMaintainConnection(logSession: FLogger.Session): Boolean? {
        log(logSession, "Enable Maintain Connection")
        deviceObj?.let {
            val feature = it.getComponent(MaintainConnectionFeature::class.java)
            if (feature != null) {
                return feature.enableMaintainingConnection()
            } else {
                log(logSession, "Device[$serial] does not support EnablingMaintainConnectionFeature")
                return null
            }
        } ?: throw NullPointerException()
    }

    /**
     * Converts the mapping list to an array for the SDK; an empty list is passed on as an empty
     * array with no check here.
     */
    fun configureMicroApp(logSession: FLogger.Session, mappings: List<MicroAppMapping>, callback: ISessionSdkCallback): ProgressTask<Unit>? {
        log(logSession, "Configure MicroApp, mapping=$mappings")
        deviceObj?.let {
            val feature = it.getComponent(MicroAppFeature::class.java)
            if (feature != null) {
                return feature.configureMicroApp(mappings.toTypedArray())
                    .onSuccess {
                        log(logSession, "Configure MicroApp Success")
                        callback.onConfigureMicroAppSuccess()
                    }
                    .onError {
                        logSdkError(logSession, "Configure MicroApp Failed", ErrorCodeBuilder.Step.SET_MICRO_APP, it)
                        callback.onConfigureMicroAppFail(it.errorCode)
                    }
            } else {
                log(logSession, "Device[$serial] does not support ConfiguringMicroAppFeature")
                return null
            }
        } ?: throw NullPointerException()
    }

    /**
     * Two-stage authorize flow: passes timeoutDuration to the SDK's confirmAuthorization, and its
     * success starts requestPairing. Only the pairing step reports onAuthorizeDeviceSuccess, while
     * a failure in either stage reports onAuthorizeDeviceFailed.
     */
    fun confirmAuthorization(logSession: FLogger.Session, timeoutDuration: Long, callback: ISessionSdkCallback): Observable<Unit>? {
        log(logSession, "confirmAuthorization(), timeout=$timeoutDuration")
        deviceObj?.let {
            val feature = it.getComponent(AuthorizationFeature::class.java)
            if (feature != null) {
                return feature.confirmAuthorization(timeoutDuration)
                    .onSuccess {
                        log(logSession, "confirm authorization success")
                        // The Observable that requestPairing returns is discarded here, so the
                        // caller holds only the confirmation Observable and learns the pairing
                        // result through the callback alone.
                        requestPairing(logSession, callback)
                    }
                    .onError {
                        logSdkError(logSession, "confirm authorize device failed", ErrorCodeBuilder.Step.AUTHORIZE_DEVICE, it)
                        callback.onAuthorizeDeviceFailed()
                    }
            } else {
                // A watch with nothing to confirm on it (a hybrid) goes on to pairing at once.
                log(logSession, "Device[$serial] does not support AuthorizationFeature, request pairing")
                return requestPairing(logSession, callback)
            }
        } ?: throw NullPointerException()
    }

    /**
     * This runs from inside the authorization success callback, or at once for a watch without
     * authorization. If deviceObj is null by then, the NullPointerException is thrown from that
     * callback. If the device lacks RequestPairingFeature, the run block reports the authorization
     * as failed and returns null.
     */
    private fun requestPairing(logSession: FLogger.Session, callback: ISessionSdkCallback): Observable<Unit>? {
        FLogger.getLocal().d(TAG, "requestPairing(), serial=$serial")
        deviceObj?.let {
            val feature = it.getComponent(PairingFeature::class.java)
            return feature?.requestPairing()
                ?.onSuccess {
                    // The only call of onAuthorizeDeviceSuccess in this adapter.
                    callback.onAuthorizeDeviceSuccess()
                }
                ?.onError {
                    logSdkError(logSession, "request pairing failed", ErrorCodeBuilder.Step.AUTHORIZE_DEVICE, it)
                    callback.onAuthorizeDeviceFailed()
                }
                ?: run {
                    log(logSession, "Device[$serial] does not support RequestPairingFeature")
                    callback.onAuthorizeDeviceFailed()
                    null
                }
        } ?: throw NullPointerException()
    }

    /**
     * Maps the current device state to a BluetoothProfile constant through the private overload
     * below.
     */
    override fun getGattState(): Int {
        return getGattState(deviceObj)
    }

    /**
     * Ready means exactly Device.State.CONNECTED. UPGRADING_FIRMWARE counts as connected for
     * getGattState but not as ready here. A null device gives false after an error log.
     */
    override fun isDeviceReady(): Boolean {
        deviceObj?.let {
            val isReady = it.state == Device.State.CONNECTED
            FLogger.getLocal().d(TAG, ".isDeviceReady() - serial=${serial}, state=${it.state}, ready=${if (isReady) "YES" else "NO"}")
            return isReady
        }
        FLogger.getLocal().e(TAG, "Is device ready ${serial}. FAILED: deviceObject is NULL")
        return false
    }

    private fun getGattState(device: Device?): Int {
        device?.let {
            // Translate the SDK device state into a BluetoothProfile connection state
            return when (it.state) {
                Device.State.DISCONNECTED -> BluetoothProfile.STATE_DISCONNECTED
                // A device in firmware upgrade still reports STATE_CONNECTED, so GATT-state checks
                // treat an update in progress as a live link. Any state not listed maps to
                // STATE_DISCONNECTED.
                Device.State.CONNECTED, Device.State.UPGRADING_FIRMWARE -> BluetoothProfile.STATE_CONNECTED
                Device.State.CONNECTING -> BluetoothProfile.STATE_CONNECTING
                Device.State.DISCONNECTING -> BluetoothProfile.STATE_DISCONNECTING
                else -> BluetoothProfile.STATE_DISCONNECTED
            }
        }
        // No device is treated as disconnected after an error log.
        FLogger.getLocal().e(TAG, "Inside $TAG.getGattState - serial=$serial, shineDevice=NULL")
        return BluetoothProfile.STATE_DISCONNECTED
    }

    /**
     * Sends a raw command on Channel.DC with no callback; results are only logged, with step
     * UNKNOWN on error. The cast is applied to deviceObj itself, not to a component from
     * getComponent, so a device object that does not implement CustomCommandFeature, or a null
     * device, leads to the "not support" log.
     */
    fun sendCustomCommand(command: CustomRequest) {
        log(FLogger.Session.OTHER, "Send Custom Command: $command")
        val sendCustomCommandFeature = deviceObj as? CustomCommandFeature
        sendCustomCommandFeature?.sendCustomCommand(command.getCustomCommand(), Channel.DC)
            ?.onSuccess {
                log(FLogger.Session.OTHER, "Send Custom Command Success: $command")
            }
            ?.onError { error -> logSdkError(FLogger.Session.OTHER, "Send Custom Command", ErrorCodeBuilder.Step.UNKNOWN, error) }
            ?: log(FLogger.Session.OTHER, "Send Custom Command not support")
    }

    /**
     * Stores the listener for devices assigned later and adds it to the current device at once. A
     * second call replaces the stored listener, but nothing removes the first one from the current
     * device.
     */
    fun registerBluetoothStateCallback(callback: Device.DeviceListener) {
        mDeviceStateListener = callback
        deviceObj?.addListener(callback)
    }

    /**
     * Sends a music event and returns the SDK Observable unchanged. No handlers or callback are
     * attached, so the outcome is visible only to whoever handles the returned Observable.
     */
    fun notifyMusicEvent(
        logSession: FLogger.Session,
        musicEvent: MusicEvent
    ): Observable<Unit>? {
        FLogger.getLocal().d(TAG, "Notify Music Event, musicEvent=$musicEvent")
        FLogger.getRemote().i(FLogger.Component.BLE, logSession, serial, "BleAdapter", "Notify Music Event")
        deviceObj?.let {
            val feature = it.getComponent(MusicControlFeature::class.java)
            if (feature != null) {
                return feature.sendMusicEvent(musicEvent)
            } else {
                log(logSession, "Device[$serial] does not support NotifyingMusicEventFeature")
                return null
            }
        } ?: throw NullPointerException()
    }

    /**
     * Converts the app notification with toSDKNotification before sending; as with
     * notifyMusicEvent, no handlers or callback are attached here.
     */
    fun sendNotification(
        logSession: FLogger.Session,
        notification: NotificationBaseObj
    ): Observable<Unit>? {
        FLogger.getLocal().d(TAG, "Send Notification, notification=$notification")
        FLogger.getRemote().i(FLogger.Component.BLE, logSession, serial, "BleAdapter", "Send Notification")

        deviceObj?.let {
            val feature = it.getComponent(AppNotificationFeature::class.java)
            if (feature != null) {
                return feature.sendAppNotification(notification.toSDKNotification())
            } else {
                log(logSession, "Device[$serial] does not support SendingAppNotificationFeature")
                return null
            }
        } ?: throw NullPointerException()
    }

    /**
     * Sends a DeviceData reply through DeviceDataFeature.sendData and returns the Observable as it
     * is.
     */
    fun sendRespond(
        logSession: FLogger.Session,
        deviceData: DeviceData
    ): Observable<Unit>? {
        FLogger.getLocal().d(TAG, "Send Respond, deviceData=$deviceData")
        FLogger.getRemote().i(FLogger.Component.BLE, logSession, serial, "BleAdapter", "Send Respond")

        deviceObj?.let {
            val feature = it.getComponent(DeviceDataFeature::class.java)
            if (feature != null) {
                return feature.sendData(deviceData)
            } else {
                log(logSession, "Device[$serial] does not support SendingDataFeature")
                return null
            }
        } ?: throw NullPointerException()
    }

    /**
     * Sends track info through TrackInfoFeature with no handlers attached; the full trackInfo is
     * written only to the local log.
     */
    fun sendTrackInfo(
        logSession: FLogger.Session,
        trackInfo: TrackInfo
    ): Observable<Unit>? {
        FLogger.getLocal().d(TAG, "Send Track Info, trackInfo=$trackInfo")
        FLogger.getRemote().i(FLogger.Component.BLE, logSession, serial, "BleAdapter", "Send Track Info")
        deviceObj?.let {
            val feature = it.getComponent(TrackInfoFeature::class.java)
            if (feature != null) {
                return feature.sendTrackInfo(trackInfo)
            } else {
                log(logSession, "Device[$serial] does not support SendingTrackInfoFeature")
                return null
            }
        } ?: throw NullPointerException()
    }

    /**
     * Converts the alarm list with toSDKV2Setting and writes the whole list in one call. Results
     * go to onSetAlarmSuccess or onSetAlarmFailed.
     */
    fun setAlarms(
        logSession: FLogger.Session,
        alarms: List<AlarmSetting>,
        callback: ISessionSdkCallback
    ): Observable<Unit>? {
        log(logSession, "Set List Alarms: $alarms")
        deviceObj?.let {
            val feature = it.getComponent(AlarmFeature::class.java)
            if (feature != null) {
                return feature.setAlarms(alarms.toSDKV2Setting())
                    .onSuccess {
                        log(logSession, "Set List Alarms Success")
                        callback.onSetAlarmSuccess()
                    }
                    .onError {
                        logSdkError(logSession, "Set List Alarms", ErrorCodeBuilder.Step.SET_ALARM, it)
                        callback.onSetAlarmFailed(it.errorCode)
                    }
            } else {
                log(logSession, "Device[$serial] does not support SettingAlarmFeature")
                return null
            }
        } ?: throw NullPointerException()
    }

    fun setBackgroundImage(
        logSession: FLogger.Session,
        backgroundConfig: BackgroundConfig,
        callback: ISessionSdkCallback
    ): Observable<Unit>? {
        log(logSession, "Set Background Image: $backgroundConfig")
        // The conversion receives context.filesDir followed by File.separator, so this directory
        // string always ends in a separator.
        val directory = "${context.filesDir}${File.separator}"
        deviceObj?.let {
            val feature = it.getComponent(PresetFeature::class.java)
            if (feature != null) {
                return feature.setPreset(backgroundConfig.toSDKBackgroundImageConfig(directory))
                    .onSuccess {
                        log(logSession, "Set Background Image Success")
                        callback.onSetBackgroundImageSuccess()
                    }
                    .onError {
                        logSdkError(logSession, "Set Background Image", ErrorCodeBuilder.Step.SET_BACKGROUND_IMAGE, it)
                        callback.onSetBackgroundImageFailed(it.errorCode)
                    }
            } else {
                log(logSession, "Device[$serial] does not support SettingPresetFeature - set BackgroundImageFeature")
                return null
            }
        } ?: throw NullPointerException()
    }

    fun setComplications(
        logSession: FLogger.Session,
        complicationAppMappingSettings: ComplicationAppMappingSettings,
        callback: ISessionSdkCallback
    ): Observable<Unit>? {
        log(logSession, "Set Complication: $complicationAppMappingSettings")
        deviceObj?.let {
            // Background images, complications and watch apps all go through
            // PresetFeature.setPreset, each with its own conversion, error step and callback pair.
            val feature = it.getComponent(PresetFeature::class.java)
            if (feature != null) {
                return feature.setPreset(complicationAppMappingSettings.toSDKSetting())
                    .onSuccess {
                        log(logSession, "Set Complication Success")
                        callback.onSetComplicationSuccess()
                    }
                    .onError {
                        logSdkError(logSession, "Set Complication", ErrorCodeBuilder.Step.SET_COMPLICATION, it)
                        callback.onSetComplicationFailed(it.errorCode)
                    }
            } else {
                log(logSession, "Device[$serial] does not support SettingPresetFeature - setComplications")
                return null
            }
        } ?: throw NullPointerException()
    }

    /**
     * Converts the watch-app mapping with toSDKSetting and writes it as a preset, reporting
     * through onSetWatchAppSuccess or onSetWatchAppFailed.
     */
    fun setWatchApps(
        logSession: FLogger.Session,
        watchAppMappingSettings: WatchAppMappingSettings,
        callback: ISessionSdkCallback
    ): Observable<Unit>? {
        log(logSession, "Set Watch Apps: $watchAppMappingSettings")
        deviceObj?.let {
            val feature = it.getComponent(PresetFeature::class.java)
            if (feature != null) {
                return feature.setPreset(watchAppMappingSettings.toSDKSetting())
                    .onSuccess {
                        log(logSession, "Set Watch Apps Success")
                        callback.onSetWatchAppSuccess()
                    }
                    .onError {
                        logSdkError(logSession, "Set Watch Apps", ErrorCodeBuilder.Step.SET_WATCH_APP, it)
                        callback.onSetWatchAppFailed(it.errorCode)
                    }
            } else {
                log(logSession, "Device[$serial] does not support SettingPresetFeature - setWatchApps")
                return null
            }
        } ?: throw NullPointerException()
    }

    /**
     * Writes a watch-parameter file built from the mapping. toSDKSetting runs twice, once for the
     * debug log and once for the SDK call, and the debug line is written even when the feature is
     * missing.
     */
    fun setWatchParams(
        logSession: FLogger.Session,
        watchParamFileMapping: WatchParamsFileMapping,
        callback: ISessionSdkCallback
    ): Observable<Unit>? {
        log(logSession, "Set WatchParams: $watchParamFileMapping")
        deviceObj?.let {
            val feature = it.getComponent(WatchParameterFeature::class.java)
            FLogger.getLocal().d(TAG, "Setting watchParam with file value = " + watchParamFileMapping.toSDKSetting())
            if (feature != null) {
                return feature.setWatchParameterFile(watchParamFileMapping.toSDKSetting())
                    .onSuccess {
                        log(logSession, "Set WatchParam Success")
                        callback.onSetWatchParamsSuccess()
                    }
                    .onError {
                        logSdkError(logSession, "Set WatchParam", ErrorCodeBuilder.Step.SET_WATCH_PARAM, it)
                        callback.onSetWatchParamsFail(it.errorCode)
                    }
            } else {
                log(logSession, "Device[$serial] does not support SettingWatchParameterFeature")
                return null
            }
        } ?: throw NullPointerException()
    }

    /**
     * Plays the hand animation. onPlayDeviceAnimation gets true with a null code on success, or
     * false with the SDK error code on failure.
     */
    fun playDeviceAnimation(
        logSession: FLogger.Session,
        callback: ISessionSdkCallback
    ): Observable<Unit>? {
        log(logSession, "Play Device Animation")
        deviceObj?.let {
            val handAnimationFeature = it.getComponent(AnimationFeature::class.java)
            if (handAnimationFeature != null) {
                return handAnimationFeature.playAnimation()
                    .onSuccess {
                        log(logSession, "Play Device Animation Success")
                        callback.onPlayDeviceAnimation(true, null)
                    }
                    .onError {
                        logSdkError(logSession, "Play Device Animation", ErrorCodeBuilder.Step.PLAY_ANIMATION, it)
                        callback.onPlayDeviceAnimation(false, it.errorCode)
                    }
            } else {
                log(logSession, "Device[$serial] does not support HandAnimationFeature")
                return null
            }
        } ?: throw NullPointerException()
    }

    /**
     * Stops the workout running on the watch through WorkoutSessionStopFeature, a component
     * separate from the one that reads sessions.
     */
    fun stopCurrentWorkoutSession(
        logSession: FLogger.Session,
        callback: ISessionSdkCallback
    ): Observable<Unit>? {
        log(logSession, "Stop Current Workout Session")
        deviceObj?.let {
            val workoutSessionFeature = it.getComponent(WorkoutSessionStopFeature::class.java)
            if (workoutSessionFeature != null) {
                return workoutSessionFeature.stopCurrentWorkoutSession()
                    .onSuccess {
                        log(logSession, "Stop Current Workout Session Success")
                        callback.onStopCurrentWorkoutSessionSuccess()
                    }
                    .onError {
                        logSdkError(logSession, "Stop Current Workout Session", ErrorCodeBuilder.Step.STOP_WORKOUT, it)
                        callback.onStopCurrentWorkoutSessionFailed(it.errorCode)
                    }
            } else {
                log(logSession, "Device[$serial] does not support StoppingWorkoutSessionFeature")
                return null
            }
        } ?: throw NullPointerException()
    }

    /**
     * Reads the current workout session. The session goes to the callback and is also serialized
     * with Gson into the log. It uses the same ?.let return as verifySecretKey: a missing feature
     * or a null chain leads to the log and the null return below.
     */
    fun readCurrentWorkoutSession(
        logSession: FLogger.Session,
        callback: ISessionSdkCallback
    ): Observable<WorkoutSession>? {
        log(logSession, "Get Workout Session")
        deviceObj?.let {
            val workoutSessionFeature = it.getComponent(WorkoutSessionFeature::class.java)
            if (workoutSessionFeature != null) {
                workoutSessionFeature.getCurrentWorkoutSession()
                    .onSuccess { workout ->
                        log(logSession, "Read Current Workout Session Success, session=${Gson().toJson(workout)}")
                        callback.onReadCurrentWorkoutSessionSuccess(workout)
                    }
                    .onError {
                        logSdkError(logSession, "Read Current Workout Session", ErrorCodeBuilder.Step.READ_WORKOUT, it)
                        callback.onReadCurrentWorkoutSessionFailed(it.errorCode)
                    }
                    ?.let { return it }
            }
            log(logSession, "Device[$serial] does not support GettingWorkoutSessionFeature")
            return null
        } ?: throw NullPointerException()
    }

    /**
     * Calls setCalibrationPosition with no arguments and reports through
     * onApplyHandPositionSuccess or onApplyHandPositionFailed, logged under step
     * SET_CALIBRATION_POSITION.
     */
    fun calibrationApplyHandPosition(
        logSession: FLogger.Session,
        callback: ISessionSdkCallback
    ): Observable<Unit>? {
        log(logSession, "Apply Hands Positions")
        deviceObj?.let {
            val applyHandPositionFeature = it.getComponent(CalibrationPositionFeature::class.java)
            if (applyHandPositionFeature != null) {
                return applyHandPositionFeature.setCalibrationPosition()
                    .onSuccess {
                        log(logSession, "Apply Hands Positions Success")
                        callback.onApplyHandPositionSuccess()
                    }
                    .onError {
                        logSdkError(logSession, "Apply Hands Positions", ErrorCodeBuilder.Step.SET_CALIBRATION_POSITION, it)
                        callback.onApplyHandPositionFailed(it.errorCode)
                    }
            } else {
                log(logSession, "Device[$serial] does not support SettingCalibrationPositionFeature")
                return null
            }
        } ?: throw NullPointerException()
    }

    /**
     * Requests hand control through HandRequestFeature. Moves use HandMovingFeature separately,
     * and release goes through calibrationReleaseHandControl.
     */
    fun calibrationRequestHandControl(
        logSession: FLogger.Session,
        callback: ISessionSdkCallback
    ): Observable<Unit>? {
        log(logSession, "Request Hand Control")
        deviceObj?.let {
            val requestingHandsFeature = it.getComponent(HandRequestFeature::class.java)
            if (requestingHandsFeature != null) {
                return requestingHandsFeature.requestHands()
                    .onSuccess {
                        log(logSession, "Request Hand Control Success")
                        callback.onRequestHandControlSuccess()
                    }
                    .onError {
                        logSdkError(logSession, "Request Hand Control", ErrorCodeBuilder.Step.REQUEST_HAND, it)
                        callback.onRequestHandControlFailed(it.errorCode)
                    }
            } else {
                log(logSession, "Device[$serial] does not support RequestingHandsFeature")
                return null
            }
        } ?: throw NullPointerException()
    }

    /**
     * Releases hand control, the counterpart of calibrationRequestHandControl, logged under step
     * RELEASE_HAND.
     */
    fun calibrationReleaseHandControl(
        logSession: FLogger.Session,
        callback: ISessionSdkCallback
    ): Observable<Unit>? {
        log(logSession, "Release Hand Control")
        deviceObj?.let {
            val releasingHandsFeature = it.getComponent(HandReleaseFeature::class.java)
            if (releasingHandsFeature != null) {
                return releasingHandsFeature.releaseHands()
                    .onSuccess {
                        log(logSession, "Release Hand Control Success")
                        callback.onReleaseHandControlSuccess()
                    }
                    .onError {
                        logSdkError(logSession, "Release Hand Control", ErrorCodeBuilder.Step.RELEASE_HAND, it)
                        callback.onReleaseHandControlFailed(it.errorCode)
                    }
            } else {
                log(logSession, "Device[$serial] does not support ReleasingHandsFeature")
                return null
            }
        } ?: throw NullPointerException()
    }

    /**
     * Moves three hands (HOUR, MINUTE and SUB_EYE) to degree 0 along the shortest path at full
     * speed in one POSITION move. The config array is built before the device check, so it is
     * created even when the call then throws.
     */
    fun calibrationResetHandToZeroDegree(
        logSession: FLogger.Session,
        callback: ISessionSdkCallback
    ): Observable<Unit>? {
        log(logSession, "Reset Hands to 0 degrees.")
        val handMovingConfigs = arrayOf<HandMovingConfig>(
                HandMovingConfig(
                        HandId.HOUR,
                        0,
                        HandMovingDirection.SHORTEST_PATH,
                        HandMovingSpeed.FULL),
                HandMovingConfig(
                        HandId.MINUTE,
                        0,
                        HandMovingDirection.SHORTEST_PATH,
                        HandMovingSpeed.FULL),
                HandMovingConfig(
                        HandId.SUB_EYE,
                        0,
                        HandMovingDirection.SHORTEST_PATH,
                        HandMovingSpeed.FULL
                )
        )
        deviceObj?.let {
            val movingHandsFeature = it.getComponent(HandMovingFeature::class.java)
            if (movingHandsFeature != null) {
                return movingHandsFeature.moveHands(HandMovingType.POSITION, handMovingConfigs)
                    .onSuccess {
                        log(logSession, "Reset Hands Success.")
                        callback.onResetHandsSuccess()
                    }
                    .onError {
                        logSdkError(logSession, "Reset Hands to zero degree", ErrorCodeBuilder.Step.MOVE_HAND, it)
                        callback.onResetHandsFailed(it.errorCode)
                    }
            } else {
                log(logSession, "Device[$serial] does not support MovingHandsFeature")
                return null
            }
        } ?: throw NullPointerException()
    }

    /**
     * Reads the signal strength as an Int, which goes to onReadRssiSuccess and into the log line.
     */
    fun readRssi(
        logSession: FLogger.Session,
        callback: ISessionSdkCallback
    ): Observable<Int>? {
        log(logSession, "Read Rssi")
        deviceObj?.let {
            val readingRssiFeature = it.getComponent(RssiFeature::class.java)
            if (readingRssiFeature != null) {
                return readingRssiFeature.readRssi()
                    .onSuccess { rssi ->
                        log(logSession, "Read Rssi Success, rssi=$rssi")
                        callback.onReadRssiSuccess(rssi)
                    }
                    .onError {
                        logSdkError(logSession, "Read Rssi", ErrorCodeBuilder.Step.READ_RSSI, it)
                        callback.onReadRssiFailed(it.errorCode)
                    }
            } else {
                log(logSession, "Device[$serial] does not support ReadingRSSIFeature")
                return null
            }
        } ?: throw NullPointerException()
    }

    /**
     * Calls CleanUpFeature.cleanUp; it is logged as erasing data files, and failures use step
     * CLEAN_DEVICE.
     */
    fun eraseDataFile(
        logSession: FLogger.Session,
        callback: ISessionSdkCallback
    ): Observable<Unit>? {
        log(logSession, "Erase DataFiles")
        deviceObj?.let {
            val feature = it.getComponent(CleanUpFeature::class.java)
            if (feature != null) {
                return feature.cleanUp()
                    .onSuccess {
                        log(logSession, "Erase DataFiles Success")
                        callback.onEraseDataFilesSuccess()
                    }
                    .onError {
                        logSdkError(logSession, "Erase DataFiles", ErrorCodeBuilder.Step.CLEAN_DEVICE, it)
                        callback.onEraseDataFilesFailed(it.errorCode)
                    }
            } else {
                log(logSession, "Device[$serial] does not support CleanUpDeviceFeature")
                return null
            }
        } ?: throw NullPointerException()
    }

    /**
     * Converts localizationData to a localization file and uploads it, returning a ProgressTask.
     * Only success and error handlers are attached here. Unlike the other methods, the data
     * parameter comes before logSession.
     */
    fun setLocalizationData(
        localizationData: LocalizationData,
        logSession: FLogger.Session,
        callback: ISessionSdkCallback
    ): ProgressTask<String>? {
        log(logSession, "Set Localization")
        deviceObj?.let {
            val settingLocalizationFeature = it.getComponent(LocalizationFeature::class.java)
            if (settingLocalizationFeature != null) {
                return settingLocalizationFeature.setLocalizationFile(localizationData.toLocalizationFile())
                    .onSuccess {
                        log(logSession, "Set Localization Success")
                        callback.onSetLocalizationDataSuccess()
                    }
                    .onError {
                        logSdkError(logSession, "Set Localization", ErrorCodeBuilder.Step.SET_LOCALIZATION, it)
                        callback.onSetLocalizationDataFail(it.errorCode)
                    }
            } else {
                log(logSession, "Device[$serial] does not support SettingLocalizationFeature")
                return null
            }
        } ?: throw NullPointerException()
    }

    /**
     * Moves one hand. DianaCalibrationObj.consume turns the app's HandCalibrationObj into hand id,
     * degree, direction, speed and moving type. A one-element config array carries the first four,
     * and the moving type is passed to moveHands separately.
     */
    fun calibrationMoveHand(
        logSession: FLogger.Session,
        handCalibrationObj: HandCalibrationObj,
        callback: ISessionSdkCallback
    ): Observable<Unit>? {
        val dianaCalibrationObj = DianaCalibrationObj.consume(handCalibrationObj)
        val handMovingConfigs = arrayOf<HandMovingConfig>(
                HandMovingConfig(
                        dianaCalibrationObj.handId,
                        dianaCalibrationObj.degree,
                        dianaCalibrationObj.handMovingDirection,
                        dianaCalibrationObj.handMovingSpeed
                )
        )
        log(logSession, "Move Hand: handMovingType=" + dianaCalibrationObj.handMovingType + ", handMovingConfigs=" + handMovingConfigs + ' ')
        deviceObj?.let {
            val movingHandsFeature = it.getComponent(HandMovingFeature::class.java)
            if (movingHandsFeature != null) {
                return movingHandsFeature.moveHands(dianaCalibrationObj.handMovingType, handMovingConfigs)
                    .onSuccess {
                        log(logSession, "Move Hand Success")
                        callback.onMoveHandSuccess()
                    }
                    .onError {
                        logSdkError(logSession, "Move Hand", ErrorCodeBuilder.Step.MOVE_HAND, it)
                        callback.onMoveHandFailed(it.errorCode)
                    }
            } else {
                log(logSession, "Device[$serial] does not support MovingHandsFeature")
                return null
            }
        } ?: throw NullPointerException()
    }

    /**
     * Groups filters by package, converts them to SDK filters, and writes all of them with one
     * setNotificationFilter call. Output follows the first appearance of each package, so input
     * [A1, B1, A2] is sent as [A1, A2, B1]. The conversion runs before the device check, so it
     * happens even when the call then throws.
     */
    fun setNotificationFilters(
        logSession: FLogger.Session,
        notificationFilters: List<AppNotificationFilter>,
        callback: ISessionSdkCallback
    ): ProgressTask<Unit>? {
        // LinkedHashMap keeps packages in insertion order, which fixes the order in which the
        // grouped filters are sent.
        val groupedNotificationFilters: MutableMap<String, ArrayList<AppNotificationFilter>> = LinkedHashMap()
        notificationFilters.forEach { filter ->
            val packageName = filter.packageName
            if (!groupedNotificationFilters.containsKey(packageName)) {
                groupedNotificationFilters[packageName] = ArrayList()
            }
            groupedNotificationFilters[packageName]?.add(filter)
        }
        val bleNotificationFilters = ArrayList<NotificationFilter>()
        groupedNotificationFilters.entries.forEach { (_, packageFilters) ->
            // Within one package only the filters up to the first one that carries an icon ask for the icon
            var hasCustomIcon = false
            val sdkNotificationFilters =
                    packageFilters.map { filter ->
                        if (filter.handMovingConfig == null) {
                            // Only filters without a handMovingConfig take part in the icon rule.
                            // For package A with f1 and f2 lacking a hand config and f3 having
                            // one, f1 is asked for an icon. If f1's iconConfig comes back null, f2
                            // is asked too. f3 is converted with false either way and never sets
                            // hasCustomIcon.
                            val bleNotification = filter.toSDKNotificationFilter(context, !hasCustomIcon)
                            if (!hasCustomIcon) {
                                hasCustomIcon = bleNotification.iconConfig != null
                            }
                            return@map bleNotification
                        }
                        return@map filter.toSDKNotificationFilter(context, false)
                    }
            // Each package's converted filters are appended as one contiguous block, keeping their
            // order within the package.
            bleNotificationFilters.addAll(sdkNotificationFilters)
        }
        FLogger.getLocal().d(TAG, "Set Notification Filter: $notificationFilters bleNotifications $bleNotificationFilters")
        FLogger.getRemote().i(FLogger.Component.BLE, logSession, serial, "BleAdapter", "Set Notification Filter")
        deviceObj?.let {
            val settingNotificationFilter = it.getComponent(NotificationFilterFeature::class.java)
            if (settingNotificationFilter != null) {
                // Every progress change from the SDK task goes both to the log and to
                // onSetNotificationFilterProgressChanged.
                return settingNotificationFilter.setNotificationFilter(bleNotificationFilters.toTypedArray())
                    .onProgressChange { progress ->
                        log(logSession, "Set Notification Filter Progress: $progress")
                        callback.onSetNotificationFilterProgressChanged(progress)
                    }
                    .onSuccess {
                        log(logSession, "Set Notification Filter Success")
                        callback.onSetNotificationFilterSuccess()
                    }
                    .onError {
                        logSdkError(logSession, "Set Notification Filter", ErrorCodeBuilder.Step.SET_NOTIFICATION_FILTER, it)
                        callback.onSetNotificationFilterFailed(it.errorCode)
                    }
            } else {
                log(logSession, "Device[$serial] does not support SettingLocalizationFeature")
                return null
            }
        } ?: throw NullPointerException()
    }

    /**
     * Syncs fitness data using the given biometric profile. Progress and the final FitnessData
     * array go to the callback, and errors are logged under step SYNC.
     */
    fun readDataFile(
        logSession: FLogger.Session,
        biometricProfile: BiometricProfile,
        callback: ISessionSdkCallback
    ): ProgressTask<Array<FitnessData>>? {
        log(logSession, "Read DataFiles")
        deviceObj?.let {
            val feature = it.getComponent(SyncFeature::class.java)
            if (feature != null) {
                return feature.fetchFitnessData(biometricProfile)
                    .onProgressChange { progress ->
                        log(logSession, "Read Data Files: progress=$progress")
                        callback.onReadDataFilesProgressChanged(progress)
                    }
                    .onSuccess {
                        log(logSession, "Read Data Files Success")
                        callback.onReadDataFilesSuccess(it)
                    }
                    .onError {
                        logSdkError(logSession, "Read DataFiles", ErrorCodeBuilder.Step.SYNC, it)
                        callback.onReadDataFilesFailed(it.errorCode)
                    }
            } else {
                log(logSession, "Device[$serial] does not support SynchronizationFeature")
                return null
            }
        } ?: throw NullPointerException()
    }

    /**
     * Writes a local debug line with the raw SDK error code, then calls error() with a code that
     * ErrorCodeBuilder builds from the step, Component.SDK and the SDK error.
     */
    fun logSdkError(logSession: FLogger.Session, message: String, step: ErrorCodeBuilder.Step, sdkError: Error) {
        FLogger.getLocal().d(TAG, "[" + serial + "] " + message + ", sdkError=" + sdkError.errorCode)
        error(logSession, ErrorCodeBuilder.build(step, ErrorCodeBuilder.Component.SDK, sdkError), step, message)
    }

    /**
     * Same shape as logSdkError but for app-side failures. The code is still built with
     * Component.SDK, with the AppError in place of an SDK error.
     */
    fun logAppError(logSession: FLogger.Session, message: String, step: ErrorCodeBuilder.Step, appError: ErrorCodeBuilder.AppError) {
        FLogger.getLocal().d(TAG, "[" + serial + "] " + message + ", appError=" + appError)
        error(logSession, ErrorCodeBuilder.build(step, ErrorCodeBuilder.Component.SDK, appError), step, message)
    }

    /**
     * Sends one failure to three places: the active MFLogManager log for this serial if one
     * exists, a local debug line, and a remote error entry carrying the built code and step.
     */
    fun error(
        logSession: FLogger.Session,
        errorCode: String,
        step: ErrorCodeBuilder.Step,
        errorMessage: String
    ) {
        MFLogManager.getInstance(context).getActiveLog(serial)?.let {
            it.error("[$serial] $errorMessage")
        }
        FLogger.getLocal().d(TAG, "[" + serial + "] error=" + errorCode + " " + errorMessage)
        FLogger.getRemote().e(FLogger.Component.BLE, logSession, serial, TAG, errorCode, step, errorMessage)
    }

    /**
     * Returns the component of the requested type from the current device, or null when there is
     * no device, so support can be tested before calling a feature method that would otherwise
     * return null.
     */
    override fun <T> isSupportedFeature(feature: Class<T>): T? {
        deviceObj?.let {
            return it.getComponent(feature)
        }
        return null
    }

    /**
     * Bridges ScanService results to an optional ISessionSdkCallback; with a null callback, found
     * devices and scan failures are dropped.
     */
    inner class BleScanServiceCallback(val callback: ISessionSdkCallback?) : ScanService.Callback {
        override fun onDeviceFound(device: Device, rssi: Int) {
            // The RSSI passed on is adjusted. A device that is CONNECTED or UPGRADING_FIRMWARE
            // reports 0 whatever was measured. A bonded device in any other state reports -999999.
            // Only an unbonded device outside those states keeps its measured value, so a measured
            // -60 arrives as -60 only in that case.
            val rssiUpdated = if (device.state == Device.State.CONNECTED || device.state == Device.State.UPGRADING_FIRMWARE) {
                0
            } else {
                if (device.bondState == Device.BondState.BONDED) -999999 else rssi
            }

            callback?.onDeviceFound(device, rssiUpdated)
        }

        /**
         * Scan failures are passed through unchanged.
         */
        override fun onScanFail(scanError: ScanError) {
            callback?.onScanFail(scanError)
        }

    }
}

/*
 * Drives the device scan-and-pair screen. It listens for scan broadcasts and keeps a list of
 * nearby supported devices with smoothed signal strength, then links the device the user picks.
 * start() must run first: it loads the paired devices and supported SKUs, registers the scan
 * receiver, and creates the main-thread handler that updateScanResults and the 15000 ms pre-scan
 * timeout rely on. setTargetDevice stops scanning, syncs any active device and then calls
 * pairDevice. The outcome arrives in pairDeviceCallback, which turns it into view calls and
 * analytics. stop() undoes the registrations and drops pending timeouts.
 */
package com.portfolio.platform.uirenew.pairing.scanning

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.solrerio.GetApps
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.solrerio.DeviceListView
import com.solrerio.DeviceUseCaseSelector
import com.solrerio.GetAllContactGroupUseCase
import com.solrerio.LanguageHelper
import com.solrerio.PairingFragment
import com.solrerio.BasePairingPresenter
import com.solrerio.PermissionManager
import com.solrerio.SharedPreferencesManager
import com.solrerio.SyncError
import com.solrerio.SyncRequest
import com.solrerio.SyncResponse
import com.solrerio.Tracer
import com.evlaria.frameworks.buttonservice.communite.CommunicateMode
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.evlaria.frameworks.buttonservice.model.ShineDevice
import com.evlaria.frameworks.buttonservice.utils.FossilDeviceSerialPatternUtil
import com.portfolio.platform.CoroutineUseCase
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.model.Device
import com.portfolio.platform.data.model.SKUModel
import com.portfolio.platform.data.source.DeviceRepository
import com.portfolio.platform.data.source.NotificationsRepository
import com.portfolio.platform.data.source.local.diana.notification.NotificationSettingsDatabase
import com.portfolio.platform.enums.PermissionCodes
import com.portfolio.platform.enums.SyncResponseCode
import com.portfolio.platform.helper.AnalyticsHelper
import com.portfolio.platform.helper.DeviceHelper
import com.portfolio.platform.service.BleCommandResultManager
import com.portfolio.platform.ui.device.domain.usecase.LinkDeviceUseCase
import com.portfolio.platform.usecase.SetNotificationUseCase
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PairingPresenter(
        mPairingView: DeviceListView,
        mLinkDeviceUseCase: LinkDeviceUseCase,
        mDeviceRepository: DeviceRepository,
        mNotificationsRepository: NotificationsRepository,
        mGetApp: GetApps,
        mGetAllContactGroups: GetAllContactGroupUseCase,
        mDeviceSettingFactory: DeviceUseCaseSelector,
        mNotificationSettingsDatabase: NotificationSettingsDatabase,
        mSetNotificationUseCase: SetNotificationUseCase,
        mSharePrefs: SharedPreferencesManager
) : BasePairingPresenter() {
    /**
     * Devices found by the scan, each paired with the name the repository returns for its serial;
     * only addDevice appends, so each serial appears at most once.
     */
    val scannedDevices: MutableList<Pair<ShineDevice, String>> = mutableListOf()
    private val view: DeviceListView = mPairingView
    private var pairingDevice: ShineDevice? = null
    /**
     * Maps each serial to its last few RSSI readings (at most five); cacheRssi fills it and
     * getAverageRssi reads it.
     */
    private val history = hashMapOf<String, MutableList<Int>>()
    private val deviceRepository: DeviceRepository = mDeviceRepository
    /**
     * Created in start(); updateScanResults dereferences it with !!, so calling that method before
     * start() throws.
     */
    private var handler: Handler? = null
    private var scanStarted: Boolean = false
    private var isSkipOta: Boolean = false
    /**
     * Devices already stored in the repository, loaded in start(); scanReceiver ignores any
     * broadcast whose serial matches one of them.
     */
    val pairedDevices: ArrayList<Device> = ArrayList()
    /**
     * Supported SKUs loaded in start(); scanReceiver drops serials that DeviceHelper does not
     * accept against this list.
     */
    val skuModels: ArrayList<SKUModel> = arrayListOf()
    private val setNotificationUseCase: SetNotificationUseCase = mSetNotificationUseCase
    var analyticsSession: Tracer? = null
        private set
    /**
     * Set by ScanTimeoutTask once the first scan window ends; until then scanReceiver keeps
     * refreshing the RSSI of devices already listed.
     */
    private var preScanComplete = false
    /**
     * Gate for updateScanResults; setTargetDevice clears it so that nothing restarts the scan once
     * a device has been chosen.
     */
    private var readyToScan = false
    private val linkDeviceUseCase: LinkDeviceUseCase = mLinkDeviceUseCase
    private val deviceSettingFactory: DeviceUseCaseSelector = mDeviceSettingFactory
    /**
     * True between onStartPairing and a SerialFlagValue that reports failure; it decides which
     * message a DeviceError shows.
     */
    private var pairingStarted = false
    private val sharePrefs: SharedPreferencesManager = mSharePrefs

    private val pairDeviceCallback = object : CoroutineUseCase.Callback<LinkDeviceUseCase.ResponseValue, LinkDeviceUseCase.ErrorValue> {
        override fun onError(errorValue: LinkDeviceUseCase.ErrorValue) {
            // Runs on the main scope because it touches the view, while the repository lookup
            // inside buildAnalyticsProperties is moved to the IO dispatcher.
            mainScope.launch {
                FLogger.INSTANCE.local.d(TAG, "Inside .startPairClosestDevice pairDevice fail with error=${errorValue.errorCode}")
                val properties = withContext(ioDispatcher) {
                    buildAnalyticsProperties(errorValue.deviceId)
                }
                // buildAnalyticsProperties fills both keys or neither, so no event is logged when
                // the serial prefix has no SKU model.
                if (properties.containsKey("Style_Number") && properties.containsKey("Device_Name")) {
                    trackEvent("pair_fail", properties)
                }
                view.hideLoadingDialog()
                when (errorValue) {
                    is LinkDeviceUseCase.DeviceError -> {
                        // Both branches dereference pairingDevice with !!, so a DeviceError
                        // requires setDevice or setTargetDevice to have stored a device first.
                        if (pairingStarted) {
                            view.showDeviceName(pairingDevice!!.serial)
                        } else {
                            view.showDeviceRemoved(pairingDevice!!.serial)
                        }
                    }

                    is LinkDeviceUseCase.ServerError -> view.showErrorDialog(errorValue.errorCode, errorValue.deviceId, errorValue.message)
                    is LinkDeviceUseCase.DefaultDeviceError -> view.dismissDialog()
                }

                // Records the failure on the current session trace and then stops the trace
                // registered under "setup_device_session" by pairDevice.
                val errorString = errorValue.errorCode.toString()
                val param = AnalyticsHelper.createEventTrace("setup_device_session_optional_error")
                param.putValue("error_code", errorString)
                analyticsSession?.addEvent(param)
                analyticsSession?.putAttribute("error", errorString)
                AnalyticsHelper.getTrace("setup_device_session")?.stop("")
            }
        }

        override fun onSuccess(responseValue: LinkDeviceUseCase.ResponseValue) {
            FLogger.INSTANCE.local.d(TAG, "pairDeviceCallback() pairDevice, isSkipOTA=${sharePrefs.isSkipOta()}, response=${responseValue::class.java.simpleName}")
            // Each response type maps to one view update, and isSkipOta is passed through so the
            // view can choose its next screen.
            when (responseValue) {
                is LinkDeviceUseCase.SerialValue -> {
                    view.hideLoadingDialog()
                    view.updateDeviceConnection(responseValue.serial, isSkipOta)
                }

                is LinkDeviceUseCase.LatestFwValue -> {
                    view.hideLoadingDialog()
                    view.setDeviceConnected(responseValue.serial, isSkipOta)
                }

                is LinkDeviceUseCase.UpdateFwValue -> {
                    view.updateDeviceSetting(responseValue.serial, isSkipOta, responseValue.isSuccess)
                }

                is LinkDeviceUseCase.SerialFlagValue -> {
                    FLogger.INSTANCE.local.d(TAG, "authorizeDeviceResponse, isStartTimer=${responseValue.isSuccess}")
                    if (responseValue.isSuccess) {
                        view.setLoading(true)
                    } else {
                        // A failed authorization ends the pairing attempt, so a later DeviceError
                        // shows the device-removed message rather than the device name.
                        pairingStarted = false
                        view.showLoadingDialog()
                        view.setLoading(false)
                    }
                }

                is LinkDeviceUseCase.DeviceLinkedValue -> {
                    val serial = responseValue.device.deviceId
                    // Work that follows a link: updates device settings, logs to the remote log,
                    // then on IO records device properties and runs SetNotificationUseCase with no
                    // callback.
                    PortfolioApp.instance.setDeviceSetting(deviceSettingFactory, false, 13)
                    FLogger.INSTANCE.remote.i(FLogger.Component.API, FLogger.Session.PAIR, serial, TAG, "Pair Success")
                    mainScope.launch {
                        val properties = withContext(ioDispatcher) {
                            buildAnalyticsProperties(serial)
                        }
                        if (properties.containsKey("Style_Number")
                            && properties.containsKey("Device_Name")
                        ) {
                            trackEvent("pair_success", properties)
                            trackProperties(properties)
                        }
                        withContext(ioDispatcher) {
                            val deviceNameBySerial = deviceRepository.getDeviceNameBySerial(serial)
                            // A missing device profile gives an empty firmware version, so
                            // setDeviceProperties always receives a non-null string.
                            val firmwareVersion = DeviceHelper.getInstance().getEvlariaDeviceProfile(serial)?.firmwareVersion
                                    ?: ""
                            AnalyticsHelper.getOrCreateInstance().setDeviceProperties(DeviceHelper.getSerialPrefix(serial), deviceNameBySerial, firmwareVersion)
                            setNotificationUseCase.executeUseCase(SetNotificationUseCase.Request(serial), null)
                        }
                        // An empty "error" attribute marks the session as successful before the
                        // trace stops and the screen moves on.
                        analyticsSession?.putAttribute("error", "")
                        AnalyticsHelper.getTrace("setup_device_session")?.stop("")
                        onUserContinueToNextStep()
                    }
                }
            }
        }
    }

    /**
     * Handles every "SCAN_DEVICE_FOUND" broadcast. It drops null, serial-less, unsupported and
     * already-paired devices, adds new ones, and while the pre-scan window is open re-smooths the
     * RSSI of devices already listed.
     */
    private val scanReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // receive device
            val device = intent.getParcelableExtra<ShineDevice>("device")
            if (device == null) {
                FLogger.INSTANCE.local.d(TAG, "scanReceiver - ShineDevice is NULL!!!")
                return
            }
            val serial = device.serial
            if (TextUtils.isEmpty(serial)) {
                FLogger.INSTANCE.local.d(TAG, "scanReceiver - ShineDeviceSerial is NULL!!!")
                return
            }
            FLogger.INSTANCE.local.d(TAG, "scanReceiver - receive device serial=$serial")
            if (!DeviceHelper.getInstance().isSupportedSerial(serial, skuModels)) {
                return
            }
            val rssi = device.rssi
            // cache for rssi
            cacheRssi(serial, rssi)
            // look the device up in the scanned and the paired lists
            val existToScan = scannedDevices.firstOrNull {
                it.first.serial == serial
            }
            val existPaired = pairedDevices.firstOrNull {
                it.deviceId == serial
            }
            if (existPaired == null && existToScan == null) {
                FLogger.INSTANCE.local.d(TAG, "Add device $serial to list")
                addDevice(device)
            } else if (existPaired == null && existToScan != null && !preScanComplete) {
                FLogger.INSTANCE.local.d(TAG, "Pre-scan is not complete, update RSSI for scanned devices")
                val averageRssi = getAverageRssi(serial)
                // getAverageRssi returns Integer.MIN_VALUE when it has no history, and in that
                // case the raw reading is kept. Example: the history holds -60 and -70 after this
                // reading, so the listed device shows -65.
                existToScan.first.rssi = if (averageRssi == Integer.MIN_VALUE) rssi else averageRssi
                view.showDevices(filterNearbyDevices(scannedDevices))
            } else {
                FLogger.INSTANCE.local.d(TAG, "Device already in list, ignore it $serial")
            }
        }
    }

    /**
     * Stores the device without starting anything; start() uses it to reattach to a link already
     * running.
     */
    override fun setDevice(pairingDevice: ShineDevice) {
        this.pairingDevice = pairingDevice
    }

    override fun connectDevice(serial: String) {
        view.showLoadingDialog()
        PortfolioApp.instance.setDeviceConnection(serial, true)
    }

    override fun onPairingSucceeded(i: Int) {
        view.showSuccess()
    }

    override fun setReadyToScan(readyToScan: Boolean) {
        this@PairingPresenter.readyToScan = readyToScan
    }

    /**
     * When the app already has an active device, it is synced first and pairDevice runs only from
     * the sync's onSuccess. Otherwise pairing starts at once.
     */
    override fun setTargetDevice(device: ShineDevice) {
        view.showLoadingDialog()
        readyToScan = false
        stopScan()
        pairingDevice = device

        val serial = PortfolioApp.instance.activeDeviceSerial
        if (serial.isNotBlank()) {
            syncDevice(serial)
        } else {
            pairDevice()
        }
    }

    override fun disconnectDevice(serial: String) {
        view.showLoadingDialog()
        PortfolioApp.instance.setDeviceConnection(serial, false)
    }

    override fun setSkipOta(skipOta: Boolean) {
        isSkipOta = skipOta
    }

    /**
     * The tag is computed from the class name on every access.
     */
    companion object {
        val TAG: String
            get() = PairingPresenter::class.java.simpleName
    }

    /**
     * Keeps devices whose RSSI is above -150. A device still carrying Integer.MIN_VALUE or any
     * reading at or below -150 is hidden. An entry that has cached a 0 reading stays visible.
     */
    fun filterNearbyDevices(devices: List<Pair<ShineDevice, String>>): List<Pair<ShineDevice, String>> {
        return devices.filter { it.first.rssi > -150 }.toList()
    }

    /**
     * The order matters: the paired devices and SKUs are loaded before the receiver is registered,
     * so the filters in scanReceiver have data from the first broadcast onward.
     */
    override fun start() {
        mainScope.launch {
            pairedDevices.clear()
            val currentPairedDevices = withContext(ioDispatcher) {
                deviceRepository.getAllDevice()
            }
            pairedDevices.addAll(currentPairedDevices)
            skuModels.clear()
            val allSupportedDevice = withContext(ioDispatcher) {
                deviceRepository.getSupportedSku()
            }
            skuModels.addAll(allSupportedDevice)
            // register BLE scanner receiver
            LocalBroadcastManager.getInstance(PortfolioApp.instance)
                    .registerReceiver(scanReceiver, IntentFilter("SCAN_DEVICE_FOUND"))
            linkDeviceUseCase.registerBleReceiver()
            handler = Handler(Looper.getMainLooper())
            // With a device already set, the link callback is reattached and LINK results are
            // requested from BleCommandResultManager, so a link started earlier can still report
            // to this presenter.
            if (pairingDevice != null) {
                linkDeviceUseCase.onRetrieveLinkAction(pairingDevice!!, pairDeviceCallback)
                BleCommandResultManager.retrieveBleResult(CommunicateMode.LINK)
            }
            // The view is cast to PairingFragment to get a context, so any other DeviceListView
            // implementation throws here. The scan starts only if the PAIR_DEVICE permissions are
            // granted.
            if (PermissionManager.checkFeaturePermissions((view as PairingFragment).context, "PAIR_DEVICE")) {
                updateScanResults()
            }
        }
    }

    override fun stop() {
        // Removes a pending ScanTimeoutTask, so it cannot touch the view after the screen stops.
        handler?.removeCallbacksAndMessages(null)
        stopScan()
        linkDeviceUseCase.unregisterBleReceiver()
        LocalBroadcastManager.getInstance(PortfolioApp.instance)
                .unregisterReceiver(scanReceiver)
    }

    override fun cancelPairDevice() {
        FLogger.INSTANCE.local.d(TAG, "cancelPairDevice()")
        val app = PortfolioApp.instance
        // Requires pairingDevice to be set; a null device throws here.
        app.cancelPairing(pairingDevice!!.serial)
    }

    override fun getDevice(): ShineDevice? {
        return pairingDevice
    }

    override fun isConnected(): Boolean {
        return isSkipOta
    }

    override fun onStartPairing() {
        // Two localized strings are fetched by resource id and handed to the view when pairing
        // starts.
        val serials = listOf(LanguageHelper.getString(PortfolioApp.instance, 2131821105), LanguageHelper.getString(PortfolioApp.instance, 2131821106))
        pairingStarted = true
        view.showSerials(serials)
        // start a pairing timer
        linkDeviceUseCase.requestAuthorizeDevice(30000)
    }

    override fun pairDevice() {
        view.showLoadingDialog()
        // The loading dialog is shown before this check, and with no device the method returns
        // without starting a link or a trace.
        val device = pairingDevice ?: return
        FLogger.INSTANCE.local.d(TAG, "pairDevice - serial=${device.serial}")
        val requestValues = LinkDeviceUseCase.LinkDeviceRequest(device.serial, device.macAddress)
        // The trace is kept both in analyticsSession and in AnalyticsHelper under
        // "setup_device_session", because the callbacks stop it through AnalyticsHelper.getTrace.
        val tracer = AnalyticsHelper.createTrace("setup_device_session").also { it.start() }
        analyticsSession = tracer
        AnalyticsHelper.putTrace("setup_device_session", tracer)
        linkDeviceUseCase.executeUseCase(requestValues, pairDeviceCallback)
    }

    override fun onPairingStopped() {
        // Clears the use case's isExecuted flag and then reports the device's connection state.
        // pairingDevice must be non-null.
        linkDeviceUseCase.isExecuted = false
        val pairingDevice = pairingDevice
        view.updateDeviceConnection(pairingDevice!!.serial, isSkipOta)
    }

    fun isSkipOtaEnabled(): Boolean {
        return isSkipOta
    }

    fun isPreScanComplete(): Boolean {
        return preScanComplete
    }

    fun isScanStarted(): Boolean {
        return scanStarted
    }

    fun attachView() {
        view.setPresenter(this)
    }

    override fun startScan() {
        // Any failure, including a NullPointerException from !! when there is no button
        // connectivity, is caught and printed, so callers never see it.
        try {
            val button = PortfolioApp.getButtonConnectivity()
            button!!.deviceStartScan()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun stopScan() {
        // Same error handling as startScan: exceptions are printed and swallowed.
        try {
            val button = PortfolioApp.getButtonConnectivity()
            button!!.deviceStopScan()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Back navigation between the pairing steps: step 2 is the scanning screen, which the device
     * list returns to.
     */
    override fun setStep(step: Int) {
        FLogger.INSTANCE.local.d(TAG, "setStep - step=$step")
        if (step == 2) {
            view.showLoading()
        }
    }

    fun setScanStarted(b: Boolean) {
        this.scanStarted = b
    }

    fun setPreScanComplete(n: Boolean) {
        preScanComplete = n
    }

    /**
     * Runs a repository lookup, so callers run it on ioDispatcher. It returns an empty map when no
     * SKU model matches the serial prefix and both keys when one does. A model with a null sku or
     * deviceName throws.
     */
    fun buildAnalyticsProperties(serial: String): HashMap<String, String> {
        val analyticsMap = HashMap<String, String>()
        val skuModel = deviceRepository.getSkuModelBySerialPrefix(DeviceHelper.getSerialPrefix(serial))
        if (skuModel != null) {
            analyticsMap["Style_Number"] = skuModel.sku!!
            analyticsMap["Device_Name"] = skuModel.deviceName!!
        }
        return analyticsMap
    }

    fun trackEvent(event: String, properties: Map<String, String>) {
        AnalyticsHelper.getOrCreateInstance().logEventWithParams(event, properties)
    }

    fun trackProperties(properties: Map<String, String>) {
        AnalyticsHelper.getOrCreateInstance().setUserProperties(properties)
    }

    /**
     * Does nothing while scanStarted is true or readyToScan is false. If the list is empty, the
     * view shows a loading state and the pre-scan timeout is scheduled. Otherwise the view shows
     * the devices already found. In both cases the scan is started.
     */
    fun updateScanResults() {
        if (!scanStarted) {
            if (!readyToScan) {
                return
            }
            if (scannedDevices.isEmpty()) {
                view.showLoading()
                preScanComplete = false
                // After 15000 ms, ScanTimeoutTask ends the pre-scan window; stop() cancels it if
                // the screen goes away first.
                handler!!.postDelayed(ScanTimeoutTask(), 15000)
            } else {
                view.showPairedDevices(filterNearbyDevices(scannedDevices))
            }
            startScan()
        }
    }

    fun onUserContinueToNextStep() {
        FLogger.INSTANCE.local.d(TAG, "onUserContinueToNextStep")
        view.hideLoadingDialog()
        // The next screen depends on the active device's serial type: DIANA devices get showRetry
        // and all others get showEmpty.
        when (FossilDeviceSerialPatternUtil.getDeviceBySerial(PortfolioApp.instance.activeDeviceSerial)) {
            FossilDeviceSerialPatternUtil.DEVICE.DIANA -> view.showRetry()
            else -> view.showEmpty()
        }
    }

    fun syncDevice(serial: String) {
        FLogger.INSTANCE.local.d(TAG, "syncDevice - serial=$serial")
        // DIANA serials send 15 as the first SyncRequest argument, and every other serial sends
        // 10.
        val maxErrorCodes = if (FossilDeviceSerialPatternUtil.getDeviceBySerial(serial) == FossilDeviceSerialPatternUtil.DEVICE.DIANA) {
            15
        } else {
            10
        }
        deviceSettingFactory.getSyncUseCase(serial).executeUseCase(SyncRequest(maxErrorCodes, false, serial), object : CoroutineUseCase.Callback<SyncResponse, SyncError> {
            override fun onSuccess(responseValue: SyncResponse) {
                FLogger.INSTANCE.local.d(TAG, "syncDevice success - serial=$serial")
                // The new device is linked only after the active device has synced successfully.
                pairDevice()
            }

            override fun onError(errorValue: SyncError) {
                FLogger.INSTANCE.local.d(TAG, "syncDevice fail - serial=$serial - errorCode=${errorValue.errorCode}")
                view.hideLoadingDialog()
                when (errorValue.errorCode) {
                    SyncResponseCode.FAIL_DUE_TO_LACK_PERMISSION -> {
                        // Without sub-error codes there is nothing to request, and the permission
                        // failure shows only the hidden dialog.
                        if (errorValue.subErrorCodes != null) {
                            val tempListError = ArrayList(errorValue.subErrorCodes)
                            val listErrorCodes = PermissionCodes.convertBLEPermissionErrorCode(tempListError)
                            view.requestPermissions(*listErrorCodes.toTypedArray())
                        }
                    }
                    // The view's dialog leads the user to confirmSwitchDeviceWorkout or
                    // declineSwitchDeviceWorkout, which answer the watch with the same serial.
                    SyncResponseCode.FAIL_DUE_TO_PENDING_WORKOUT -> view.showSwitchDeviceWorkoutDialog(serial)
                    SyncResponseCode.FAIL_DUE_TO_SYNC_FAIL -> view.showDeviceSerial(serial)
                    SyncResponseCode.FAIL_DUE_TO_USER_DENY_STOP_WORKOUT -> {
                        FLogger.INSTANCE.local.d(TAG, "User deny stopping workout")
                    }
                    else -> {
                        // Codes without a dedicated branch reach the view as their enum ordinal.
                        view.showMessage(errorValue.errorCode.ordinal, serial)
                    }
                }
            }

        })
    }

    /**
     * Averages the cached readings in floating point and truncates toward zero. Example: -61 and
     * -62 give -61.5, returned as -61. A serial with no entry returns Integer.MIN_VALUE, which
     * callers treat as no average.
     */
    fun getAverageRssi(serial: String): Int {
        if (history.containsKey(serial)) {
            var averageRssi = 0.0
            history[serial]?.let {
                for (rssi in it) {
                    averageRssi += rssi
                }
                averageRssi /= if (it.size > 0) {
                    it.size
                } else {
                    1
                }
                return averageRssi.toInt()
            }

        }
        return Integer.MIN_VALUE
    }

    /**
     * The receiver checks the list before calling this method, but the device is added only after
     * the name lookup finishes on IO. A second broadcast for the same serial can arrive in that
     * gap, so the list is checked again here and the existing entry only gets its RSSI updated,
     * which keeps serials unique.
     */
    fun addDevice(shineDevice: ShineDevice) {
        FLogger.INSTANCE.local.d(TAG, "addDevice serial=${shineDevice.serial}")
        val serial = shineDevice.serial
        val averageRssi = getAverageRssi(serial)
        shineDevice.rssi = if (averageRssi == Integer.MIN_VALUE) shineDevice.rssi else averageRssi
        mainScope.launch {
            val deviceName = withContext(ioDispatcher) {
                deviceRepository.getDeviceNameBySerial(shineDevice.serial)
            }
            val existToScan = scannedDevices.firstOrNull {
                it.first.serial == shineDevice.serial
            }
            if (existToScan == null) {
                scannedDevices.add(Pair(shineDevice, deviceName))
            } else {
                existToScan.first.rssi = shineDevice.rssi
            }
            view.showDevices(filterNearbyDevices(scannedDevices))
        }
    }

    /**
     * Readings of 0 and -999999 count as no reading. The first call for a serial always creates
     * the list, storing 0 for such a reading. A list that holds 0 takes no further readings, so
     * its average stays 0. Otherwise the list keeps the latest five: with -60, -62, -64, -66, -68
     * cached, a reading of -70 drops -60.
     */
    fun cacheRssi(serial: String, rssi: Int) {
        val realRssi = if (rssi == 0 || rssi == -999999) {
            0
        } else {
            rssi
        }
        if (history.containsKey(serial)) {
            history[serial]?.let {
                if (!it.contains(0) && realRssi != 0) {
                    // keep at most the last five readings
                    if (it.size < 5) {
                        it.add(rssi)
                    } else {
                        it.removeAt(0)
                        it.add(rssi)
                    }
                }
            }
        } else {
            history[serial] = arrayListOf(realRssi)
        }
    }

    /**
     * Posted by updateScanResults when the scan starts with an empty list. When it runs, the
     * pre-scan window closes and the view shows either the Bluetooth-off state or the nearby
     * devices found so far.
     */
    inner class ScanTimeoutTask : Runnable {
        override fun run() {
            preScanComplete = true
            if (scannedDevices.isEmpty()) {
                view.showBluetoothOff()
            } else {
                view.showPairedDevices(filterNearbyDevices(scannedDevices))
            }
        }
    }

    /** The sync of the active device failed; the user chose to pair the new device anyway. */
    fun confirmSwitchDeviceSyncFail() {
        FLogger.INSTANCE.local.d(TAG, "confirmSwitchDeviceSyncFail")
        pairDevice()
    }

    /** Answers the watch's stop-workout question that holds the sync: stop it and let the sync go on. */
    fun confirmSwitchDeviceWorkout(serial: String) {
        confirmStopWorkout(serial, true)
    }

    /** Keeps the workout running; the sync then fails as denied by the user. */
    fun declineSwitchDeviceWorkout(serial: String) {
        confirmStopWorkout(serial, false)
    }

    /**
     * The call is null-safe: without button connectivity it does nothing, and exceptions are
     * logged rather than thrown.
     */
    private fun confirmStopWorkout(serial: String, stopWorkout: Boolean) {
        try {
            PortfolioApp.getButtonConnectivity()?.confirmStopWorkout(serial, stopWorkout)
        } catch (e: Exception) {
            FLogger.INSTANCE.local.e(TAG, "confirmStopWorkout - serial=$serial, e=$e")
        }
    }

    /** The firmware update during linking failed; linking starts again with the same device. */
    fun retryUpdateFirmware() {
        FLogger.INSTANCE.local.d(TAG, "retryUpdateFirmware")
        pairDevice()
    }

    /**
     * Called from outside this class; it shows the same view state as a pre-scan that found no
     * device.
     */
    override fun onBluetoothOff() {
        view.showBluetoothOff()
    }
}

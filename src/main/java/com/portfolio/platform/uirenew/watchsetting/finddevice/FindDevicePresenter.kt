/*
 * Drives a find-device screen for one selected watch serial. Setting the serial through
 * serialLiveData reloads that device's record and name into deviceWrapperLiveData, which start()
 * observes for the view. start() also registers receivers for location and connection-state
 * broadcasts and starts a one-second RSSI poll on a Handler, and stop() removes all of these.
 * Locating picks a saved location or a fresh request, then shows time, map point and
 * reverse-geocoded address. The view must also be a BaseFragment/LifecycleOwner, and a
 * FindDeviceFragment when locateOnMap runs.
 */
package com.portfolio.platform.uirenew.watchsetting.finddevice

import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.provider.Settings
import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solrerio.BaseFragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.solrerio.FindDeviceBasePresenter
import com.solrerio.FindDeviceFragment
import com.solrerio.FindDeviceView
import com.solrerio.GetLocationUseCase
import com.solrerio.GetRssiUseCase
import com.solrerio.LoadLocationUseCase
import com.solrerio.PermissionManager
import com.solrerio.SharedPreferencesManager
import androidx.lifecycle.Transformations
import com.solrerio.wearables.fsl.location.DeviceLocation
import com.evlaria.frameworks.buttonservice.ButtonService
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.evlaria.frameworks.network.utils.NetworkUtils
import com.portfolio.platform.CoroutineUseCase
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.source.DeviceRepository
import com.portfolio.platform.service.MFDeviceService
import com.portfolio.platform.ui.device.locate.map.usecase.GetAddress
import com.portfolio.platform.uirenew.watchsetting.WatchSettingViewModel
import com.portfolio.platform.uirenew.watchsetting.WatchSettingViewModel.WatchSetting
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FindDevicePresenter(
    private val localBroadcastManager: LocalBroadcastManager,
    private val deviceRepository: DeviceRepository,
    private val sharedPreferencesManager: SharedPreferencesManager,
    private val view: FindDeviceView,
    private val getLocation: GetLocationUseCase,
    private val loadLocation: LoadLocationUseCase,
    private val getAddress: GetAddress,
    private val getRssi: GetRssiUseCase,
    private val app: PortfolioApp

) : FindDeviceBasePresenter() {

    /**
     * Single output instance reused by every switchMap run, so the observer set up in start()
     * stays attached when the serial changes; each load only replaces its value.
     */
    private val deviceWrapperLiveData: MutableLiveData<WatchSetting> = MutableLiveData()
    /**
     * Source of the switchMap and of getSerial(); its value stays null until setSerial or a
     * matching connection broadcast sets it, and every RSSI and location path does nothing while
     * it is null.
     */
    private val serialLiveData: MutableLiveData<String> = MutableLiveData()
    /**
     * Last polled signal strength, starting at 0; start() hands it to updateRssi, so the first
     * start shows proximity 0 before any poll returns.
     */
    private var rssi = 0
    /**
     * The no-argument Handler binds to the looper of the thread that builds the presenter, and
     * each RSSI poll is posted there.
     */
    private val handler = Handler()
    /**
     * One poll per run; the loop continues only because both callbacks call updateRssi, which
     * reposts this runnable. With no selected serial nothing is reposted and polling stays stopped
     * until the next updateRssi call, such as the one in start().
     */
    private val rssiRunnable = object : Runnable {
        override fun run() {
            getSerial()?.let { serial ->
                getRssi.executeUseCase(GetRssiUseCase.RequestValues(serial),
                    object :
                        CoroutineUseCase.Callback<GetRssiUseCase.ResponseValue, GetRssiUseCase.ErrorResult> {
                        override fun onSuccess(responseValue: GetRssiUseCase.ResponseValue) {
                            val newRssi = responseValue.rssi
                            FLogger.getLocal().d(TAG, "getRssi onSuccess - rssi: $newRssi")
                            setRssi(newRssi)
                            updateRssi(newRssi)
                        }

                        // A failed read stores the -9999 marker and still reschedules, so polling
                        // survives errors without showing a value.
                        override fun onError(errorValue: GetRssiUseCase.ErrorResult) {
                            FLogger.getLocal().d(TAG, "getRssi onError")
                            // -9999 marks an unavailable RSSI
                            setRssi(-9999)
                            updateRssi(-9999)
                        }
                    })
            }
        }
    }

    /**
     * Cancelled before each new load, so a slower load for an earlier serial cannot write its
     * device over the newer one.
     */
    private var loadJob: Job? = null

    // loads the device and its name for each selected serial
    private val watchSettingLiveData: LiveData<WatchSetting> =
        Transformations.switchMap(serialLiveData) { serial ->
            loadJob?.cancel()
            loadJob = presenterScope.launch {
                val watchSettings = withContext(ioDispatcher) {
                    deviceRepository.getDeviceBySerial(serial)
                }
                // With no stored device, only the locate toggle is refreshed and
                // deviceWrapperLiveData keeps whatever device it held before.
                if (watchSettings == null) {
                    val isLocationEnabled = sharedPreferencesManager.isDeviceLocateEnable()
                    view.showLocationEnable(isLocationEnabled, false)
                    return@launch
                }
                val deviceType: String? = withContext(ioDispatcher) {
                    deviceRepository.getDeviceNameBySerial(serial)
                }
                // Only the active serial gets its real GATT state and the active flag; any other
                // device is shown as disconnected and inactive.
                if (serial == getActiveSerial()) {
                    val connectionState = PortfolioApp.getButtonConnectivity()?.getGattState(serial)
                    deviceWrapperLiveData.setValue(
                        WatchSetting(watchSettings, deviceType, connectionState == BluetoothProfile.STATE_CONNECTED, true)
                    )
                } else {
                    deviceWrapperLiveData.setValue(
                        WatchSetting(watchSettings, deviceType, false, false)
                    )
                }
                val isLocationEnabled = sharedPreferencesManager.isDeviceLocateEnable()
                view.showLocationEnable(isLocationEnabled, false)
            }
            deviceWrapperLiveData
        }

    /**
     * Re-posting the same serial retriggers the switchMap, which reloads the device and refreshes
     * its connection flag; broadcasts are ignored unless the serial is both the selected and the
     * active one.
     */
    private val connectionStateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val serial = intent.getStringExtra("serial_number")
            if (serial == getSerial() && serial == getActiveSerial()) {
                serialLiveData.value = serial
            }
        }
    }

    /**
     * Drops broadcasts for other serials and those that carry no location.
     */
    private val locationReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val location = intent.getSerializableExtra("device_location") as DeviceLocation?
            val serial = intent.getStringExtra("SERIAL")
            FLogger.getLocal()
                .d(TAG, "onReceive - location: $location,serial: $serial")
            if (serial == getSerial()) {
                location?.let { handleLocation(it) }
            }
        }

    }

    fun setRssi(value: Int) {
        rssi = value
    }

    /**
     * The timestamp is shown for every location, but a fix where either coordinate is exactly 0.0
     * skips the map and address; for example (0.0, 10.5) shows only the time. An address lookup
     * error is only logged.
     */
    fun handleLocation(location: DeviceLocation) {
        view.showTime(location.timeStamp)
        val latitude = location.latitude
        val longitude = location.longitude
        FLogger.getLocal().d(TAG, "handleLocation latitude=$latitude, longitude=$longitude")
        if (latitude != 0.0 && longitude != 0.0) {
            view.showLocation(latitude, longitude)
            FLogger.getLocal().d(TAG, "GetCityName")
            getAddress.executeUseCase(GetAddress.RequestValues(latitude, longitude), object :
                CoroutineUseCase.Callback<GetAddress.ResponseValue, GetAddress.ErrorValue> {
                override fun onSuccess(responseValue: GetAddress.ResponseValue) {
                    val address = responseValue.address
                    FLogger.getLocal().d(TAG, "GetCityName onSuccess - address: $address")
                    view.showAddress(address)
                }

                override fun onError(errorValue: GetAddress.ErrorValue) {
                    FLogger.getLocal().d(TAG, "GetCityName onError")
                }
            })
        }
    }

    /**
     * The toggle is saved before the warning flag is read; enabling also starts locateOnMap, while
     * disabling only updates the view.
     */
    override fun enableLocate(enable: Boolean) {
        FLogger.getLocal().d(TAG, "enableLocate: enable = $enable")
        sharedPreferencesManager.setDeviceLocateEnable(enable)

        // handle location prefs
        val isNeedWarningPopup = sharedPreferencesManager.needsDeviceLocateWarning()
        view.showLocationEnable(enable, isNeedWarningPopup)

        if (enable) {
            locateOnMap()
        }
    }

    fun getActiveSerial() : String? {
        return PortfolioApp.instance.getActiveSerial()
    }

    fun getSerialLiveData() : MutableLiveData<String> {
        return serialLiveData
    }

    fun getSerial() : String? {
        return serialLiveData.value
    }

    fun setSerial(serial: String) {
        serialLiveData.value = serial
    }

    fun isLocationEnabled(context: Context): Boolean {
        return Settings.Secure.getInt(context.contentResolver, Settings.Secure.LOCATION_MODE) != Settings.Secure.LOCATION_MODE_OFF
    }

    /**
     * A missing button connectivity gives null, which never equals STATE_CONNECTED, so the result
     * is false.
     */
    fun isDeviceConnected(serial: String) : Boolean {
        return PortfolioApp.getButtonConnectivity()?.getGattState(serial) == BluetoothProfile.STATE_CONNECTED
    }

    /**
     * The -9999 marker is not shown, but the next poll is still scheduled. Removing pending
     * callbacks first keeps a single queued poll even when start() and a callback both call this.
     */
    fun updateRssi(newRssi: Int) {
        if (newRssi != -9999) {
            view.showProximity(newRssi)
        }
        handler.removeCallbacks(rssiRunnable)
        handler.postDelayed(rssiRunnable, RSSI_POLL_DELAY_MS)
    }

    /**
     * Receivers are registered before the observer is attached, so a broadcast arriving during
     * setup already reaches the presenter.
     */
    override fun start() {
        localBroadcastManager.registerReceiver(
            locationReceiver,
            IntentFilter(MFDeviceService.getDeviceLocationAction())
        )
        val intentFilter = IntentFilter("${app.packageName}${ButtonService.ACTION_CONNECTION_STATE_CHANGE}")
        app.registerReceiver(connectionStateReceiver, intentFilter)
        watchSettingLiveData.observe(
            view as BaseFragment,
            androidx.lifecycle.Observer { device ->
                FLogger.getLocal().d(WatchSettingViewModel.TAG, "observer device $device")
                device?.let {
                    view.showWatchSetting(it)
                }
            })
        // Registered before updateRssi schedules the first poll one second later.
        getRssi.register()
        updateRssi(rssi)
    }

    /**
     * All teardown runs in one try block, so an exception from any step skips the steps after it
     * and is only logged.
     */
    override fun stop() {
        try {
            deviceWrapperLiveData.removeObservers(view as BaseFragment)
            serialLiveData.removeObservers(view as LifecycleOwner)
            watchSettingLiveData.removeObservers(view as LifecycleOwner)
            localBroadcastManager.unregisterReceiver(locationReceiver)
            app.unregisterReceiver(connectionStateReceiver)
            getRssi.unregister()
            handler.removeCallbacks(rssiRunnable)
        } catch (e: Exception) {
            FLogger.getLocal().e(TAG, "stop with $e")
        }
    }

    /**
     * Does nothing without a selected serial; a failure tells the view that no location was found.
     */
    fun requestLocation() {
        FLogger.getLocal().d(TAG, "GetLocation")
        getSerial()?.let {serial ->
            getLocation.executeUseCase(GetLocationUseCase.RequestValues(serial), object :
                CoroutineUseCase.Callback<GetLocationUseCase.ResponseValues, GetLocationUseCase.ErrorValues> {
                override fun onSuccess(responseValue: GetLocationUseCase.ResponseValues) {
                    FLogger.getLocal().d(TAG, "GetLocation onSuccess")
                    handleLocation(responseValue.deviceLocation)
                }

                override fun onError(errorValue: GetLocationUseCase.ErrorValues) {
                    FLogger.getLocal().d(TAG, "GetLocation onError")
                    view.showLocationNotFound()
                }
            })
        }
    }

    /**
     * A saved location for a different serial is silently ignored; on error it falls back to a
     * fresh requestLocation.
     */
    fun loadSavedLocation() {
        FLogger.getLocal().d(TAG, "loadLocation")
        loadLocation.executeUseCase(LoadLocationUseCase.RequestValues(), object :
            CoroutineUseCase.Callback<LoadLocationUseCase.ResponseValues, LoadLocationUseCase.ErrorValues> {
            override fun onSuccess(responseValue: LoadLocationUseCase.ResponseValues) {
                FLogger.getLocal().d(TAG, "loadLocation onSuccess")
                if (getSerial() == responseValue.deviceLocation.deviceSerial) {
                    handleLocation(responseValue.deviceLocation)
                }
            }

            override fun onError(errorValue: LoadLocationUseCase.ErrorValues) {
                FLogger.getLocal().d(TAG, "loadLocation onError")
                requestLocation()
            }
        })
    }

    /**
     * Checks run in order: network, then feature permissions, then the selected serial, and each
     * failed check stops the method.
     */
    fun locateOnMap() {
        FLogger.getLocal().d(TAG, "locateOnMap")
        // check network first
        if (!NetworkUtils.isNetworkAvailable(app)) {
            view.showErrorDialog(600 + 1, null)
            return
        }

        val isPermissionOk = PermissionManager.checkFeaturePermissions(
            (view as FindDeviceFragment).context,
            "FIND_DEVICE")
        if (!isPermissionOk) {
            view.showLocationPermissionError()
            return
        }
        val serial = getSerial()
        serial?.let {
            // The saved location is used only when the selected watch is the active one, its GATT
            // link is connected and the phone's location mode is not off; any other case requests
            // a fresh location.
            val isLoadLocationEnabled =
                TextUtils.equals(it, getActiveSerial()) && isDeviceConnected(it) && isLocationEnabled(app.applicationContext)

            if (isLoadLocationEnabled) {
                loadSavedLocation()
            } else {
                requestLocation()
            }
        }
    }

    fun attachToView() {
        view.setPresenter(this)
    }


    companion object {
        const val TAG = "FindDevicePresenter"
        /**
         * One second, i.e. 1000 ms between the end of one RSSI reply and the next poll.
         */
        val RSSI_POLL_DELAY_MS = TimeUnit.SECONDS.toMillis(1)
    }
}

/*
 * Builds a debug settings screen from grouped rows and turns taps on those rows into preference
 * writes, device commands, confirmation dialogs or launches of other screens. onCreate fills the
 * shared sections list, hands it to the adapter and then observes the firmware view model.
 * Observer callbacks, dialog buttons and the BLE result callback all edit rows inside sections and
 * then call notifyDataSetChanged. Rows are matched by group title and row tag strings, so the
 * strings used in onCreate, the lookups and the when branches of onItemClicked must stay
 * identical. Heart-rate and front-light command results are only received between onResume and
 * onPause.
 */
package com.portfolio.platform.ui.debug

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solrerio.AlertDialogFragment
import com.solrerio.DebugAdapter
import com.solrerio.DebugTextItem
import com.solrerio.DeviceAppEvent
import com.solrerio.DeviceUseCaseSelector
import com.solrerio.ExpandableListGroup
import com.solrerio.Failure
import com.solrerio.LanguageHelper
import com.solrerio.ListOptionItem
import com.solrerio.OtaToSpecificFirmwareUseCase
import com.solrerio.SharedPreferencesManager
import com.solrerio.SuccessResource
import com.solrerio.TaggedTitleItem
import com.solrerio.TitledTag
import com.solrerio.blesdk.device.event.DeviceEventId
import com.evlaria.frameworks.buttonservice.ButtonService
import com.evlaria.frameworks.buttonservice.communite.CommunicateMode
import com.evlaria.frameworks.buttonservice.enums.HeartRateMode
import com.evlaria.frameworks.buttonservice.enums.ServiceActionResult
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.evlaria.frameworks.buttonservice.model.FirmwareFactory
import com.evlaria.frameworks.buttonservice.model.customrequest.ForceBackgroundRequest
import com.evlaria.frameworks.buttonservice.source.FirmwareFileRepository
import com.evlaria.frameworks.buttonservice.utils.FossilDeviceSerialPatternUtil
import com.evlaria.frameworks.buttonservice.utils.MicroAppEventLogger
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.R
import com.portfolio.platform.data.model.DebugFirmwareData
import com.portfolio.platform.data.model.DebugForceBackgroundRequestData
import com.portfolio.platform.data.model.Firmware
import com.portfolio.platform.data.source.DianaPresetRepository
import com.portfolio.platform.data.source.remote.ApiResponse
import com.portfolio.platform.data.source.remote.GuestApiService
import com.portfolio.platform.helper.DeviceHelper
import com.portfolio.platform.response.handleRequest
import com.portfolio.platform.service.BleCommandResultManager
import com.portfolio.platform.service.ShakeFeedbackService
import com.portfolio.platform.ui.BaseActivity
import com.portfolio.platform.view.FlexibleButton
import com.portfolio.platform.viewmodel.FirmwareDebugViewModel
import java.util.Calendar
import java.util.Date
import java.util.LinkedList
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * As the DebugAdapter.Listener, the screen receives every row tap and long press in onItemClicked
 * and onItemLongClicked, keyed by the row's tag.
 */
class DebugActivity : BaseActivity(), DebugAdapter.Listener {

    @Inject
    lateinit var sharedPreferencesManager: SharedPreferencesManager
    @Inject
    lateinit var guestApiService: GuestApiService
    @Inject
    lateinit var otaToSpecificFirmwareUseCase: OtaToSpecificFirmwareUseCase
    @Inject
    lateinit var firmwareFileRepository: FirmwareFileRepository
    @Inject
    lateinit var dianaPresetRepository: DianaPresetRepository
    @Inject
    lateinit var shakeFeedbackService: ShakeFeedbackService
    @Inject
    lateinit var deviceSettingFactory: DeviceUseCaseSelector
    /**
     * sections is handed to this adapter in onCreate. Later code changes rows inside sections and
     * then calls notifyDataSetChanged instead of handing over a new list.
     */
    private val adapter: DebugAdapter = DebugAdapter()
    /**
     * Groups are found by title ("OTHER", "FIRMWARE", "SIMULATION") and rows by tag or title. A
     * renamed group or row makes those lookups miss: the firstOrNull lookups then skip silently,
     * while the first lookups throw.
     */
    private val sections: ArrayList<ExpandableListGroup> = ArrayList()
    private lateinit var firmwareViewModel: FirmwareDebugViewModel
    /**
     * Stays empty unless set from outside this class's shown methods. It is both the model key
     * under which the bundle-latest firmware is stored and the text after the serial in the device
     * info overlay.
     */
    var deviceModel: String = ""
    /**
     * Read from preferences in onCreate, before onResume registers the callback that reads this
     * field.
     */
    private lateinit var heartRateMode: HeartRateMode
    /**
     * Holds the value last requested from the toggle, so the callback can persist it on success or
     * roll it back from preferences on failure.
     */
    private var frontLightEnabled: Boolean = false

    /**
     * Handles results for only two modes. For each one, success makes the pending value permanent
     * and failure restores the stored value; both paths close the loading dialog.
     */
    private val bleCommandResultCallback = object : BleCommandResultManager.BleResultObserver {
        override fun onReceive2(communicateMode: CommunicateMode, intent: Intent) {
            if (communicateMode == CommunicateMode.SET_HEART_RATE_MODE) {
                // A result with no SERVICE_ACTION_RESULT extra reads as -1, which matches no
                // ordinal and is handled as a failure.
                if (intent.getIntExtra(ButtonService.SERVICE_ACTION_RESULT, -1) == ServiceActionResult.SUCCEEDED.ordinal) {
                    sharedPreferencesManager.setHeartRateMode(heartRateMode)
                    // Only Diana devices have this row. For other devices the lookup finds
                    // nothing, and only the preference and the refresh happen.
                    sections.firstOrNull { it.title == "OTHER" }?.listItems?.firstOrNull { it.tag == "SWITCH HEART RATE MODE" }?.let {
                        (it as DebugTextItem).value = heartRateMode.name
                    }
                    adapter.notifyDataSetChanged()
                } else {
                    // On failure, the field goes back to the stored mode. The row was never
                    // changed, so no refresh is needed.
                    heartRateMode = sharedPreferencesManager.getHeartRateMode(PortfolioApp.instance.activeDeviceSerial)
                }
                hideLoadingDialog()
            } else if (communicateMode == CommunicateMode.SET_FRONT_LIGHT_ENABLE) {
                // update front light view
                if (intent.getIntExtra(ButtonService.SERVICE_ACTION_RESULT, -1) != ServiceActionResult.SUCCEEDED.ordinal) {
                    // On failure, the toggle has already moved in the UI, so both the field and
                    // the checkbox are reset from preferences and the list is redrawn.
                    frontLightEnabled = sharedPreferencesManager.isFrontLightEnable(PortfolioApp.instance.activeDeviceSerial)
                    sections.firstOrNull { it.title == "OTHER" }?.listItems?.firstOrNull { it.tag == "FRONT LIGHT ENABLE" }?.let {
                        (it as TaggedTitleItem).isEnabled = frontLightEnabled
                    }
                    adapter.notifyDataSetChanged()
                } else {
                    // On success, the value set in onItemClicked is written to preferences. The
                    // checkbox already shows it.
                    sharedPreferencesManager.setFrontLightEnable(frontLightEnabled)
                }
                hideLoadingDialog()
            }
        }
    }

    companion object {

        fun start(context: Context) {
            val intent = Intent(context, DebugActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Rejects any edit that would leave the field holding a number outside min..max. It builds the
     * text the field would hold after the edit and parses it as a Double.
     */
    inner class RangeInputFilter(private var min: Double, private var max: Double) : InputFilter {

        override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
            try {
                // First removes the replaced range dstart..dend from the current text. For
                // example, with dest "12", dstart 2 and dend 2, nothing is removed and input is
                // "12".
                val input = "${dest.toString().substring(0, dstart)}${dest.toString().substring(dend, dest.toString().length)}"
                // Then inserts the whole source at dstart. With input "12" and source "3", the
                // result is "123", which parses to 123.0 and is accepted for a range of 0..65535.
                // Typing "0" after "7000" gives 70000.0, which is rejected.
                val newVal = "${input.substring(0, dstart)}${source.toString()}${input.substring(dstart, input.length)}".toDouble()
                if (isInRange(min, max, newVal))
                    return null
            } catch (nfe: Exception) {
                nfe.printStackTrace()
            }

            // Returning "" replaces the typed text with nothing, which blocks an out-of-range or
            // unparsable insert. When the field would become empty, parsing throws and "" is
            // returned; a deletion's source is already empty, so the deletion still goes through.
            return ""
        }

        /**
         * Accepts the bounds in either order. For example, isInRange(10.0, 0.0, 5.0) checks 5.0 in
         * 0.0..10.0 and returns true. Both ends are inclusive.
         */
        fun isInRange(a: Double, b: Double, c: Double): Boolean {
            return if (b > a) c in a..b else c in b..a
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_debug)
        // Must run before any preference read below, because the injected fields are lateinit.
        PortfolioApp.instance.getApplicationComponent().inject(this)
        val serial = PortfolioApp.instance.activeDeviceSerial
        heartRateMode = sharedPreferencesManager.getHeartRateMode(serial)
        frontLightEnabled = sharedPreferencesManager.isFrontLightEnable(serial)
        // Each TitledTag here uses the same string for title and tag. The tag is the key that
        // onItemClicked matches.
        val list = ArrayList<TitledTag>()
        list.apply {
            add(TitledTag("VIEW LOG", "VIEW LOG"))
            add(TitledTag("SEND LOG", "SEND LOG"))
            add(TitledTag("RESET UAPP LOG FILES", "RESET UAPP LOG FILES"))
        }
        sections.add(ExpandableListGroup("LOG", "LOG", list))

        val listDataTag = ArrayList<TitledTag>()
        listDataTag.apply {
            add(TitledTag("CLEAR DATA", "CLEAR DATA"))
            add(TitledTag("GENERATE PRESET DATA", "GENERATE PRESET DATA"))
        }
        sections.add(ExpandableListGroup("DATA", "DATA", listDataTag))

        val listAndroidSettings = ArrayList<TitledTag>()
        listAndroidSettings.add(TitledTag("BLUETOOTH SETTING", "BLUETOOTH SETTING"))
        sections.add(ExpandableListGroup("ANDROID SETTINGS", "ANDROID SETTINGS", listAndroidSettings))

        val listSimulationTag = ArrayList<TitledTag>()
        listSimulationTag.apply {
            add(TitledTag("START MINDFULNESS PRACTICE", "START MINDFULNESS PRACTICE"))
            add(TitledTag("WATCH APP MUSIC CONTROL", "WATCH APP MUSIC CONTROL"))
            add(TitledTag("SIMULATE DISCONNECTION", "SIMULATE DISCONNECTION"))
            // Shows the stored replacement battery level. The Done handler of the battery dialog
            // rewrites this value after it saves a new level.
            add(DebugTextItem("TRIGGER LOW BATTERY EVENT", "TRIGGER LOW BATTERY EVENT", String.format("Battery level: %d", sharedPreferencesManager.getDebugReplaceBatteryLevel())))
        }
        sections.add(ExpandableListGroup("SIMULATION", "SIMULATION", listSimulationTag))

        val listFirmwareTag = ArrayList<TitledTag>()
        listFirmwareTag.add(TitledTag("FIRMWARE_LOADING", "FIRMWARE_LOADING"))
        sections.add(ExpandableListGroup("FIRMWARE", "FIRMWARE", listFirmwareTag))

        val listOtherTag = ArrayList<TitledTag>()
        listOtherTag.add(TitledTag("SYNC", "SYNC"))

        // The spinner shows these names in order. The same list is kept as the row's data, so a
        // selected spinner position indexes straight back to its request type.
        val listFrBackground: List<DebugForceBackgroundRequestData> =
            listOf(
                DebugForceBackgroundRequestData("Notification Filter Background", ForceBackgroundRequest.BackgroundRequestType.SET_NOTIFICATION_FILTER),
                DebugForceBackgroundRequestData("Alarms Background", ForceBackgroundRequest.BackgroundRequestType.SET_MULTI_ALARM),
                DebugForceBackgroundRequestData("Device Configuration Background", ForceBackgroundRequest.BackgroundRequestType.SET_CONFIG_FILE)
            )
        val listFrBackgroundSpinner = listFrBackground.map { it.name }
        // data carries the request list, which the FORCE_BACKGROUND_REQUEST branch of
        // onItemClicked reads back as itemData.
        listOtherTag.add(ListOptionItem("FORCE_BACKGROUND_REQUEST", "FORCE_BACKGROUND_REQUEST", listFrBackgroundSpinner.toMutableList(), "Send").apply {
            data = listFrBackground
        })
        listOtherTag.add(TitledTag("WEATHER_WATCH_APP_TAP", "WEATHER_WATCH_APP_TAP"))
        listOtherTag.add(TitledTag("RESET DEVICE SETTING IN FIRMWARE TO DEFAULT", "RESET DEVICE SETTING IN FIRMWARE TO DEFAULT"))
        listOtherTag.add(
            TitledTag("RESET_DELAY_OTA_TIMESTAMP", "RESET_DELAY_OTA_TIMESTAMP")
        )
        listOtherTag.add(
            TaggedTitleItem("SKIP OTA", "SKIP OTA", sharedPreferencesManager.isSkipOta())
        )
        listOtherTag.add(
            TaggedTitleItem("SHOW ALL DEVICES", "SHOW ALL DEVICES", sharedPreferencesManager.isShowAllDevices())
        )
        listOtherTag.add(
            TaggedTitleItem("DISABLE HW_LOG SYNC", "DISABLE HW_LOG SYNC", !(sharedPreferencesManager.isHWLogSyncEnable()))
        )
        listOtherTag.add(
            TaggedTitleItem("DISABLE AUTO SYNC", "DISABLE AUTO SYNC", !(sharedPreferencesManager.isAutoSyncEnable()))
        )
        listOtherTag.add(
            TaggedTitleItem("SHOW DISPLAY DEVICE INFO", "SHOW DISPLAY DEVICE INFO", sharedPreferencesManager.isDisplayDeviceInfo())
        )
        // The title starts as a placeholder that differs from the tag. The latest-firmware
        // observer finds the row by tag and replaces the title with the real version.
        listOtherTag.add(
            TaggedTitleItem("CONSIDER AS LATEST BUNDLE FIRMWARE", "CONSIDER AS LATEST BUNDLE FIRMWARE:No Firmware", sharedPreferencesManager.isConsiderBundleFirmwareAsLatest())
        )
        listOtherTag.add(
            TaggedTitleItem("APPLY NEW NOTIFICATION FILTER", "APPLY NEW NOTIFICATION FILTER", sharedPreferencesManager.isApplyNewNotificationFilter())
        )
        // The front light and heart rate rows are added only when isDianaDevice accepts the active
        // serial. The BLE callback's lookups tolerate their absence.
        if (FossilDeviceSerialPatternUtil.isDianaDevice(serial)) {
            listOtherTag.add(TaggedTitleItem("FRONT LIGHT ENABLE", "FRONT LIGHT ENABLE", frontLightEnabled))
            listOtherTag.add(DebugTextItem("SWITCH HEART RATE MODE", "SWITCH HEART RATE MODE", heartRateMode.name))
        }
        // OTHER is the last of the six groups added: LOG, DATA, ANDROID SETTINGS, SIMULATION,
        // FIRMWARE, OTHER.
        sections.add(ExpandableListGroup("OTHER", "OTHER", listOtherTag, true))
        adapter.setData(sections)
        adapter.setListener(this)
        val rvSettings = findViewById<RecyclerView>(R.id.rv_settings)!!
        rvSettings.layoutManager = LinearLayoutManager(baseContext)
        rvSettings.adapter = adapter
        rvSettings.adapter!!.notifyDataSetChanged()
        firmwareViewModel = ViewModelProviders.of(this).get(FirmwareDebugViewModel::class.java)
        // An empty or null list leaves the FIRMWARE group as it is, so the FIRMWARE_LOADING
        // placeholder stays until a non-empty list arrives.
        val firmwareObserve = Observer<List<DebugFirmwareData>> { list ->
            if (!list.isNullOrEmpty()) {
                val firmwareGroup = sections.firstOrNull { it.title == "FIRMWARE" }
                // The group's rows, including the placeholder, are replaced as a whole on each
                // update, so firmware rows never pile up across emissions.
                firmwareGroup?.listItems?.clear()
                list.forEach {
                    val firmware = it.firmware
                    // State 1 shows "Downloading", state 2 shows "Downloaded", and any other
                    // state, such as 0, shows an empty label.
                    val state = when (it.state) {
                        1 -> "Downloading"
                        2 -> "Downloaded"
                        else -> ""
                    }
                    // Every firmware row shares the tag "FIRMWARE" and differs only by its title
                    // and data. The FIRMWARE click branches act on the DebugFirmwareData held in
                    // data.
                    DebugTextItem("FIRMWARE", firmware.versionNumber, state).apply {
                        data = it
                        firmwareGroup?.listItems?.add(this)
                    }
                }
                adapter.notifyDataSetChanged()
            }
        }
        firmwareViewModel.firmwares.observe(this, firmwareObserve)
        // Runs when the view model's firmware changes, for example after setFirmware in
        // showDialogConfirmLatestFirmware, and writes the version into the row's title.
        val firmwareLatestObserve = Observer<Firmware> {
            if (it != null) {
                sections.firstOrNull { it.title == "OTHER" }?.listItems?.firstOrNull { it.tag == "CONSIDER AS LATEST BUNDLE FIRMWARE" }?.apply {
                    // Here it refers to the Firmware passed to the observer: apply introduces no
                    // it, and the earlier it parameters belong to the closed firstOrNull lambdas.
                    title = "CONSIDER AS LATEST BUNDLE FIRMWARE: ${it.versionNumber}"
                }
                adapter.notifyDataSetChanged()
            }
        }
        firmwareViewModel.firmware.observe(this, firmwareLatestObserve)
        // The active device's stored model is looked up first; with none, nothing is loaded.
        if (!TextUtils.isEmpty(serial)) {
            // The screen's main scope is cancelled when it is destroyed.
            mainScope.launch { loadActiveDevice(serial) }
        }
    }

    /**
     * Returns one DebugFirmwareData per firmware in the server response, marked 2 when the file
     * for that version and checksum is already stored and 0 otherwise. It never produces state 1.
     */
    suspend fun loadFirmware(model: String): List<DebugFirmwareData> {
        val firmwares: ArrayList<DebugFirmwareData> = ArrayList()
        // With no model there is nothing to ask the server for, so the empty list is returned
        // without a request.
        if (model.isEmpty()) {
            FLogger.getLocal().d(logTag, ".loadFirmware(), device model is empty. Return empty list")
            return firmwares
        }
        val response = handleRequest {
            guestApiService.getFirmwares(PortfolioApp.instance.appVersion, model, "android")
        }
        FLogger.getLocal().d(logTag, ".loadFirmware(), response$response")
        // Only a success response fills the list. A success with null data or no items also yields
        // an empty list.
        if (response is SuccessResource<*>) {
            val apiResponse = response.data as ApiResponse<Firmware>?
            apiResponse?.get_items()?.forEach {
                val firmwareItem = it
                // 2 = downloaded, 0 = not downloaded yet
                val state = if (firmwareFileRepository.isDownloaded(firmwareItem.versionNumber, firmwareItem.checksum)) {
                    2
                } else {
                    0
                }
                firmwares.add(DebugFirmwareData(firmwareItem, state))
            }
        } else if (response is Failure) {
            // Failures are only logged, and the caller receives an empty list.
            val serverError = response.serverError
            FLogger.getLocal().d(logTag, ".loadFirmware(), fail with code=${response.code}, message=${serverError?.message}")
        }
        return firmwares
    }

    /**
     * Pairs the localized weekday name of date with its epoch millis. For example, a date that
     * falls on a Wednesday gives the wednesday string and date's own millis. Any DAY_OF_WEEK value
     * outside the seven cases falls back to Sunday.
     */
    fun getDayOfWeek(date: Date): Pair<String, Long> {
        val calendar = Calendar.getInstance()
        calendar.time = date
        val time = calendar.timeInMillis
        val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
        return when (dayOfWeek) {
            Calendar.SUNDAY -> Pair(LanguageHelper.getString(PortfolioApp.instance, R.string.sunday), time)
            Calendar.MONDAY -> Pair(LanguageHelper.getString(PortfolioApp.instance, R.string.monday), time)
            Calendar.TUESDAY -> Pair(LanguageHelper.getString(PortfolioApp.instance, R.string.tuesday), time)
            Calendar.WEDNESDAY -> Pair(LanguageHelper.getString(PortfolioApp.instance, R.string.wednesday), time)
            Calendar.THURSDAY -> Pair(LanguageHelper.getString(PortfolioApp.instance, R.string.thursday), time)
            Calendar.FRIDAY -> Pair(LanguageHelper.getString(PortfolioApp.instance, R.string.friday), time)
            Calendar.SATURDAY -> Pair(LanguageHelper.getString(PortfolioApp.instance, R.string.saturday), time)
            else -> Pair(LanguageHelper.getString(PortfolioApp.instance, R.string.sunday), time)
        }
    }


    /**
     * Labels the week that contains date with its first and last day of the month. With Locale.US
     * the week runs Sunday to Saturday, so a week from Sunday the 28th to Saturday the 3rd gives
     * "28-3". The millis are date's own, not the week start's.
     */
    fun getWeekRange(date: Date): Pair<String, Long> {
        val calendar = Calendar.getInstance(Locale.US)
        calendar.time = date
        calendar.set(Calendar.DAY_OF_WEEK, calendar.firstDayOfWeek)
        val from = calendar.get(Calendar.DATE)
        // firstDayOfWeek + 6 is SATURDAY (7) when the first day is SUNDAY (1). Setting the field
        // moves the calendar within the same week.
        calendar.set(Calendar.DAY_OF_WEEK, calendar.firstDayOfWeek + 6)
        val end = calendar.get(Calendar.DATE)
        return Pair("$from-$end", date.time)
    }

    /**
     * Builds 32 entries (0..31 inclusive), starting with today and then one per earlier day.
     */
    fun getListDay(): LinkedList<Pair<String, Long>> {
        val calendar = Calendar.getInstance()
        val list = LinkedList<Pair<String, Long>>()
        for (i in 0..31) {
            list.add(getDayOfWeek(calendar.time))
            calendar.add(Calendar.DATE, -1)
            // This logs the calendar after it has stepped back, so each log line shows the date of
            // the next entry, not the one just added.
            FLogger.getLocal().d(logTag, "getListDay - calendar=${calendar.time}")
        }
        return list
    }

    /**
     * Builds 13 entries, one per month going back from now. Each entry is labelled with a weekday
     * name through getDayOfWeek.
     */
    fun getListMonth(): LinkedList<Pair<String, Long>> {
        val calendar = Calendar.getInstance()
        val list = LinkedList<Pair<String, Long>>()
        for (i in 0..12) {
            list.add(getDayOfWeek(calendar.time))
            calendar.add(Calendar.MONTH, -1)
            FLogger.getLocal().d(logTag, "getListMonth - calendar=${calendar.time}")
        }
        return list
    }

    /**
     * Builds 53 week-range entries, stepping back seven days from now each time.
     */
    fun getListWeek(): LinkedList<Pair<String, Long>> {
        val calendar = Calendar.getInstance()
        val list = LinkedList<Pair<String, Long>>()
        for (i in 0..52) {
            list.add(getWeekRange(calendar.time))
            calendar.add(Calendar.DATE, -7)
            FLogger.getLocal().d(logTag, "getListWeek - calendar=${calendar.time}")
        }
        return list
    }

    /**
     * Confirming starts the same OTA request as showDialogConfirmOta, but the screen stays open
     * afterwards.
     */
    fun showDialogConfirmDownloadFirmware(data: DebugFirmwareData) {
        val alertDialog = AlertDialog.Builder(this)
        val firmware = data.firmware
        alertDialog.apply {
            setTitle("Confirm Download")
            setMessage("Are you sure you want download to firmware ${firmware.versionNumber}?")
            setPositiveButton("Confirm") { _, _ ->
                startOtaToFirmware(firmware)
            }
            setNegativeButton("Cancel", DialogInterface.OnClickListener { _, _ ->
                // No-op
            })
            create()
            show()
        }
    }

    /**
     * Used for firmware that is already downloaded. Confirming starts the OTA and then closes this
     * screen.
     */
    fun showDialogConfirmOta(f: Firmware) {
        val alertDialog = AlertDialog.Builder(this)
        alertDialog.apply {
            setTitle("Confirm OTA")
            setMessage("Are you sure you want OTA to firmware ${f.versionNumber}?")
            setPositiveButton("Confirm") { dialog, _ ->
                startOtaToFirmware(f)
                dialog.dismiss()
                // finish runs right after the request is handed off, so the OTA's outcome is not
                // shown on this screen.
                finish()
            }
            setNegativeButton("Cancel", DialogInterface.OnClickListener { _, _ ->
            })
            create()
            show()
        }
    }

    /**
     * Reached from a long press, and only after the file has been found on disk.
     */
    fun showDialogConfirmLatestFirmware(f: Firmware) {
        val alertDialog = AlertDialog.Builder(this)
        alertDialog.apply {
            setTitle("Confirm Latest Firmware")
            setMessage("Are you sure you want to use firmware ${f.versionNumber} as the bundle latest firmware?")
            setPositiveButton("Confirm") { dialog, _ ->
                sharedPreferencesManager.setBundleLatestFirmware(f, deviceModel)
                // Stores the firmware under deviceModel, then updates the view model so the
                // latest-firmware observer rewrites the CONSIDER AS LATEST row's title.
                firmwareViewModel.setFirmware(f)
                dialog.dismiss()
            }
            setNegativeButton("Cancel", DialogInterface.OnClickListener { _, _ ->
            })
            create()
            show()
        }
    }

    /**
     * Builds firmware data from the chosen version, its model and its checksum, and targets the
     * currently active serial, not a serial captured when the list loaded.
     */
    fun startOtaToFirmware(firmware: Firmware) {
        val serial = PortfolioApp.instance.activeDeviceSerial
        val firmwareItem = FirmwareFactory.getInstance().createFirmwareData(firmware.versionNumber, firmware.deviceModel, firmware.checksum)
        val requestValues = OtaToSpecificFirmwareUseCase.RequestValues(serial, firmwareItem)
        // The callback is null, so this screen is not told the result of the use case.
        otaToSpecificFirmwareUseCase.executeUseCase(requestValues, null)
    }

    /**
     * Dispatches on the row tag. A tag with no branch, such as START MINDFULNESS PRACTICE, does
     * nothing. Checkbox rows pass their new state in the bundle under DEBUG_BUNDLE_IS_CHECKED.
     */
    override fun onItemClicked(tagName: String, groupPosition: Int, childPosition: Int, itemData: Any?, bundle: Bundle?) {
        when (tagName) {
            "BLUETOOTH SETTING" -> {
                Intent().apply {
                    action = android.provider.Settings.ACTION_BLUETOOTH_SETTINGS
                    startActivity(this)
                }
            }
            "WATCH APP MUSIC CONTROL" -> {
                finish()
            }
            "DISABLE HW_LOG SYNC" -> {
                // The row means "disable", so a checked box stores false for the enable flag.
                // These checkbox branches need a bundle: with none, the !! throws.
                sharedPreferencesManager.setHWLogSyncEnable(!bundle?.getBoolean("DEBUG_BUNDLE_IS_CHECKED", false)!!)
            }
            "DISABLE AUTO SYNC" -> {
                sharedPreferencesManager.setAutoSyncEnable(!bundle?.getBoolean("DEBUG_BUNDLE_IS_CHECKED", false)!!)
            }
            "FORCE_BACKGROUND_REQUEST" -> {
                bundle?.run {
                    if (this.containsKey("DEBUG_BUNDLE_SPINNER_SELECTED_POS")) {
                        // The selected position indexes the request list attached in onCreate. A
                        // missing key, a null list or an element of another type sends nothing.
                        val spinnerSelectedPos = this.getInt("DEBUG_BUNDLE_SPINNER_SELECTED_POS")
                        ((itemData as MutableList<*>?)?.get(spinnerSelectedPos) as? DebugForceBackgroundRequestData)?.let {
                            PortfolioApp.instance.sendCustomRequest(PortfolioApp.instance.activeDeviceSerial, ForceBackgroundRequest(it.backgroundRequestType))
                        }
                    }
                }
            }
            "FRONT LIGHT ENABLE" -> {
                bundle?.run {
                    if (this.containsKey("DEBUG_BUNDLE_IS_CHECKED")) {
                        val enabled = this.getBoolean("DEBUG_BUNDLE_IS_CHECKED", false)
                        // The field is updated before the command goes out, so the BLE callback
                        // can persist it on success or restore it from preferences on failure.
                        frontLightEnabled = enabled
                        showLoadingDialog()
                        val isSendingStarted = PortfolioApp.instance.setFrontLightEnable(PortfolioApp.instance.activeDeviceSerial, enabled)
                        // This sentinel means no command was started, so no BLE result will come
                        // to close the dialog, and it is hidden here.
                        if (isSendingStarted == ButtonService.TIME_STAMP_FOR_NON_EXECUTABLE_METHOD) {
                            hideLoadingDialog()
                        }
                    }
                }
            }
            "RESET UAPP LOG FILES" -> {
                MicroAppEventLogger.resetLogFiles()
            }
            "GENERATE HEART RATE DATA" -> {
                finish()
            }
            "WEATHER_WATCH_APP_TAP" -> {
                PortfolioApp.postEvent(
                    DeviceAppEvent(PortfolioApp.instance.activeDeviceSerial, DeviceEventId.WEATHER_WATCH_APP.ordinal, Bundle())
                )
            }
            "TRIGGER LOW BATTERY EVENT" -> {
                // Asks for a replacement battery level. The Done button stays disabled while the
                // field is empty.
                val builder: AlertDialog.Builder = AlertDialog.Builder(this)
                val input = EditText(this)
                input.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
                input.inputType = InputType.TYPE_CLASS_NUMBER
                builder.setView(input)
                builder.apply {
                    setTitle("Custom dialog")
                    setMessage("Enter battery level between 1-100")
                    // Accepts only whole numbers from 1 to 100. For example, "150" or "abc"
                    // returns early and changes nothing, while "15" is stored and shown as
                    // "Battery level: 15".
                    setPositiveButton("Done") { _, _ ->
                        val batteryLevel = input.text.toString().trim().toIntOrNull()?.takeIf { it in 1..100 } ?: return@setPositiveButton
                        sharedPreferencesManager.setDebugReplaceBatteryLevel(batteryLevel)
                        // Found by title, which equals the row's tag. first throws if the
                        // SIMULATION group or this row is missing.
                        sections.first { it.title == "SIMULATION" }.listItems.first { it.title == "TRIGGER LOW BATTERY EVENT" }.apply {
                            (this as DebugTextItem).value = String.format("Battery level: %d", batteryLevel)
                            adapter.notifyDataSetChanged()
                        }
                    }
                    val dialog: AlertDialog = create()
                    dialog.show()
                    val okBtn: Button = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                    // The button exists only after show, which is why it is disabled here and not
                    // on the builder.
                    okBtn.isEnabled = false
                    input.addTextChangedListener(object : TextWatcher {
                        // Enables the Done button once a value is entered
                        override fun afterTextChanged(s: Editable?) {
                            dialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled = !TextUtils.isEmpty(s)
                        }

                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                        }

                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        }
                    })
                }
            }
            "FIRMWARE" -> {
                // Rows without data, such as the FIRMWARE_LOADING placeholder, end the handler
                // here.
                val data = itemData as DebugFirmwareData? ?: return
                // A downloaded firmware goes to the OTA confirmation, one not yet downloaded goes
                // to the download confirmation, and state 1 (downloading) ignores the tap.
                when (data.state) {
                    2 -> showDialogConfirmOta(data.firmware)
                    0 -> showDialogConfirmDownloadFirmware(data)
                }
            }
            "RESET DEVICE SETTING IN FIRMWARE TO DEFAULT" -> {
                PortfolioApp.instance.resetDeviceSettingToDefault()
            }
            "APPLY NEW NOTIFICATION FILTER" -> {
                sharedPreferencesManager.setApplyNewNotificationFilter(bundle?.getBoolean("DEBUG_BUNDLE_IS_CHECKED", false)!!)
            }
            "CONSIDER AS LATEST BUNDLE FIRMWARE" -> {
                sharedPreferencesManager.setConsiderBundleFirmwareAsLatest(bundle?.getBoolean("DEBUG_BUNDLE_IS_CHECKED", false)!!)
            }
            "SHOW DISPLAY DEVICE INFO" -> {
                // The value is written and then read back, and the overlay follows the stored
                // value.
                val isDisplay = bundle?.getBoolean("DEBUG_BUNDLE_IS_CHECKED", false)!!
                sharedPreferencesManager.setDisplayDeviceInfo(isDisplay)
                if (sharedPreferencesManager.isDisplayDeviceInfo()) {
                    showDeviceInfo()
                } else {
                    hideDeviceInfo()
                }
            }
            "SHOW ALL DEVICES" -> {
                sharedPreferencesManager.setShowAllDevices(bundle?.getBoolean("DEBUG_BUNDLE_IS_CHECKED", false)!!)
                // The supported device list is rebuilt right away, so the new flag applies without
                // a restart.
                DeviceHelper.instance.refreshSupportedDevices()
            }
            "SKIP OTA" -> {
                sharedPreferencesManager.setSkipOta(bundle?.getBoolean("DEBUG_BUNDLE_IS_CHECKED", false)!!)
            }
            "RESET_DELAY_OTA_TIMESTAMP" -> {
                // -1L is stored as the user's OTA delay for the active serial.
                sharedPreferencesManager.setDelayOtaByUser(PortfolioApp.instance.activeDeviceSerial, -1L)
            }
            "SYNC" -> {
                PortfolioApp.instance.startSync(deviceSettingFactory, false, 12)
            }
            "SEND LOG" -> {
                // This scope belongs to no lifecycle, so the log upload keeps running if the
                // screen is closed.
                CoroutineScope(Dispatchers.IO).launch {
                    shakeFeedbackService.sendLog(this@DebugActivity)
                }
            }
            "VIEW LOG" -> {
                LogcatActivity.start(this)
            }
            // DATA
            "GENERATE PRESET DATA" -> {
                getListDay()
                getListWeek()
                getListMonth()
            }
            "CLEAR DATA" -> {
                // The dialog's tag, CONFIRM_CLEAR_DATA, is what onDialogFragmentResult matches.
                // Because tv_ok is made clickable, an OK tap is reported there with actionId
                // R.id.tv_ok.
                AlertDialogFragment.Builder(R.layout.alert_dialog_with_cancel_button).apply {
                    setText(R.id.tv_title, "ARE YOU SURE?")
                    setText(R.id.tv_description, "** This will NOT happen on production **")
                    setText(R.id.tv_ok, "OK")
                    setClickable(R.id.tv_ok)
                    val alertDialog = create("CONFIRM_CLEAR_DATA")
                    alertDialog.isCancelable = true
                    alertDialog.setStyle(0, R.style.DebugDialogSizeAlpha)
                    alertDialog.show(supportFragmentManager, "CONFIRM_CLEAR_DATA")
                }
            }
            // SIMULATION
            "SIMULATE DISCONNECTION" -> {
                val dialogBuilder = AlertDialog.Builder(this)
                val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                // The four fields are limited as they are typed by RangeInputFilter, with bounds
                // that start at 0.
                val dialogView = inflater.inflate(R.layout.dialog_simulate_disconnection_debug, null)
                dialogBuilder.setView(dialogView)
                val dialog = dialogBuilder.create()
                dialog.show()
                val etDelay = dialogView.findViewById<EditText>(R.id.et_delay) as EditText
                val etDuration = dialogView.findViewById<EditText>(R.id.et_duration) as EditText
                val etRepeat = dialogView.findViewById<EditText>(R.id.et_repeat) as EditText
                val etDelayEachTime = dialogView.findViewById<EditText>(R.id.et_delay_each_time) as EditText
                val simulateBtn = dialogView.findViewById<FlexibleButton>(R.id.btn_simulate) as FlexibleButton
                etDelay.filters = arrayOf<InputFilter>(RangeInputFilter(0.0, 65535.0))
                etDuration.filters = arrayOf<InputFilter>(RangeInputFilter(0.0, 65535.0))
                etRepeat.filters = arrayOf<InputFilter>(RangeInputFilter(0.0, 65535.0))
                etDelayEachTime.filters = arrayOf<InputFilter>(RangeInputFilter(0.0, 4294967.0))
                simulateBtn.setOnClickListener {
                    // An empty or unparsable field counts as 0.
                    val delayInt = etDelay.text.toString().toIntOrNull() ?: 0
                    val durationInt = etDuration.text.toString().toIntOrNull() ?: 0
                    val repeatInt = etRepeat.text.toString().toIntOrNull() ?: 0
                    val delayEachTimeInt = etDelayEachTime.text.toString().toIntOrNull() ?: 0
                    // The request is sent and the dialog closed only when all four values are at
                    // most 65535. Otherwise a toast is shown and the dialog stays open.
                    if (delayInt <= 65535 && durationInt <= 65535 && repeatInt <= 65535 && delayEachTimeInt <= 65535) {
                        PortfolioApp.instance.simulateDisconnection(delayInt, durationInt, repeatInt, delayEachTimeInt)
                        dialog.dismiss()
                    } else {
                        Toast.makeText(this, "Value should be in range [0, 65535]", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    /**
     * A long press on a firmware row offers to mark it as the bundle-latest firmware. Every other
     * tag is ignored.
     */
    override fun onItemLongClicked(tagName: String, groupPosition: Int, childPosition: Int, itemData: Any?, bundle: Bundle?) {
        when (tagName) {
            "FIRMWARE" -> {
                (itemData as DebugFirmwareData?)?.let {
                    // Downloaded status is checked again on disk, not taken from the row's stored
                    // state, which may be out of date.
                    if (firmwareFileRepository.isDownloaded(it.firmware.versionNumber, it.firmware.checksum)) {
                        showDialogConfirmLatestFirmware(it.firmware)
                    } else {
                        FLogger.getLocal().d(logTag, "Firmware hasn't been downloaded. Could not be set as latest firmware.")
                    }
                }
            }
        }
    }

    /**
     * Receives button results from dialog fragments, matched by the tag the dialog was shown with.
     */
    override fun onDialogFragmentResult(tag: String, actionId: Int, intent: Intent?) {
        when (tag) {
            "CONFIRM_CLEAR_DATA" -> {
                when (actionId) {
                    // Only an OK tap goes on to the clear-data warning screen. Cancelling or
                    // dismissing does nothing.
                    R.id.tv_ok -> {
                        DebugClearDataWarningActivity.start(this)
                    }
                }
            }
            "SWITCH HEART RATE MODE" -> {
                when (actionId) {
                    R.id.tv_ok -> {
                        intent?.run {
                            if (this.hasExtra("EXTRA_RADIO_GROUPS_RESULTS")) {
                                val result = this.getSerializableExtra("EXTRA_RADIO_GROUPS_RESULTS") as HashMap<String, String>?
                            }
                        }
                    }
                }
            }
        }
    }

    fun getHeartRateMode(): HeartRateMode {
        return heartRateMode
    }

    fun isFrontLightEnabled(): Boolean {
        return frontLightEnabled
    }

    fun setFrontLightEnabled(value: Boolean) {
        frontLightEnabled = value
    }

    /**
     * Holds the overlay while it is attached. null means no overlay is shown.
     */
    private var deviceInfoView: TextView? = null

    /** Lays the active device's serial and model over the screen. */
    private fun showDeviceInfo() {
        // Guards against adding a second overlay when the option is checked again.
        if (deviceInfoView != null) {
            return
        }
        val infoView = TextView(this)
        infoView.text = "${PortfolioApp.instance.activeDeviceSerial} $deviceModel"
        (window.decorView as ViewGroup).addView(infoView)
        deviceInfoView = infoView
    }

    private fun hideDeviceInfo() {
        // When no overlay is shown, this removes nothing and only keeps the field null.
        deviceInfoView?.let { (window.decorView as ViewGroup).removeView(it) }
        deviceInfoView = null
    }

    fun getFirmwareViewModel(): FirmwareDebugViewModel {
        return firmwareViewModel
    }

    fun getAdapter(): DebugAdapter {
        return adapter
    }

    override fun onResume() {
        super.onResume()
        // Registers for the same two modes the callback handles, then asks for results of those
        // modes right away.
        BleCommandResultManager.registerObserver(bleCommandResultCallback, CommunicateMode.SET_HEART_RATE_MODE, CommunicateMode.SET_FRONT_LIGHT_ENABLE)
        BleCommandResultManager.retrieveBleResult(CommunicateMode.SET_HEART_RATE_MODE, CommunicateMode.SET_FRONT_LIGHT_ENABLE)
    }

    override fun onPause() {
        super.onPause()
        // Unregisters the same modes, so results that arrive while paused do not reach this
        // screen's callback.
        BleCommandResultManager.unregisterObserver(bleCommandResultCallback, CommunicateMode.SET_HEART_RATE_MODE, CommunicateMode.SET_FRONT_LIGHT_ENABLE)
    }

    /**
     * Returns the same list the adapter was given, not a copy.
     */
    fun getSections(): ArrayList<ExpandableListGroup> {
        return sections
    }
}

/*
 * Extension functions that compare, copy and convert hybrid and Diana preset settings into the BLE
 * mapping objects built for a device. For hybrid presets, toMicroAppMappingBLE looks up the device
 * and walks each button. For each one it calls getVariant to fetch a micro-app variant, then
 * toBleMicroAppMapping, which uses getBleGesture to pick the button gesture. The list-level
 * equality helpers pair items by position and hand each pair to an item-level helper. That helper
 * checks position, then id, then settings for a few ids. toComplicationSetting and
 * toWatchAppMappingSettings place each entry into a fixed slot and fill empty slots with None
 * mappings. No state is shared; callers pass in the Gson instance, except in getVariant, which
 * creates its own.
 */
package com.solrerio

import android.text.TextUtils
import com.google.gson.Gson
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.evlaria.frameworks.buttonservice.model.complicationapp.mapping.ActiveMinutesComplicationAppMapping
import com.evlaria.frameworks.buttonservice.model.complicationapp.mapping.BatteryComplicationAppMapping
import com.evlaria.frameworks.buttonservice.model.complicationapp.mapping.CaloriesComplicationAppMapping
import com.evlaria.frameworks.buttonservice.model.complicationapp.mapping.ChanceOfRainComplicationAppMapping
import com.evlaria.frameworks.buttonservice.model.complicationapp.mapping.ComplicationAppMapping
import com.evlaria.frameworks.buttonservice.model.complicationapp.mapping.ComplicationAppMappingSettings
import com.evlaria.frameworks.buttonservice.model.complicationapp.mapping.DateComplicationAppMapping
import com.evlaria.frameworks.buttonservice.model.complicationapp.mapping.HeartRateComplicationAppMapping
import com.evlaria.frameworks.buttonservice.model.complicationapp.mapping.NoneComplicationAppMapping
import com.evlaria.frameworks.buttonservice.model.complicationapp.mapping.SecondTimezoneComplicationAppMapping
import com.evlaria.frameworks.buttonservice.model.complicationapp.mapping.StepsComplicationAppMapping
import com.evlaria.frameworks.buttonservice.model.complicationapp.mapping.WeatherComplicationAppMapping
import com.evlaria.frameworks.buttonservice.model.microapp.MicroAppInstruction
import com.evlaria.frameworks.buttonservice.model.microapp.mapping.MicroAppMapping
import com.evlaria.frameworks.buttonservice.model.microapp.mapping.customization.BLECustomization
import com.evlaria.frameworks.buttonservice.model.microapp.mapping.customization.BLEGoalTrackingCustomization
import com.evlaria.frameworks.buttonservice.model.microapp.mapping.customization.BLENonCustomization
import com.evlaria.frameworks.buttonservice.model.watchapp.mapping.CommuteTimeWatchAppMapping
import com.evlaria.frameworks.buttonservice.model.watchapp.mapping.DiagnosticsWatchAppMapping
import com.evlaria.frameworks.buttonservice.model.watchapp.mapping.MusicWatchAppMapping
import com.evlaria.frameworks.buttonservice.model.watchapp.mapping.NoneWatchAppMapping
import com.evlaria.frameworks.buttonservice.model.watchapp.mapping.NotificationPanelWatchAppMapping
import com.evlaria.frameworks.buttonservice.model.watchapp.mapping.StopWatchWatchAppMapping
import com.evlaria.frameworks.buttonservice.model.watchapp.mapping.TimerWatchAppMapping
import com.evlaria.frameworks.buttonservice.model.watchapp.mapping.WatchAppMapping
import com.evlaria.frameworks.buttonservice.model.watchapp.mapping.WatchAppMappingSettings
import com.evlaria.frameworks.buttonservice.model.watchapp.mapping.WeatherWatchAppMapping
import com.evlaria.frameworks.buttonservice.model.watchapp.mapping.WellnessWatchAppMapping
import com.evlaria.frameworks.buttonservice.model.watchapp.mapping.WorkoutWatchAppMapping
import com.evlaria.frameworks.buttonservice.utils.ConversionUtils
import com.evlaria.frameworks.common.enums.Gesture
import com.portfolio.platform.data.legacy.threedotzero.PusherConfiguration
import com.portfolio.platform.data.model.diana.preset.DianaPresetComplicationSetting
import com.portfolio.platform.data.model.diana.preset.DianaPresetWatchAppSetting
import com.portfolio.platform.data.model.room.microapp.HybridPreset
import com.portfolio.platform.data.model.room.microapp.HybridPresetAppSetting
import com.portfolio.platform.data.model.room.microapp.MicroAppVariant
import com.portfolio.platform.data.model.setting.CommuteTimeSetting
import com.portfolio.platform.data.model.setting.CommuteTimeWatchAppSetting
import com.portfolio.platform.data.model.setting.SecondTimezoneSetting
import com.portfolio.platform.data.source.DeviceRepository
import com.portfolio.platform.data.source.MicroAppRepository
import java.util.Locale

/**
 * Returns null when variant is null or has no declaration files. The settings argument is only
 * logged. The app id is resolved through MicroAppInstruction.MicroAppID, and its value is what
 * goes into the mapping.
 */
fun HybridPresetAppSetting.toBleMicroAppMapping(
    timeMicroAppLastModified: Long,
    variant: MicroAppVariant?,
    settings: String?
): MicroAppMapping? {
    // The gesture depends only on this setting's position; see getBleGesture.
    val bleGesture = getBleGesture()
    val bleAppEnum = MicroAppInstruction.MicroAppID.getMicroAppId(appId)
    FLogger.local.d(
        "toBleMicroAppMapping",
        "bleGesture $bleGesture bleAppEnum $bleAppEnum setting $settings variant $variant declarationsFile ${variant?.declarationFileList}"
    )
    // Without declaration files there is nothing to send, so the caller receives null and adds it
    // to its list as a null entry.
    if (variant != null && variant.declarationFileList.isNotEmpty()) {
        // The array has the same length as declarationFileList and keeps its order, so slot i
        // holds the content of file i.
        val mappingDeclarations = arrayOfNulls<String>(variant.declarationFileList.size)
        for (index1 in mappingDeclarations.indices) {
            mappingDeclarations[index1] = variant.declarationFileList[index1].content
        }
        // Every app except goal tracking keeps the non-customization.
        var customization: BLECustomization = BLENonCustomization()
        when (bleAppEnum) {
            MicroAppInstruction.MicroAppID.UAPP_GOAL_TRACKING_ID -> {
                // Goal tracking is the one app given a customization, built with the argument 0.
                customization = BLEGoalTrackingCustomization(0)
            }
            else -> {
            }
        }
        return MicroAppMapping(
            bleGesture,
            bleAppEnum.value,
            mappingDeclarations,
            customization,
            timeMicroAppLastModified
        )
    }
    return null
}

/**
 * The position and id must match before settings are looked at. When both settings are null or
 * empty the two are equal. Only commute-time and weather compare their settings; any other id
 * counts as equal whatever its settings hold.
 */
fun DianaPresetWatchAppSetting.isWatchAppSettingEquals(
    gson: Gson,
    other: DianaPresetWatchAppSetting
): Boolean {
    if (this.position != other.position) {
        return false
    }
    if (this.id != other.id) {
        return false
    }
    // TextUtils.isEmpty is true for both null and "", so a null setting and an empty one are
    // treated alike. If only one side is empty, the code goes on to the per-id comparison.
    if (TextUtils.isEmpty(this.settings) && TextUtils.isEmpty(other.settings)) {
        return true
    }
    when (this.id) {
        "commute-time" -> {
            return CustomizeSettingExtensions.isCommuteTimeWatchAppSettingEqual(
                this.settings,
                gson,
                other.settings
            )
        }
        "weather" -> {
            return CustomizeSettingExtensions.isWeatherWatchAppSettingEqual(
                this.settings,
                gson,
                other.settings
            )
        }
    }
    // Ids with no entry in the when block above count as equal even when their settings strings
    // differ.
    return true
}

/**
 * Same scheme as the Diana watch-app check, keyed on appId. Settings are compared only for commute
 * time, second timezone and ring phone, by matching appId against the enum's value.
 */
fun HybridPresetAppSetting.isHybridAppSettingEquals(
    gson: Gson,
    other: HybridPresetAppSetting
): Boolean {
    if (this.position != other.position) {
        return false
    }
    if (this.appId != other.appId) {
        return false
    }
    if (TextUtils.isEmpty(this.settings) && TextUtils.isEmpty(other.settings)) {
        return true
    }
    when (this.appId) {
        MicroAppInstruction.MicroAppID.UAPP_COMMUTE_TIME.value -> {
            return CustomizeSettingExtensions.isCommuteTimeSettingEqual(
                this.settings,
                gson,
                other.settings
            )
        }
        MicroAppInstruction.MicroAppID.UAPP_TIME2_ID.value -> {
            return CustomizeSettingExtensions.isSecondTimezoneSettingEqual(
                this.settings,
                gson,
                other.settings
            )
        }
        MicroAppInstruction.MicroAppID.UAPP_RING_PHONE.value -> {
            return CustomizeSettingExtensions.isRingtoneSettingEqual(
                this.settings,
                gson,
                other.settings
            )
        }
    }
    // Any other appId with non-empty settings counts as equal without comparing them.
    return true
}

/**
 * Lists of different sizes are never equal. Otherwise each element of this list is paired with the
 * first element of other that has the same position. An element with no partner of that position
 * is not compared and does not change the result.
 */
fun List<HybridPresetAppSetting>.isHybridAppSettingListEquals(
    gson: Gson,
    other: List<HybridPresetAppSetting>
): Boolean {
    if (other.size != this.size) {
        return false
    }
    // forEach cannot break, so every pair is checked; a single failed comparison leaves result
    // false.
    var result = true
    this.forEach { it1 ->
        other.find { item -> it1.position == item.position }
            ?.let { it2 -> if (!it1.isHybridAppSettingEquals(gson, it2)) result = false }
    }
    return result
}


/**
 * Builds a new HybridPresetAppSetting from the four fields of each item, so changes to a copy's
 * fields leave the source list's items as they were.
 */
fun List<HybridPresetAppSetting>.deepCopyAppSetting(): ArrayList<HybridPresetAppSetting> {
    val results = arrayListOf<HybridPresetAppSetting>()
    this.forEach {
        val clone = HybridPresetAppSetting(it.position, it.appId, it.localUpdateAt, it.settings)
        results.add(clone)
    }
    return results
}

/**
 * Returns an empty list when the device is unknown, when either its major or minor equals 255, or
 * when any button has no variant. Entries may be null when a variant has no declaration files.
 */
fun HybridPreset.toMicroAppMappingBLE(
    serialNumber: String,
    mDeviceRepository: DeviceRepository,
    mMicroAppRepository: MicroAppRepository,
): MutableList<MicroAppMapping?> {
    val device = mDeviceRepository.getDeviceBySerial(serialNumber)
    device?.let {
        // Either version part equal to 255 yields an empty list before any repository lookup for
        // the buttons.
        if (it.major == 255 || it.minor == 255) {
            return arrayListOf()
        }
        val mapping = arrayListOf<MicroAppMapping?>()
        FLogger.local.d("toMicroAppMappingBLE", "buttons $buttons")
        // One timestamp is taken before the loop, so every mapping built in this call carries the
        // same modified time.
        val updatedTime = System.currentTimeMillis()
        buttons.forEach { item ->
            FLogger.local.d("toMicroAppMappingBLE", "setting for $item is ${item.settings}")
            // The device's major value is passed on, so the variant lookup depends on the device
            // found above.
            item.getVariant(serialNumber, it.major, mMicroAppRepository, item.settings)
                ?.let { variant ->
                    FLogger.local.d("toMicroAppMappingBLE", "variant for $item is $variant")
                    val bleMicroAppMapping = item.toBleMicroAppMapping(updatedTime, variant, item.settings)
                    FLogger.local.d("toMicroAppMappingBLE", "bleMicroAppMapping for $item is $bleMicroAppMapping")
                    mapping.add(bleMicroAppMapping)
                }
                ?: return arrayListOf()
        }
        return mapping
    }
    return arrayListOf()
}

/**
 * TOP_PUSHER maps to button 1 and MID_PUSHER to button 2. Every other position value, including
 * unrecognised ones, falls through to button 3.
 */
fun HybridPresetAppSetting.getBleGesture(): Gesture {
    return when(position){
        PusherConfiguration.Pusher.TOP_PUSHER.value -> {
            Gesture.SAM_BT1_SINGLE_PRESS
        }
        PusherConfiguration.Pusher.MID_PUSHER.value -> {
            Gesture.SAM_BT2_SINGLE_PRESS
        }
        else -> {
            Gesture.SAM_BT3_SINGLE_PRESS
        }
    }
}

/**
 * A variant name is derived only for commute time with non-empty settings. Every other app, and
 * commute time without settings, uses the lookup that takes no variant name. The settings argument
 * is what gets parsed, not this.settings; the caller passes item.settings.
 */
fun HybridPresetAppSetting.getVariant(
    serialNumber: String,
    major: Int,
    mMicroAppRepository: MicroAppRepository,
    settings: String?
): MicroAppVariant? {
    val microAppId = this.appId
    var response : MicroAppVariant? = null
    val bleAppEnum = MicroAppInstruction.MicroAppID.getMicroAppId(microAppId)
    var variantName = ""
    var commuteTimeSetting: CommuteTimeSetting? = null
    // A fresh Gson is created here. Malformed JSON makes fromJson throw, and nothing here catches
    // it.
    if (bleAppEnum == MicroAppInstruction.MicroAppID.UAPP_COMMUTE_TIME && settings != null && !TextUtils.isEmpty(settings)) {
        commuteTimeSetting = Gson().fromJson(settings, CommuteTimeSetting::class.java)
    }
    commuteTimeSetting?.let {
        // A blank format falls back to "travel". For example, format "Travel" becomes variantName
        // "Travel" and is lowercased to "travel" before the lookup; an empty format gives "travel"
        // directly.
        variantName = if (TextUtils.isEmpty(it.format)) {
            "travel"
        } else {
            it.format
        }
    }
    FLogger.local.d(
        "getVariant",
        "variantName $variantName microAppId $microAppId $serialNumber major $major bleAppEnum $bleAppEnum setting $settings"
    )
    // An empty name means no commute-time format applied, so the name-free repository overload is
    // used.
    if (variantName.isEmpty()) {
        response = mMicroAppRepository.getMicroAppVariant(
            serialNumber,
            microAppId,
            major
        )
    } else {
        response = mMicroAppRepository.getMicroAppVariant(
            serialNumber,
            microAppId,
            variantName.lowercase(Locale.getDefault()),
            major
        )
    }
    return response
}

/**
 * Same position, id and empty-settings rules as the watch-app check. Only "second-timezone"
 * compares its settings; all other ids with settings count as equal.
 */
fun DianaPresetComplicationSetting.isComplicationSettingEquals(
    gson: Gson,
    other: DianaPresetComplicationSetting
): Boolean {
    if (this.position != other.position) {
        return false
    }
    if (this.id != other.id) {
        return false
    }
    if (TextUtils.isEmpty(this.settings) && TextUtils.isEmpty(other.settings)) {
        return true
    }
    when (this.id) {
        "second-timezone" -> {
            return CustomizeSettingExtensions.isSecondTimezoneSettingEqual(
                this.settings,
                gson,
                other.settings
            )
        }
    }
    return true
}

/**
 * Destructuring uses component order, and the clone passes the four components back in that same
 * order. The local names id and appId here are the components that toComplicationSetting names
 * position and id.
 */
fun List<DianaPresetComplicationSetting>.deepCopyPresetComplicationSetting(): ArrayList<DianaPresetComplicationSetting> {
    val results = arrayListOf<DianaPresetComplicationSetting>()
    this.forEach {
        val (id, appId, localUpdatedAt, settings) = it
        val clone = DianaPresetComplicationSetting(id, appId, localUpdatedAt, settings)
        results.add(clone)
    }
    return results
}

/**
 * Same positional copy as the complication version; the first component is the position.
 */
fun List<DianaPresetWatchAppSetting>.deepCopyPresetWatchAppSetting(): ArrayList<DianaPresetWatchAppSetting> {
    val results = arrayListOf<DianaPresetWatchAppSetting>()
    this.forEach {
        val (id, appId, localUpdatedAt, settings) = it
        val clone = DianaPresetWatchAppSetting(id, appId, localUpdatedAt, settings)
        results.add(clone)
    }
    return results
}

/**
 * Same pairing rule as the hybrid list check. Here the matched item from other is the receiver and
 * this list's item is the argument.
 */
fun List<DianaPresetWatchAppSetting>.isWatchAppSettingListEquals(
    gson: Gson,
    other: List<DianaPresetWatchAppSetting>
): Boolean {
    if (other.size != this.size) {
        return false
    }
    var result = true
    this.forEach { it1 ->
        other.find { item -> it1.position == item.position }
            ?.let { it2 -> if (!it2.isWatchAppSettingEquals(gson, it1)) result = false }
    }
    return result
}

/**
 * Sizes must match. Each item is compared with the first item of other at the same position, and
 * unmatched positions are skipped.
 */
fun List<DianaPresetComplicationSetting>.isComplicationListSettingEquals(
    gson: Gson,
    other: List<DianaPresetComplicationSetting>
): Boolean {
    if (other.size != this.size) {
        return false
    }
    var result = true
    this.forEach { it1 ->
        other.find { item -> it1.position == item.position }
            ?.let { it2 -> if (!it1.isComplicationSettingEquals(gson, it2)) result = false }
    }
    return result
}

/**
 * Each entry is turned into a mapping by its id and stored in the slot named by its position. An
 * unknown id becomes a None mapping. When two entries share a position, the later one replaces the
 * earlier. Slots that no entry filled become None mappings.
 */
fun List<DianaPresetComplicationSetting>.toComplicationSetting(mGson: Gson): ComplicationAppMappingSettings {
    FLogger.local.d("CustomizeConfigurationExt", "Convert DianaPresetSetting to complication mapping")
    var topMapping: ComplicationAppMapping? = null
    var rightMapping: ComplicationAppMapping? = null
    var bottomMapping: ComplicationAppMapping? = null
    var leftMapping: ComplicationAppMapping? = null
    this.forEach {
        val (position, id, _, settings) = it
        val mapping = when (id) {
            "second-timezone" -> {
                val setting = if (settings != null) {
                    // Gson returns null for an empty string, so the default setting covers "" as
                    // well as null.
                    mGson.fromJson(settings, SecondTimezoneSetting::class.java) ?: SecondTimezoneSetting()
                } else {
                    SecondTimezoneSetting()
                }
                // The stored offset is always replaced with one computed from timeZoneId, so the
                // mapping reflects the zone's raw offset rather than whatever the JSON held.
                setting.timezoneOffset = ConversionUtils.getTimezoneRawOffsetById(setting.timeZoneId)
                SecondTimezoneComplicationAppMapping(setting.cityCode, setting.timezoneOffset)
            }
            "weather" -> WeatherComplicationAppMapping()
            "chance-of-rain" -> ChanceOfRainComplicationAppMapping()
            "steps" -> StepsComplicationAppMapping()
            "heart-rate" -> HeartRateComplicationAppMapping()
            "calories" -> CaloriesComplicationAppMapping()
            "date" -> DateComplicationAppMapping()
            "battery" -> BatteryComplicationAppMapping()
            "active-minutes" -> ActiveMinutesComplicationAppMapping()
            "empty" -> NoneComplicationAppMapping()
            else -> NoneComplicationAppMapping()
        }
        // Positions other than the four named here are ignored, so that entry's mapping is
        // discarded.
        when (position) {
            "top" -> topMapping = mapping
            "right" -> rightMapping = mapping
            "bottom" -> bottomMapping = mapping
            "left" -> leftMapping = mapping
        }
    }

    // The slots are captured vars changed inside the lambda, so the compiler cannot smart-cast
    // them. These defaults make sure the !! in the constructor call below never throws.
    if (topMapping == null) {
        topMapping = NoneComplicationAppMapping()
        FLogger.local.d("CustomizeConfigurationExt", "Top complication empty")
    }
    if (rightMapping == null) {
        rightMapping = NoneComplicationAppMapping()
        FLogger.local.d("CustomizeConfigurationExt", "Right complication empty")
    }
    if (leftMapping == null) {
        leftMapping = NoneComplicationAppMapping()
        FLogger.local.d("CustomizeConfigurationExt", "Left complication empty")
    }
    if (bottomMapping == null) {
        bottomMapping = NoneComplicationAppMapping()
        FLogger.local.d("CustomizeConfigurationExt", "Bottom complication empty")
    }
    // The constructor takes its slots in the order top, bottom, left, right, which differs from
    // the order they are declared above.
    return ComplicationAppMappingSettings(
        topMapping!!,
        bottomMapping!!,
        leftMapping!!,
        rightMapping!!,
        System.currentTimeMillis()
    )
}

/**
 * Three slots keyed by "top", "middle" and "bottom". An unknown id becomes a None mapping, a later
 * entry at the same position replaces an earlier one, and any slot left unfilled becomes a None
 * mapping.
 */
fun List<DianaPresetWatchAppSetting>.toWatchAppMappingSettings(mGson: Gson): WatchAppMappingSettings {
    FLogger.local.d("CustomizeConfigurationExt", "Convert DianaPresetSetting to watch app mapping")
    var topWatchAppMapping: WatchAppMapping? = null
    var middleWatchAppMapping: WatchAppMapping? = null
    var bottomWatchAppMapping: WatchAppMapping? = null
    this.forEach {
        val (position, id, _, settings) = it
        val watchAppMapping = when (id) {
            "commute-time" -> {
                // get all setting
                val commuteTimeWatchAppSetting = if (settings != null) {
                    // fromJson yields null for empty input, hence the fallback to a default
                    // CommuteTimeWatchAppSetting.
                    mGson.fromJson(
                        settings,
                        CommuteTimeWatchAppSetting::class.java
                    ) ?: CommuteTimeWatchAppSetting()
                } else {
                    CommuteTimeWatchAppSetting()
                }
                // The mapping receives the address-name list that the setting returns for a null
                // argument.
                CommuteTimeWatchAppMapping(
                    commuteTimeWatchAppSetting.getListAddressNameExceptOf(
                        null
                    )
                )
            }
            "weather" -> WeatherWatchAppMapping()
            "workout" -> WorkoutWatchAppMapping()
            "notification-panel" -> NotificationPanelWatchAppMapping()
            "music" -> MusicWatchAppMapping()
            "stop-watch" -> StopWatchWatchAppMapping()
            "wellness" -> WellnessWatchAppMapping()
            "diagnostics" -> DiagnosticsWatchAppMapping()
            "timer" -> TimerWatchAppMapping()
            "empty" -> NoneWatchAppMapping()
            else -> NoneWatchAppMapping()
        }

        // Any other position, such as "left", is ignored, so its mapping is dropped.
        when (position) {
            "top" -> topWatchAppMapping = watchAppMapping
            "middle" -> middleWatchAppMapping = watchAppMapping
            "bottom" -> bottomWatchAppMapping = watchAppMapping
        }
    }

    // As in the complication conversion, these defaults let the !! in the constructor call below
    // pass.
    if (topWatchAppMapping == null) {
        topWatchAppMapping = NoneWatchAppMapping()
        FLogger.local.d("CustomizeConfigurationExt", "top watch app empty")
    }
    if (middleWatchAppMapping == null) {
        middleWatchAppMapping = NoneWatchAppMapping()
        FLogger.local.d("CustomizeConfigurationExt", "middle watch app empty")
    }
    if (bottomWatchAppMapping == null) {
        bottomWatchAppMapping = NoneWatchAppMapping()
        FLogger.local.d("CustomizeConfigurationExt", "bottom watch app empty")
    }
    // The arguments go in top, middle, bottom order, followed by a timestamp taken at conversion
    // time.
    return WatchAppMappingSettings(
        topWatchAppMapping!!,
        middleWatchAppMapping!!,
        bottomWatchAppMapping!!,
        System.currentTimeMillis()
    )
}

/*
 * Turns complication ids into the short strings shown for a watch preset. formatComplication
 * handles the second-timezone id itself by parsing the preset's stored setting. It passes every
 * other id, with copied real-data entries, to formatRealDataValue. That method matches the id
 * against fixed cases and reads temperature, rain chance and day entries from the list, and the
 * battery level from the active device profile. It returns "- -" when data is missing or the id is
 * unknown.
 */
package com.solrerio

import com.google.gson.Gson
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.evlaria.frameworks.buttonservice.utils.ConversionUtils
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.model.CustomizeRealData
import com.portfolio.platform.data.model.MFUser
import com.portfolio.platform.data.model.diana.preset.DianaPreset
import com.portfolio.platform.data.model.setting.SecondTimezoneSetting
import com.portfolio.platform.enums.Unit
import com.portfolio.platform.helper.DeviceHelper
import java.util.Calendar
import kotlin.math.roundToInt

class CustomizeRealDataFormatter(mApp: PortfolioApp) {

    private val app = mApp

    private val gson = Gson()

    companion object {
        private const val TAG = "CustomizeRealDataManager"
    }

    fun formatComplication(
        user: MFUser?,
        realDataList: List<CustomizeRealData>,
        complicationId: String,
        preset: DianaPreset
    ): String {
        when (complicationId) {
            "second-timezone" -> {
                // Only the preset's own complication entry with this id carries the setting; a
                // missing entry or an empty setting shows "- -".
                val setting = preset.complications.firstOrNull { it.id == complicationId }
                return if (setting == null || CustomizeSettingExtensions.isEmptySetting(setting.settings)) {
                    "- -"
                } else {
                    try {
                        // A JSON null parses to null and returns "- -" directly from
                        // formatComplication; malformed JSON throws and is caught below.
                        val secondTimezone =
                            gson.fromJson(setting.settings, SecondTimezoneSetting::class.java)
                                ?: return "- -"
                        // Hours between the chosen zone and the local offset: the raw value over
                        // 60 minus the local seconds over 3600. For example, 540/60 - 3600/3600 =
                        // 8.0 gives "+8.0h". A zero or negative result gets no plus sign, e.g.
                        // "-5.5h".
                        val tzRawOffsetHour =
                            ConversionUtils.getTimezoneRawOffsetById(secondTimezone.timeZoneId)
                                .toDouble() / 60 - ScreenDateConverter.getOffsetSeconds().toFloat().div(
                                3600
                            )

                        if (tzRawOffsetHour > 0) "+${tzRawOffsetHour}h" else "${tzRawOffsetHour}h"
                    } catch (e: Exception) {
                        FLogger.local.d(
                            TAG,
                            "exception when parse 2nd tz setting"
                        )
                        "- -"
                    }
                }
            }
            else -> {
                // formatRealDataValue receives a new list of copy() results rather than the
                // caller's list.
                val realDataListTemp = mutableListOf<CustomizeRealData>()
                realDataList.forEach {
                    realDataListTemp.add(it.copy())
                }
                return formatRealDataValue(ArrayList(realDataListTemp), complicationId, user)
            }
        }
    }

    /**
     * Several ids return fixed text without reading realDataList or user.
     */
    fun formatRealDataValue(
        realDataList: List<CustomizeRealData>,
        complicationId: String,
        user: MFUser?
    ): String {
        when (complicationId) {
            "steps" -> return "2385"
            "active-minutes" -> return "12m"
            "calories" -> return "1200"
            "heart-rate" -> return "68"
            "battery" -> {
                // Battery comes from the profile of the active serial, e.g. level 80 gives "80%";
                // no profile gives "- -".
                val device = DeviceHelper.getInstance().getDeviceProfile(app.getActiveSerial())
                return if (device != null) "${device.batteryLevel}%" else "- -"
            }
            "commute-time" -> return "34m"
            "weather" -> {
                val weather = realDataList.firstOrNull { it.id == "temperature" }
                // Without a user, the temperature is shown in Celsius; any unit other than
                // imperial or metric gives "- -".
                val unit = user?.temperatureUnit ?: Unit.METRIC
                return when (unit) {
                    Unit.IMPERIAL -> {
                        if (weather == null) {
                            "- -"
                        } else {
                            // stored value is in celsius
                            var tempC = 0f
                            // A value that does not parse leaves tempC at 0 and is only logged, so
                            // bad input still yields a temperature string.
                            try {
                                tempC = weather.value.toFloat()
                            } catch (e: Exception) {
                                FLogger.local.d(
                                    TAG,
                                    "exception when parse celsius temperature"
                                )
                            }
                            "${UnitConverter.celsiusToFahrenheit(tempC).roundToInt()}\u2109"
                        }
                    }
                    Unit.METRIC -> {
                        if (weather == null) {
                            "- -"
                        } else {
                            // This uses the same parsing as the imperial branch, and the Celsius
                            // value is rounded, e.g. "21.6" becomes "22℃".
                            var tempC = 0f
                            try {
                                tempC = weather.value.toFloat()
                            } catch (e: Exception) {
                                FLogger.local.d(
                                    TAG,
                                    "exception when parse celsius temperature"
                                )
                            }
                            "${tempC.roundToInt()}\u2103"
                        }
                    }
                    else -> "- -"
                }
            }
            "chance-of-rain" -> {
                // The rain entry's value is shown as-is with a percent sign, e.g. "40" gives
                // "40%".
                val chanceOfRain = realDataList.firstOrNull { it.id == "chance_of_rain" }
                return if (chanceOfRain != null) {
                    "${chanceOfRain.value}%"
                } else "- -"
            }
            "date" -> {
                val date = realDataList.firstOrNull { it.id == "day" }
                // When no "day" entry exists, this falls back to today's day of month from the
                // default Calendar.
                return date?.value ?: Calendar.getInstance().get(Calendar.DAY_OF_MONTH).toString()
            }
            "empty" -> {
                // Returns the localized string for this resource id, looked up through
                // LanguageHelper.
                return LanguageHelper.getString(PortfolioApp.instance, 2131820845)
            }
            else -> return "- -"
        }
    }
}

/*
 * Lists the complication kinds, each with the name sent in JSON and a lowercase log name such as
 * "heart_rate".
 */
package com.solrerio.blesdk.device.data.complication

import org.json.JSONObject
import java.util.Locale

enum class ComplicationId(private val rawName: String) {
  //DO NOT UPDATE THE NAME
  WEATHER("weatherSSE"),
  HEART_RATE("hrSSE"),
  STEPS("stepsSSE"),
  DATE("dateSSE"),
  CHANCE_OF_RAIN("chanceOfRainSSE"),
  SECOND_TIMEZONE("timeZone2SSE"),
  ACTIVE_MINUTES("activeMinutesSSE"),
  CALORIES("caloriesSSE"),
  BATTERY("batterySSE"),
  EMPTY("empty");

  @JvmField
  val logName: String = "${name.toLowerCase(Locale.US)}"

  val jsonName: Any
    get() = when (this) {
      // EMPTY serialises as JSON null instead of its raw name.
      EMPTY -> JSONObject.NULL
      else -> rawName
    }
}

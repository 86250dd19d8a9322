/*
 * Collects step, distance and calorie values per timestamp and renders them as one JSON activity
 * time-series object. A Builder fills maps keyed by timestamp, and build() supplies a random UUID
 * when no external id was set. The new instance then holds those maps. getJsonData() writes
 * external_id, a time_series object with one entry per non-null map, and an optional
 * _links.data_source array wrapping extraJsonObject.
 */
package com.portfolio.platform.data.model.ua

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.Gson
import java.util.UUID

class UAActivityTimeSeries {
    private var mExternalId: String
    private var stepsMap: Map<Long, Int>? = null
    private var distanceMap: Map<Long, Double>? = null
    private var caloriesMap: Map<Long, Double>? = null
    var extraJsonObject: JsonObject? = null

    /**
     * Works only for a builder whose external id is set, since the !! throws otherwise; build()
     * guarantees that.
     */
    constructor(builder: Builder) : this(builder.mExternalId!!, builder.stepsMap, builder.distanceMap, builder.caloriesMap)

    constructor(mExternalId: String, stepsMap: Map<Long, Int>?, distanceMap: Map<Long, Double>?, caloriesMap: Map<Long, Double>?) {
        this.mExternalId = mExternalId
        this.stepsMap = stepsMap
        this.distanceMap = distanceMap
        this.caloriesMap = caloriesMap
    }

    /**
     * Every series gets interval 100 and a values array of [timestamp, value] pairs in HashMap
     * iteration order, not sorted by time; a series whose map is null is left out, while
     * time_series itself is always present.
     */
    fun getJsonData(): JsonObject {
        val result = JsonObject()
        result.add("external_id", JsonPrimitive(mExternalId))
        val timeSeries = JsonObject()
        stepsMap?.let { steps ->
            val stepsElement = JsonObject()
            // For steps {1000=5}, toList().toString() yields "[(1000, 5)]", which becomes "[[1000,
            // 5]]" and parses to a nested JsonArray; the map must be a HashMap or the cast throws
            // ClassCastException.
            stepsElement.add("interval", JsonPrimitive(100))
            // Pairs print as "(key, value)"; turn them into JSON arrays
            stepsElement.add("values", Gson().fromJson<JsonArray>((steps as HashMap<Long, Int>).toList().toString()
                    .replace("(", "[", false)
                    .replace(")", "]", false), JsonArray::class.java))
            timeSeries.add("steps", stepsElement)
        }
        distanceMap?.let { distance ->
            val distanceElement = JsonObject()
            distanceElement.add("interval", JsonPrimitive(100))
            distanceElement.add("values", Gson().fromJson<JsonArray>((distance as HashMap<Long, Double>).toList().toString()
                    .replace("(", "[", false)
                    .replace(")", "]", false), JsonArray::class.java))
            timeSeries.add("distance", distanceElement)
        }
        caloriesMap?.let { calories ->
            val caloriesElement = JsonObject()
            caloriesElement.add("interval", JsonPrimitive(100))
            caloriesElement.add("values", Gson().fromJson<JsonArray>((calories as HashMap<Long, Double>).toList().toString()
                    .replace("(", "[", false)
                    .replace(")", "]", false), JsonArray::class.java))
            timeSeries.add("energy_expended", caloriesElement)
        }
        result.add("time_series", timeSeries)
        // The extra object is not merged into the result but nested as the single element of
        // _links.data_source.
        extraJsonObject?.let { extraJsonObject ->
            val linkElementArray = JsonArray()
            linkElementArray.add(extraJsonObject)
            val linkElement = JsonObject()
            linkElement.add("data_source", linkElementArray)
            result.add("_links", linkElement)
        }
        return result
    }

    class Builder {
        var mExternalId: String? = null

        fun setExternalId(externalId: String) {
            this.mExternalId = externalId
        }

        var stepsMap: Map<Long, Int>? = null

        /**
         * The map is created on the first call; adding a timestamp already present overwrites its
         * earlier value.
         */
        fun addSteps(timeMill: Long, steps: Int) {
            if (stepsMap == null) {
                stepsMap = HashMap()
            }
            (stepsMap as HashMap<Long, Int>)[timeMill] = steps
        }

        var distanceMap: Map<Long, Double>? = null

        fun addDistance(timeMill: Long, distance: Double) {
            if (distanceMap == null) {
                distanceMap = HashMap()
            }
            (distanceMap as HashMap<Long, Double>)[timeMill] = distance
        }

        var caloriesMap: Map<Long, Double>? = null

        fun addCalories(timeMill: Long, calories: Double) {
            if (caloriesMap == null) {
                caloriesMap = HashMap()
            }
            (caloriesMap as HashMap<Long, Double>)[timeMill] = calories
        }

        /**
         * Fills a random UUID only when no id was set, so an explicit id is kept across repeated
         * builds.
         */
        fun build(): UAActivityTimeSeries {
            if (mExternalId == null) {
                mExternalId = UUID.randomUUID().toString()
            }
            return UAActivityTimeSeries(this)
        }
    }
}

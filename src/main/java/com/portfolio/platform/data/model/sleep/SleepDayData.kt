/*
 * Totals one day's sleep minutes per state across all its sessions, computing them on the first
 * read of any of the three getters and caching them in private fields.
 */
package com.portfolio.platform.data.model.sleep

import com.evlaria.frameworks.buttonservice.log.FLogger

data class SleepDayData(
    var date: String,
    var totalSleepMinutes: Int,
    var sleepGoal: Int,
    var sessionList: ArrayList<SleepSessionData>
) {
    companion object {
        private val TAG = SleepDayData::class.java.simpleName
    }

    /**
     * Cached totals, valid only once isDataUpdated is true; each getter runs updateData first when
     * it is not.
     */
    private var mDayAwake: Int = 0
    private var mDayLight: Int = 0
    private var mDayRestful: Int = 0
    val dayAwake: Int
        get() {
            if (!isDataUpdated) {
                updateData()
            }
            return mDayAwake
        }
    val dayLight: Int
        get() {
            if (!isDataUpdated) {
                updateData()
            }
            return mDayLight
        }
    val dayRestful: Int
        get() {
            if (!isDataUpdated) {
                updateData()
            }
            return mDayRestful
        }
    /**
     * Set only at the end of updateData, so changes to sessionList after the first read do not
     * change the cached totals.
     */
    @Volatile
    private var isDataUpdated: Boolean = false

    private fun updateData() {
        mDayAwake = 0
        mDayLight = 0
        mDayRestful = 0
        for (data in sessionList) {
            val sleepStates = data.sleepStates
            val length = data.sleepStates.size
            val sessionDuration = data.durationInMinutes
            for (i in 0 until length) {
                val state = sleepStates[i].state
                // Minutes until the next state change, or until the session end for the last state
                val deep = if (i < length - 1) {
                    sleepStates[i + 1].index.toInt() - sleepStates[i].index.toInt()
                } else {
                    sessionDuration - sleepStates[i].index.toInt()
                }
                // State 1 counts as light, 2 as restful, and any other value as awake.
                when (state) {
                    1 -> mDayLight += deep
                    2 -> mDayRestful += deep
                    else -> mDayAwake += deep
                }
            }
        }
        isDataUpdated = true
        FLogger.getLocal()
            .d(TAG, "awake: $mDayAwake, light: $mDayLight, restful: $mDayRestful")
    }

}

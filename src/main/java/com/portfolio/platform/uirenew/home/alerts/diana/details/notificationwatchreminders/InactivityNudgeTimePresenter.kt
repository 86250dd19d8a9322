/*
 * Lets the user set one boundary of the inactivity nudge window, start or end, as minutes after
 * midnight, and stores it in the reminders database. setNudgeTimeType must be called before start.
 * start loads every stored nudge time off the main thread, fills the pickers for the matching type
 * and caches both the start and end models. updateTime turns picker input into selectedMinutes,
 * and save checks that value against the other cached boundary, upserts the edited model in a
 * transaction, then closes the view. save depends on start having finished loading both models.
 */
package com.portfolio.platform.uirenew.home.alerts.diana.details.notificationwatchreminders

import android.text.format.DateFormat
import com.solrerio.BaseInactivityNudgeTimePresenter
import com.solrerio.InactivityNudgeTimeView
import com.solrerio.LanguageHelper
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.R
import com.portfolio.platform.data.InactivityNudgeTimeModel
import com.portfolio.platform.data.source.local.reminders.RemindersSettingsDatabase
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InactivityNudgeTimePresenter(
    private val view: InactivityNudgeTimeView,
    private val remindersSettingsDatabase: RemindersSettingsDatabase
) : BaseInactivityNudgeTimePresenter() {
    companion object {
        val TAG = InactivityNudgeTimePresenter::class.java.simpleName
    }

    // nudge time type 0 is the start time, any other type the end time
    private var nudgeTimeType: Int = 0
    private var startTimeModel: InactivityNudgeTimeModel? = null
    private var endTimeModel: InactivityNudgeTimeModel? = null
    /**
     * Minutes after midnight, 0 to 1439 for valid input: the time shown, until updateTime runs.
     */
    private var selectedMinutes = 0

    override fun setNudgeTimeType(type: Int) {
        nudgeTimeType = type
    }

    /**
     * Picker values become minutes after midnight: in 12-hour mode "7", "30" with isPM gives
     * 19*60+30 = 1170, "12" with PM gives 720 and "12" without PM gives 0.
     */
    override fun updateTime(hourValue: String, minuteValue: String, isPM: Boolean) {
        FLogger.INSTANCE.local.d(
            TAG,
            "updateTime: hourValue = $hourValue, minuteValue = $minuteValue, isPM = $isPM"
        )
        var hour = 0
        var min = 0
        // If parsing fails, the values parsed so far are kept and the rest stay 0, so "9" with an
        // unreadable minute yields 540.
        try {
            hour = Integer.valueOf(hourValue)
            min = Integer.valueOf(minuteValue)
        } catch (e: Exception) {
            FLogger.INSTANCE.local.e(TAG, "Exception when parse time e=$e")
        }
        // In 24-hour mode isPM is ignored and the hour is used as given.
        if (DateFormat.is24HourFormat(PortfolioApp.instance)) {
            selectedMinutes = hour * 60 + min
        } else {
            if (isPM) {
                if (hour == 12) {
                    hour = 12
                } else {
                    hour += 12
                }
            } else {
                if (hour == 12) {
                    hour = 0
                }
            }
            selectedMinutes = hour * 60 + min
        }
    }

    private fun getTitle(type: Int): String {
        return if (type == 0) {
            LanguageHelper.getString(PortfolioApp.instance, R.string.nudge_time_title_on_from_inactivity_nudge_time)
        } else {
            LanguageHelper.getString(PortfolioApp.instance, R.string.nudge_time_title_on_to_inactivity_nudge_time)
        }
    }

    override fun start() {
        FLogger.INSTANCE.local.d(TAG, "start")
        presenterScope.launch {
            val data = withContext(ioDispatcher) {
                remindersSettingsDatabase.getInactivityNudgeTimeDao().getListInactivityNudgeTimeModel()
            }
            // Each row with the current type updates the pickers, so if several rows share that
            // type, the last one's minutes are the ones kept.
            data.forEach {
                if (it.nudgeTimeType == nudgeTimeType) {
                    val is24H = DateFormat.is24HourFormat(PortfolioApp.instance)
                    view.setupNumberPickers(is24H)
                    view.showTitle(getTitle(nudgeTimeType))
                    view.setTime(it.minutes, is24H)
                    // Seeding selectedMinutes with the stored value means that calling save
                    // without touching the pickers writes back the same time.
                    selectedMinutes = it.minutes
                }
                // Any nonzero type is cached as the end model, following the same rule as
                // nudgeTimeType.
                if (it.nudgeTimeType == 0) {
                    startTimeModel = it
                } else {
                    endTimeModel = it
                }

            }
        }
    }

    override fun stop() {
        FLogger.INSTANCE.local.d(TAG, "stop")
    }

    override fun save() {
        if (nudgeTimeType == 0) {
            // Equal times pass the check, so a start of 600 against an end of 600 is saved.
            if (selectedMinutes > endTimeModel!!.minutes) {
                val des = LanguageHelper.getString(
                    PortfolioApp.instance,
                    R.string.start_time_cant_be_greater_than_end_time
                )
                view.showErrorDialog(des)
                return
            }
            // The cached model is changed before the write, so it holds the new value even while
            // the upsert is still running.
            startTimeModel!!.minutes = selectedMinutes
            presenterScope.launch {
                withContext(ioDispatcher) {
                    remindersSettingsDatabase.runInTransaction {
                        remindersSettingsDatabase
                            .getInactivityNudgeTimeDao().upsertInactivityNudgeTime(
                                startTimeModel!!
                            )
                    }
                }
                // close runs only after the IO block returns, so the view is dismissed once the
                // row is written.
                view.close()
            }
        } else {
            // The end may equal the start but not come before it, and both directions show the
            // same message.
            if (selectedMinutes < startTimeModel!!.minutes) {
                val des = LanguageHelper.getString(
                    PortfolioApp.instance,
                    R.string.start_time_cant_be_greater_than_end_time
                )
                view.showErrorDialog(des)
                return
            }
            endTimeModel!!.minutes = selectedMinutes
            presenterScope.launch {
                withContext(ioDispatcher) {
                    remindersSettingsDatabase.runInTransaction {
                        remindersSettingsDatabase
                            .getInactivityNudgeTimeDao().upsertInactivityNudgeTime(
                                endTimeModel!!
                            )
                    }
                }
                view.close()
            }
        }
    }

    fun attachView() {
        view.setPresenter(this)
    }

}

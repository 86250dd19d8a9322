/*
 * Presenter for a time picker that edits either the start or the end of a scheduled do-not-disturb
 * window. The caller picks which one through setStatus. Then start loads the stored rows off the
 * main thread, shows the matching row's title and time, and caches both rows. Each onEvent turns
 * the picker's hour, minute and PM flag into minutes after midnight in the shared minutes field.
 * onReset writes that value into the cached row for the current type and then closes the view.
 */
package com.portfolio.platform.uirenew.home.alerts.diana.dndscheduledtime

import android.text.format.DateFormat
import com.solrerio.AbstractCallback
import com.solrerio.DoNotDisturbScheduledTimeView
import com.solrerio.LanguageHelper
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.model.DNDScheduledTimeModel
import com.portfolio.platform.data.source.local.dnd.DNDSettingsDatabase
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Presenter for picking the do-not-disturb scheduled start and end time.
 */
class DoNotDisturbScheduledTimePresenter(
    private val mView: DoNotDisturbScheduledTimeView,
    private val mDNDSettingsDatabase: DNDSettingsDatabase
) : AbstractCallback() {
    /**
     * Only 0 is tested anywhere, so every other value is treated as the end time.
     */
    private var scheduledTimeType = 0 // 0 is Start, 1 is End
    /**
     * Minutes after midnight for the edited time; it stays 0 until start finds a matching row or
     * onEvent runs.
     */
    private var minutes = 0
    /**
     * Filled by start; while the row for the current type is null, onReset saves nothing.
     */
    private var startModel: DNDScheduledTimeModel? = null
    private var endModel: DNDScheduledTimeModel? = null

    companion object {
        val TAG: String = DoNotDisturbScheduledTimePresenter::class.java.simpleName
    }

    /**
     * setStatus = 0 open start time
     *           = 1 open end time
     *
     * @param status scheduled time type being edited
     */
    override fun setStatus(status: Int) {
        scheduledTimeType = status
    }

    /**
     * Converts the picker fields to minutes after midnight, e.g. "7", "30" with PM gives (12 + 7)
     * * 60 + 30 = 1170, and "12", "05" with AM gives 5.
     */
    override fun onEvent(hourValue: String, minuteValue: String, isPM: Boolean) {
        FLogger.local.d(
            TAG,
            "updateTime: hourValue = $hourValue, minuteValue = $minuteValue, isPM = $isPM"
        )
        var hour = 0
        var minute = 0
        // If parsing fails, any value parsed before the failure is kept and the rest stays 0, so a
        // bad minute string still keeps the hour.
        try {
            hour = hourValue.toInt()
            minute = minuteValue.toInt()
        } catch (e: Exception) {
            FLogger.local.e(TAG, "Exception when parse time e=$e")
        }
        if (DateFormat.is24HourFormat(PortfolioApp.instance)) {
            val hourInMinutes = if (isPM) {
                // 12 PM stays at noon, 720 minutes, instead of adding 12.
                if (hour == 12) {
                    12 * 60
                } else {
                    (12 + hour) * 60
                }
            } else {
                // 12 AM maps to midnight, 0 minutes.
                if (hour == 12) {
                    0
                } else {
                    hour * 60
                }
            }
            this.minutes = hourInMinutes + minute
        } else {
            val hourInMinutes = if (!isPM) {
                if (hour == 12) {
                    0
                } else {
                    hour * 60
                }
            } else {
                if (hour == 12) {
                    12 * 60
                } else {
                    (12 + hour) * 60
                }
            }
            this.minutes = hourInMinutes + minute
        }
    }

    /**
     * Return title for time picker
     *
     * @return String
     */
    fun getTitle(index: Int): String {
        // Index 0 gets one string resource and any other index gets the other.
        return if (index == 0) {
            LanguageHelper.getString(PortfolioApp.instance, 2131820585)
        } else {
            LanguageHelper.getString(PortfolioApp.instance, 2131820583)
        }
    }

    /**
     * start presenter
     */
    override fun start() {
        FLogger.local.d(TAG, "start")
        // get from DB
        presenterScope.launch {
            // The DAO read runs on the background dispatcher, and the loop then runs back in the
            // presenter scope where the view calls happen.
            val listDNDScheduledTimeModel = withContext(backgroundDispatcher()) {
                mDNDSettingsDatabase.getDNDScheduledTimeDao().getListDNDScheduledTimeModel()
            }
            // setStatus must run before start, since scheduledTimeType picks which row is shown;
            // if several rows share a type, the last one wins.
            for (dndScheduledTimeModel in listDNDScheduledTimeModel) {
                if (dndScheduledTimeModel.scheduledTimeType == scheduledTimeType) {
                    mView.setTitle(getTitle(scheduledTimeType))
                    mView.showTime(dndScheduledTimeModel.minutes)
                    // Saved unchanged, the sheet keeps the time it shows.
                    minutes = dndScheduledTimeModel.minutes
                }
                // Every row with a nonzero type goes to endModel.
                if (dndScheduledTimeModel.scheduledTimeType == 0) {
                    startModel = dndScheduledTimeModel
                } else {
                    endModel = dndScheduledTimeModel
                }
            }
        }
    }

    /**
     * stop presenter
     */
    override fun stop() {
        FLogger.local.d(TAG, "stop")
    }

    /**
     * save the picked time and close the view
     */
    override fun onReset() {
        presenterScope.launch {
            withContext(backgroundDispatcher()) {
                // If start has not yet cached the row, or no row exists for this type, nothing is
                // written, but the view still closes.
                if (scheduledTimeType == 0) {
                    startModel?.let {
                        it.minutes = minutes
                        // The cached row is changed in place and written back inside a
                        // transaction.
                        mDNDSettingsDatabase.runInTransaction {
                            mDNDSettingsDatabase.getDNDScheduledTimeDao().insertDNDScheduledTime(it)
                        }
                    }
                } else {
                    endModel?.let {
                        it.minutes = minutes
                        mDNDSettingsDatabase.runInTransaction {
                            mDNDSettingsDatabase.getDNDScheduledTimeDao().insertDNDScheduledTime(it)
                        }
                    }
                }
            }
            // Runs only after the background write has finished, since withContext suspends until
            // then.
            mView.close()
        }
    }

    /**
     * attach view
     */
    fun attachView() {
        // Registers this presenter with the view.
        mView.setPresenter(this)
    }
}

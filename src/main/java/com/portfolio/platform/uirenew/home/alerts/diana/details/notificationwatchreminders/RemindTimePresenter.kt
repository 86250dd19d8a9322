/*
 * Manages the remind-time setting: start loads the stored model and shows its minutes, setMode
 * records a choice, and reset saves that choice and closes the view. Database calls run on
 * ioDispatcher inside presenterScope, and view calls come after the switch back. reset depends on
 * start having finished loading, since both dereference remindTimeModel with !!.
 */
package com.portfolio.platform.uirenew.home.alerts.diana.details.notificationwatchreminders

import com.solrerio.AbstractController
import com.solrerio.RemindTimeContractView
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.data.RemindTimeModel
import com.portfolio.platform.data.source.local.reminders.RemindersSettingsDatabase
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RemindTimePresenter constructor(
    private val view: RemindTimeContractView,
    private val remindersSettingsDatabase: RemindersSettingsDatabase
) : AbstractController() {
    private var minutes: Int = 0
    private var remindTimeModel: RemindTimeModel? = null

    override fun setMode(mode: Int) {
        // Each mode step is 20 minutes, so mode 3 gives 60.
        minutes = mode * 20
    }

    override fun start() {
        FLogger.getLocal().d(TAG, "start")
        presenterScope.launch {
            remindTimeModel = withContext(ioDispatcher) {
                remindersSettingsDatabase.getRemindTimeDao()
                    .getRemindTimeModel()
            }
            // Throws here if the DAO returned null.
            view.setReminderTime(remindTimeModel!!.minutes)
        }
    }

    override fun stop() {
        FLogger.getLocal().d(TAG, "stop")
    }

    override fun reset() {
        FLogger.getLocal().d(TAG, "save(), minutes = $minutes")
        // The cached model is changed before the write is launched, so it holds the new value even
        // if the upsert does not finish.
        remindTimeModel!!.minutes = minutes
        presenterScope.launch {
            withContext(ioDispatcher) {
                remindersSettingsDatabase.getRemindTimeDao()
                    .upsertRemindTimeModel(remindTimeModel!!)
            }
            // Runs only after the upsert returns, so the view closes after the save.
            view.close()
        }
    }

    fun bindView() {
        // The view gets its presenter here, not at construction.
        view.setPresenter(this)
    }

    companion object {
        val TAG: String = RemindTimePresenter::class.java.simpleName
    }
}

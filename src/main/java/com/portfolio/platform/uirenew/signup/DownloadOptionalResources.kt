/*
 * Runs the repository downloads in order on the main dispatcher, then reads active alarms on the
 * IO dispatcher and passes them, converted, to the app instance.
 */
package com.portfolio.platform.uirenew.signup

import com.solrerio.AlarmConverter
import com.portfolio.platform.PortfolioApp
import kotlinx.coroutines.withContext

suspend fun SignUpPresenter.downloadOptionalsResources() {
    withContext(mainDispatcher) {
        watchLocalizationRepository.getWatchLocalizationFromServer(false)
        summariesRepository.fetchActivitySettings()
        sleepSummariesRepository.fetchLastSleepGoal()
        goalTrackingRepository.fetchGoalSetting()
        alarmsRepository.downloadAlarms()
        deviceRepository.downloadSupportedSku()
    }
    // Runs only after every download above returns, since withContext suspends until its block
    // finishes.
    val activeAlarms = withContext(ioDispatcher) {
        alarmsRepository.getActiveAlarms()
    }
    // hand the active alarms (or an empty list) to the app
    PortfolioApp.instance
            .updateAlarms(AlarmConverter.toDeviceAlarms(activeAlarms ?: mutableListOf()))
}

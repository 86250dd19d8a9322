package com.portfolio.platform.uirenew.alarm.usecase

import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.CoroutineUseCase
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.source.AlarmsRepository
import com.portfolio.platform.data.source.local.alarm.Alarm
import com.solrerio.AlarmConverter
import com.solrerio.Failure

/**
 * Deletes an alarm: removes it from the app's alarms (and the server's) and sends the alarms that
 * stay active to the watch.
 */
class DeleteAlarm(private val alarmsRepository: AlarmsRepository) :
    CoroutineUseCase<DeleteAlarm.RequestValues, DeleteAlarm.ResponseValue, DeleteAlarm.ErrorValue>() {

    /** [alarms] are the alarms that remain once [alarm] is gone. */
    class RequestValues(val deviceId: String, val alarms: List<Alarm>, val alarm: Alarm) : CoroutineUseCase.RequestValues

    class ResponseValue(val alarm: Alarm) : CoroutineUseCase.ResponseValue

    class ErrorValue(val alarm: Alarm, val errorCode: Int) : CoroutineUseCase.ErrorValue

    override val logTag: String
        get() = TAG

    override suspend fun runUseCase(requestValues: RequestValues?): Any? {
        requestValues ?: return null
        FLogger.getLocal().d(TAG, "deleteAlarm uri=${requestValues.alarm.uri}")
        val result = alarmsRepository.deleteAlarm(requestValues.alarm)
        // The local row is gone even when the server delete failed (it is retried later), so
        // the watch gets the remaining alarms either way.
        val activeAlarms = requestValues.alarms.filter { it.isActive }
        PortfolioApp.instance.setAlarms(requestValues.deviceId, AlarmConverter.toDeviceAlarms(activeAlarms))
        if (result is Failure) {
            return ErrorValue(requestValues.alarm, result.code)
        }
        return ResponseValue(requestValues.alarm)
    }

    companion object {
        val TAG: String = DeleteAlarm::class.java.simpleName
    }
}

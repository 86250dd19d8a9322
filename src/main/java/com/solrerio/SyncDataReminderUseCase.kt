package com.solrerio

import com.portfolio.platform.CoroutineUseCase
import com.portfolio.platform.PortfolioApp

/**
 * Tells whether the reminder to sync still applies: it does while there is an active device, and
 * the caller then schedules the reminder alarm again; without a device there is nothing to sync.
 */
class SyncDataReminderUseCase : CoroutineUseCase<SyncDataReminderUseCase.RequestValues, SyncDataReminderUseCase.ResponseValue, SyncDataReminderUseCase.ErrorValue>() {
    class RequestValues : CoroutineUseCase.RequestValues

    class ResponseValue(val serial: String) : CoroutineUseCase.ResponseValue

    class ErrorValue(val message: String) : CoroutineUseCase.ErrorValue {
        override fun toString(): String = message
    }

    override val logTag: String = "SyncDataReminderUseCase"

    override suspend fun runUseCase(requestValues: RequestValues?): Any? {
        val serial = PortfolioApp.instance.getActiveDeviceSerial()
        return if (serial.isNullOrEmpty()) ErrorValue("no active device") else ResponseValue(serial)
    }
}

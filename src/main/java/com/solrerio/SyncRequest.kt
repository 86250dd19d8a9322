package com.solrerio

import com.portfolio.platform.CoroutineUseCase

/**
 * What a device sync use case is asked to do: the sync mode, whether the device has just been
 * paired, and the serial of the device to sync.
 */
class SyncRequest(val syncMode: Int, val isNewDevice: Boolean, val serial: String) : CoroutineUseCase.RequestValues

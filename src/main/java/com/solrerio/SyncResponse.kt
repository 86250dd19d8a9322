package com.solrerio

import com.portfolio.platform.CoroutineUseCase
import com.portfolio.platform.enums.SyncResponseCode

/** A device sync use case finished the sync. */
class SyncResponse : CoroutineUseCase.ResponseValue

/**
 * A device sync use case failed: the cause, and for a lack of permission the device's detailed
 * error codes (null otherwise).
 */
class SyncError(val errorCode: SyncResponseCode, val subErrorCodes: ArrayList<Int>?) : CoroutineUseCase.ErrorValue

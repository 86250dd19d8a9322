package com.portfolio.platform.data.source

import com.solrerio.Failure
import com.solrerio.Resource2

suspend fun notifyUpdateGoalSettingFailure(callback: GoalTrackingRepository.UpdateGoalSettingCallback?, repoResponse: Resource2) {
    // Caller must pass a Failure, or the cast throws ClassCastException.
    callback?.onFail(Failure((repoResponse as Failure).code, repoResponse.serverError, repoResponse.throwable, repoResponse.errorItems))
}

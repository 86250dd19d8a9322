package com.portfolio.platform.data.source

import com.solrerio.Failure
import com.solrerio.Resource2
import com.portfolio.platform.data.model.GoalSetting

suspend fun notifyUpdateGoalSettingFailure(callback: GoalTrackingRepository.UpdateGoalSettingCallback?, repoResponse: Resource2<GoalSetting>) {
    // Caller must pass a Failure, or the cast throws ClassCastException.
    callback?.onFail(Failure((repoResponse as Failure<GoalSetting>).code, repoResponse.serverError, repoResponse.throwable, repoResponse.errorItems))
}

/*
 * Rebuilds a Failure from a repository result and reports it to the optional callback.
 */
package com.portfolio.platform.data.source

import com.solrerio.Failure
import com.solrerio.RepoResult
import com.portfolio.platform.data.model.GoalSetting

suspend fun notifyUpdateGoalSettingFailure(callback: GoalTrackingRepository.UpdateGoalSettingCallback?, repoResponse: RepoResult<GoalSetting>) {
    // The caller must pass a Failure, since the cast throws otherwise; a null callback skips
    // everything.
    callback?.onFail(Failure((repoResponse as Failure<GoalSetting>).code, repoResponse.serverError, repoResponse.throwable, repoResponse.errorItems))
}

/*
 * Wraps an updated GoalSetting in a SuccessResource and hands it to the callback, if one exists.
 */
package com.portfolio.platform.data.source

import com.solrerio.SuccessResource
import com.portfolio.platform.data.model.GoalSetting

suspend fun notifyUpdateGoalSettingSuccess(callback: GoalTrackingRepository.UpdateGoalSettingCallback?, goalSetting: GoalSetting) {
    callback?.onSuccess(SuccessResource(goalSetting))
}

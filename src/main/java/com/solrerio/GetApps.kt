package com.solrerio

import com.portfolio.platform.CoroutineUseCase
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.uirenew.home.alerts.diana.details.domain.model.AppWrapper
import com.portfolio.platform.util.NotificationAppHelper

/**
 * Lists the installed apps, each marked selected when a Diana app filter is stored for it.
 */
class GetApps : CoroutineUseCase<CoroutineUseCase.RequestValues, GetApps.GetAppsResponse, CoroutineUseCase.ErrorValue>() {

    class GetAppsResponse(val apps: List<AppWrapper>) : CoroutineUseCase.ResponseValue

    override val logTag: String = "GetApps"

    override suspend fun runUseCase(requestValues: CoroutineUseCase.RequestValues?): Any? =
        GetAppsResponse(NotificationAppHelper.getInstalledAppWrappers(PortfolioApp.instance))
}

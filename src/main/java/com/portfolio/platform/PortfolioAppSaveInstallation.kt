/*
 * Sends the installation to the v2 API through handleRequest. On success with a non-null body, it
 * stores the returned installationId in settings; a Failure is ignored.
 */
package com.portfolio.platform

import com.solrerio.Failure
import com.solrerio.SuccessResource
import com.portfolio.platform.data.model.Installation
import com.portfolio.platform.response.handleRequest

suspend fun PortfolioApp.saveInstallation(installation: Installation) {
    when (val response = handleRequest {
        getApiServiceV2().insertInstallation(installation)
    }) {
        is SuccessResource -> {
            response.data?.run {
                getSettings().setInstallationId(this.installationId)
            }

        }
        is Failure -> {
        }
    }
}

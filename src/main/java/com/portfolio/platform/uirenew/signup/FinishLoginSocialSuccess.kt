/*
 * Marks the user as logged in on the shared app instance.
 */
package com.portfolio.platform.uirenew.signup

import com.portfolio.platform.PortfolioApp

suspend fun SignUpPresenter.finishLoginSocialSuccess() {
    PortfolioApp.instance.onUserLoggedIn()
}

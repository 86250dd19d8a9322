package com.portfolio.platform.manager.login

import android.content.Intent
import com.evlaria.frameworks.buttonservice.log.FLogger

/**
 * Sign-in with WeChat. The WeChat SDK is not part of this build, so no WeChat answer ever reaches
 * the login and sign-up screens: the intents they hand over are only logged.
 */
class MFLoginWechatManager {

    fun handleIntent(intent: Intent?) {
        FLogger.INSTANCE.local.d(TAG, "handleIntent - no WeChat response in ${intent?.action}")
    }

    companion object {
        private const val TAG = "MFLoginWechatManager"
    }
}

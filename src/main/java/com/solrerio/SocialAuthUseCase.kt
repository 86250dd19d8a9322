package com.solrerio

import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.CoroutineUseCase
import com.portfolio.platform.data.SignUpSocialAuth
import com.portfolio.platform.ui.BaseActivity
import java.lang.ref.WeakReference

/**
 * Signs in with WeChat. The WeChat SDK is not part of this build (MFLoginWechatManager only logs
 * the intents it gets), so no WeChat login can start: every run ends in error 600.
 */
class SocialAuthUseCase : CoroutineUseCase<SocialAuthUseCase.RequestValues, SocialAuthUseCase.ResponseValues, SocialAuthUseCase.ErrorValues>() {

    class RequestValues(val activityContext: WeakReference<BaseActivity>) : CoroutineUseCase.RequestValues

    class ResponseValues(val auth: SignUpSocialAuth) : CoroutineUseCase.ResponseValue

    class ErrorValues(val errorCode: Int) : CoroutineUseCase.ErrorValue

    override val logTag: String
        get() = TAG

    override suspend fun runUseCase(requestValues: RequestValues?): Any? {
        FLogger.INSTANCE.local.d(TAG, "runUseCase - WeChat sign-in is not available, activity=${requestValues?.activityContext?.get()}")
        return ErrorValues(600)
    }

    companion object {
        private const val TAG = "LoginWechatUseCase"
    }
}

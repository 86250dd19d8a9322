/*
 * Presenter for the delete-account screen, which also handles the support feedback form.
 * deleteUser runs DeleteLogoutUserUseCase and drives the view through its callback, and
 * sendFeedback turns fetched Zendesk information into an anonymous identity and a feedback
 * configuration that it hands to the view. The two logging methods run in the presenter scope,
 * look up the device's SKU model on the IO dispatcher, and then send an analytics event. start and
 * stop only write log lines; the presenter holds no state of its own beyond the injected
 * collaborators.
 */
package com.portfolio.platform.uirenew.home.profile.help.deleteaccount

import android.app.Activity
import com.solrerio.DeleteAccountBasePresenter
import com.solrerio.DeleteAccountFragment
import kotlinx.coroutines.Dispatchers
import com.solrerio.FeedbackContractView
import com.solrerio.GetZendeskInformation
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.CoroutineUseCase
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.model.MFUser
import com.portfolio.platform.data.source.DeviceRepository
import com.portfolio.platform.helper.AnalyticsHelper
import com.portfolio.platform.ui.user.usecase.DeleteLogoutUserUseCase
import com.zendesk.sdk.feedback.BaseZendeskFeedbackConfiguration
import com.zendesk.sdk.model.access.AnonymousIdentity
import com.zendesk.sdk.model.access.Identity
import com.zendesk.sdk.network.impl.ZendeskConfig
import java.lang.ref.WeakReference

class DeleteAccountPresenter(private val mView: FeedbackContractView,
                             private val mDeviceRepository: DeviceRepository,
                             private val mAnalyticsHelper: AnalyticsHelper,
                             private val mGetZendeskInformation: GetZendeskInformation,
                             private val mDeleteLogoutUserUseCase: DeleteLogoutUserUseCase) : DeleteAccountBasePresenter() {
    override fun deleteUser(user: MFUser) {
        FLogger.getLocal().d(TAG, "deleteUser")
        // The loading dialog shows while deletion runs; success or failure then hides it.
        mView.showForm()
        // The view is always the fragment; a detached fragment has no activity and fails the cast
        val activity = (mView as DeleteAccountFragment).activity as Activity
        // The activity is wrapped in a WeakReference, so the use case's request does not stop the
        // activity from being garbage-collected while deletion is still running.
        mDeleteLogoutUserUseCase.executeUseCase(DeleteLogoutUserUseCase.RequestValues(0, WeakReference(activity)),
            object : CoroutineUseCase.Callback<DeleteLogoutUserUseCase.ResponseValues, DeleteLogoutUserUseCase.ErrorValues> {
                override fun onError(errorValue: DeleteLogoutUserUseCase.ErrorValues) {
                    FLogger.getLocal().d(TAG, "deleteUser - onError")
                    // The view is closed before the error is shown, and only the error code is
                    // passed on, with an empty message string.
                    mView.close()
                    mView.showError(errorValue.errorCode, "")
                }

                override fun onSuccess(responseValue: DeleteLogoutUserUseCase.ResponseValues) {
                    FLogger.getLocal().d(TAG, "deleteUser - onSuccess")
                    mView.close()

                    // The view is cast to the fragment again, so showLoading is only called when
                    // that fragment reports itself active after the use case succeeds.
                    if ((mView as DeleteAccountFragment).isActive) {
                        mView.showLoading()
                    }
                }
            })

    }

    override fun sendFeedback(subject: String) {
        mGetZendeskInformation.executeUseCase(GetZendeskInformation.RequestValues(subject),
            object : CoroutineUseCase.Callback<GetZendeskInformation.ResponseValues, GetZendeskInformation.Failure> {
                // A failure is only logged, so the view never receives a configuration and no
                // feedback request is set up.
                override fun onError(errorValue: GetZendeskInformation.Failure) {
                    FLogger.getLocal().d(TAG, "sendFeedback onError")
                }

                override fun onSuccess(responseValue: GetZendeskInformation.ResponseValues) {
                    FLogger.getLocal().d(TAG, "sendFeedback onSuccess")
                    with(responseValue) {
                        // The identity is anonymous and carries only the name and email returned
                        // by the use case.
                        val identity: Identity = AnonymousIdentity.Builder()
                            .withNameIdentifier(userName)
                            .withEmailIdentifier(email)
                            .build()
                        // The identity and custom fields go on the shared ZendeskConfig singleton,
                        // so they apply process-wide and not only to this view.
                        ZendeskConfig.INSTANCE.setIdentity(identity)
                        ZendeskConfig.INSTANCE.setCustomFields(customFieldList)
                        // Each getter reads from the captured responseValue at the moment the SDK
                        // asks for it, so the configuration stays tied to this one response.
                        val configuration = object : BaseZendeskFeedbackConfiguration() {
                            override fun getAdditionalInfo(): String {
                                FLogger.getLocal().d(TAG, "Inside. getAdditionalInfo: \n${responseValue.additionalInfo}")
                                return responseValue.additionalInfo
                            }

                            override fun getRequestSubject(): String {
                                FLogger.getLocal().d(TAG, "getRequestSubject")
                                return responseValue.subject
                            }

                            override fun getTags(): MutableList<String> {
                                FLogger.getLocal().d(TAG, "getTags")
                                // toMutableList returns a fresh copy on each call, so changes the
                                // caller makes do not reach the response's tags.
                                return responseValue.tags.toMutableList()
                            }
                        }
                        mView.applyConfiguration(configuration)
                    }
                }

            })
    }

    override fun start() {
        FLogger.getLocal().d(TAG, "presenter start")
    }

    override fun stop() {
        FLogger.getLocal().d(TAG, "presenter stop")
    }

    fun goToDeleteAccount() {
        // The view keeps this reference and calls back into the presenter through it.
        mView.setPresenter(this@DeleteAccountPresenter)
    }

    override fun logSendFeedbackSuccessfullyEvent() {
        // The repository lookup runs on IO and its result comes back to the scope's dispatcher. A
        // null result means no SKU model matched the serial, and then no event is logged.
        getPresenterScope().launch {
            withContext(Dispatchers.IO) {
                mDeviceRepository.getSkuModelBySerialPrefix(PortfolioApp.instance.getDeviceSerial())
            }?.let {
                val values = HashMap<String, String>()
                // A null sku or deviceName is sent as an empty string, so both keys are always
                // present in the event.
                values["Style_Number"] = it.sku ?: ""
                values["Device_Name"] = it.deviceName ?: ""
                mAnalyticsHelper.logEventWithParams("feedback_submit", values)
            }
        }
    }

    override fun logSendOpenFeedbackEvent() {
        getPresenterScope().launch {
            withContext(Dispatchers.IO) {
                mDeviceRepository.getSkuModelBySerialPrefix(PortfolioApp.instance.getDeviceSerial())
            }?.let {
                val values = HashMap<String, String>()
                values["Style_Number"] = it.sku ?: ""
                values["Device_Name"] = it.deviceName ?: ""
                // This is the same lookup as the submit event, but the event is named
                // feedback_open and carries the fixed Trigger_Screen value Support.
                values["Trigger_Screen"] = "Support"
                mAnalyticsHelper.logEventWithParams("feedback_open", values)
            }
        }
    }

    companion object {
        val TAG: String = DeleteAccountPresenter::class.java.simpleName
    }
}

/*
 * Prepares Zendesk feedback and logs analytics events about it. sendFeedback runs the
 * GetZendeskInformation use case with the subject. On success it sets the identity and custom
 * fields on the global ZendeskConfig, then gives the view a configuration whose tags, extra info
 * and subject come from the response. Both logging methods look up the SKU model for the active
 * serial on the IO dispatcher before logging. attachView registers this presenter with the view.
 */
package com.portfolio.platform.uirenew.home.profile.help

import com.solrerio.FeedbackContract
import com.solrerio.GetZendeskInformation
import com.solrerio.ZendeskFeedbackView
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.CoroutineUseCase
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.source.DeviceRepository
import com.portfolio.platform.helper.AnalyticsHelper
import com.zendesk.sdk.feedback.BaseZendeskFeedbackConfiguration
import com.zendesk.sdk.model.access.AnonymousIdentity
import com.zendesk.sdk.model.access.Identity
import com.zendesk.sdk.network.impl.ZendeskConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HelpPresenter(private val mView: ZendeskFeedbackView,
                    private val mDeviceRepository: DeviceRepository,
                    private val mGetZendeskInformation: GetZendeskInformation,
                    private val mAnalyticsHelper: AnalyticsHelper) : FeedbackContract() {

    companion object {
        private val TAG: String = HelpPresenter::class.java.simpleName
    }

    override fun sendFeedback(subject: String) {
        mGetZendeskInformation
            .executeUseCase(GetZendeskInformation.RequestValues(subject), object : CoroutineUseCase.Callback<GetZendeskInformation.ResponseValues, GetZendeskInformation.Failure> {
                override fun onSuccess(responseValue: GetZendeskInformation.ResponseValues) {
                    FLogger.local.d(TAG, "sendFeedback onSuccess")
                    val identity: Identity = AnonymousIdentity.Builder()
                        .withNameIdentifier(responseValue.userName)
                        .withEmailIdentifier(responseValue.email)
                        .build()
                    // These are set on the process-wide ZendeskConfig singleton before the view
                    // receives the configuration.
                    ZendeskConfig.INSTANCE.setIdentity(identity)
                    ZendeskConfig.INSTANCE.setCustomFields(responseValue.customFieldList)
                    // The anonymous configuration captures responseValue, so every getter returns
                    // that response's values whenever it is called. The subject it returns is the
                    // response's subject, not the argument passed in.
                    val configuration = object : BaseZendeskFeedbackConfiguration() {

                        override fun getTags(): List<String> {
                            FLogger.local.d(TAG, "getTags")
                            return responseValue.tags
                        }

                        override fun getAdditionalInfo(): String {
                            FLogger.local.d(TAG, "Inside. getAdditionalInfo: \n" + responseValue.additionalInfo)
                            return responseValue.additionalInfo
                        }

                        override fun getRequestSubject(): String {
                            FLogger.local.d(TAG, "getRequestSubject")
                            return responseValue.subject
                        }
                    }

                    mView.setConfiguration(configuration)
                }

                // On failure only a debug line is logged, and the view receives no configuration.
                override fun onError(errorValue: GetZendeskInformation.Failure) {
                    FLogger.local.d(TAG, "sendFeedback onError")
                }
            })
    }

    override fun start() {
        FLogger.local.d(TAG, "presenter start")
    }

    override fun stop() {
        FLogger.local.d(TAG, "presenter stop")
    }

    override fun logSendFeedbackSuccessfullyEvent() {
        // The repository lookup runs on Dispatchers.IO, and building the map and logging resume in
        // mainScope after it returns.
        mainScope.launch {
            val skuModel = withContext(Dispatchers.IO) {
                mDeviceRepository.getSkuModelBySerialPrefix(PortfolioApp.instance.getActiveSerial())
            }
            val values = HashMap<String, String>()
            // When no SKU model matches the active serial's prefix, no event is logged at all. A
            // null sku or deviceName is logged as an empty string, so a model with a null sku logs
            // Style_Number as "".
            if (skuModel != null) {
                values.put("Style_Number", skuModel.sku ?: "")
                values.put("Device_Name", skuModel.deviceName ?: "")
                mAnalyticsHelper.logEventWithParams("feedback_submit", values)
            }
        }
    }

    override fun logSendOpenFeedbackEvent() {
        mainScope.launch {
            val skuModel = withContext(Dispatchers.IO) {
                mDeviceRepository.getSkuModelBySerialPrefix(PortfolioApp.instance.getActiveSerial())
            }
            val values = HashMap<String, String>()
            if (skuModel != null) {
                values.put("Style_Number", skuModel.sku ?: "")
                values.put("Device_Name", skuModel.deviceName ?: "")
                // Apart from the event name, this extra Trigger_Screen value is the only
                // difference from feedback_submit.
                values.put("Trigger_Screen", "Support")
                mAnalyticsHelper.logEventWithParams("feedback_open", values)
            }
        }
    }

    /**
     * The constructor does not link the view to this presenter, so this must be called first.
     */
    fun attachView() {
        mView.setPresenter(this)
    }
}

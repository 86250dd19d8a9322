package com.portfolio.platform.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Telephony
import android.telephony.TelephonyManager
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.service.notification.DianaNotificationComponent
import com.portfolio.platform.service.notification.DianaNotificationComponent.PhoneStateEnum
import com.solrerio.SharedPreferencesManager
import java.util.Date

/**
 * The phone's calls and messages for the watch: the phone state (ringing, answered, ended) and
 * received SMS go to the notification component, which sends what the user allows.
 */
class SmsMmsReceiver : BroadcastReceiver() {
    lateinit var sharedPreferencesManager: SharedPreferencesManager
    lateinit var dianaNotificationComponent: DianaNotificationComponent

    init {
        PortfolioApp.instance.appComponent.inject(this)
    }

    override fun onReceive(context: Context, intent: Intent) {
        FLogger.INSTANCE.local.d(TAG, "onReceive ${intent.action}")
        when (intent.action) {
            Telephony.Sms.Intents.SMS_RECEIVED_ACTION -> {
                // A long text comes in parts, one message each, from the same sender.
                Telephony.Sms.Intents.getMessagesFromIntent(intent)?.filterNotNull()?.groupBy { it.originatingAddress ?: "" }?.forEach { (sender, parts) ->
                    dianaNotificationComponent.processSmsMms(sender, parts.joinToString("") { it.messageBody ?: "" }, parts[0].timestampMillis)
                }
            }
            TelephonyManager.ACTION_PHONE_STATE_CHANGED -> onPhoneState(intent.getStringExtra(TelephonyManager.EXTRA_STATE), intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER))
        }
    }

    /**
     * From Android P on, the notification component reads missed and ended calls from the call
     * log; before it, a ringing call that goes idle unanswered is a missed one.
     */
    private fun onPhoneState(state: String?, number: String?) {
        val previous = lastState
        lastState = state
        if (number != null) {
            lastNumber = number
        }
        when (state) {
            TelephonyManager.EXTRA_STATE_RINGING -> dianaNotificationComponent.processPhoneCall(lastNumber, Date(), PhoneStateEnum.RINGING)
            TelephonyManager.EXTRA_STATE_OFFHOOK -> if (previous == TelephonyManager.EXTRA_STATE_RINGING) {
                dianaNotificationComponent.processPhoneCall(lastNumber, Date(), PhoneStateEnum.PICKED)
            }
            TelephonyManager.EXTRA_STATE_IDLE -> if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                val callState = if (previous == TelephonyManager.EXTRA_STATE_RINGING) PhoneStateEnum.MISSED else PhoneStateEnum.END
                dianaNotificationComponent.processPhoneCall(lastNumber, Date(), callState)
            }
        }
    }

    companion object {
        private const val TAG = "SmsMmsReceiver"

        // The system makes a new receiver for each broadcast, so the call's state lives here.
        private var lastState: String? = null
        private var lastNumber: String = ""
    }
}

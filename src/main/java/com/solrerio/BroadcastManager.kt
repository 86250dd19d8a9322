package com.solrerio

import android.content.BroadcastReceiver
import android.content.Intent
import android.os.Handler
import android.os.Looper
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The SDK's in-process broadcasts: an intent sent here reaches, on the main thread, every receiver
 * registered for its action. Nothing leaves the app.
 */
class BroadcastManager private constructor() {
    private class Registration(val receiver: BroadcastReceiver, val actions: Set<String>)

    private val registrations = CopyOnWriteArrayList<Registration>()
    private val mainHandler = Handler(Looper.getMainLooper())

    fun registerReceiver(receiver: BroadcastReceiver, vararg actions: String) {
        registrations.add(Registration(receiver, actions.toSet()))
    }

    fun send(intent: Intent) {
        val action = intent.action ?: return
        registrations.filter { action in it.actions }.forEach { registration ->
            mainHandler.post { registration.receiver.onReceive(SdkContext.instance.appContext, intent) }
        }
    }

    companion object {
        @JvmField
        val instance = BroadcastManager()
    }
}

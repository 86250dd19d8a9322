/*
 * Holds the BLE session plumbing shared by the concrete communicators. Each supported start method
 * wraps an action in a session and hands it to queueSessionAndStart, while
 * startSessionInQueueProcess runs one session at a time and takes high-priority sessions before
 * low ones. A separate quick-command queue is drained one command per step, only while the adapter
 * reports the device ready, and draining resumes whenever the device reaches CONNECTED. Device
 * state changes and events arrive through a listener registered on the adapter during
 * construction, and connection changes are forwarded to the result callback as GATT connected or
 * disconnected.
 */
package com.evlaria.frameworks.buttonservice.communite.ble.sessionabs

import android.bluetooth.BluetoothGatt
import android.content.Context
import android.os.Handler
import android.os.HandlerThread

import kotlinx.coroutines.Dispatchers
import com.solrerio.blesdk.device.Device
import com.solrerio.blesdk.device.Device.State
import com.solrerio.blesdk.device.event.DeviceEvent
import com.evlaria.frameworks.buttonservice.communite.ble.BleCommunicator
import com.evlaria.frameworks.buttonservice.communite.ble.BleSession
import com.evlaria.frameworks.buttonservice.communite.ble.session.GetBatteryLevelSession
import com.evlaria.frameworks.buttonservice.communite.ble.session.GetVibrationStrengthSession
import com.evlaria.frameworks.buttonservice.communite.ble.session.PlayAnimationSession
import com.evlaria.frameworks.buttonservice.communite.ble.session.ReadRealTimeStepsSession
import com.evlaria.frameworks.buttonservice.communite.ble.session.ReadRssiSession
import com.evlaria.frameworks.buttonservice.communite.ble.session.SetStepGoalSession
import com.evlaria.frameworks.buttonservice.communite.ble.session.SetVibrationStrengthSession
import com.evlaria.frameworks.buttonservice.communite.ble.session.UnlinkSession
import com.evlaria.frameworks.buttonservice.communite.ble.session.UpdateCurrentTimeSession
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.evlaria.frameworks.buttonservice.model.LocalizationData
import com.evlaria.frameworks.buttonservice.model.QuickCommandQueue
import com.evlaria.frameworks.buttonservice.model.alarm.AlarmSetting
import com.evlaria.frameworks.buttonservice.model.customrequest.CustomRequest
import com.evlaria.frameworks.buttonservice.model.notification.NotificationBaseObj
import com.evlaria.frameworks.buttonservice.model.vibration.VibrationStrengthObj

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

abstract class BleCommunicatorAbs(val mBleAdapter: BleAdapterImpl, context: Context, serial: String, communicationResultCallback: BleCommunicator.CommunicationResultCallback) : BleCommunicator(serial, communicationResultCallback) {
    /**
     * Each instance has its own Handler, but every Handler is built on the looper of the single
     * companion HandlerThread, so work posted through them runs on that one thread.
     */
    val mHandler: Handler
    /**
     * Kept apart from the session queues. It is emptied by cleanUp and by clearQuickCommandQueue,
     * which drops any commands not yet sent.
     */
    private var mQuickCommandQueue: QuickCommandQueue = QuickCommandQueue()

    /**
     * Never null: a null-object session stands for idle, and it is set in init and by
     * setNullCurrentSession.
     */
    final override var currentSession: BleSession

    override fun getBleAdapter(): BleAdapterImpl {
        return mBleAdapter
    }

    /**
     * Not supported here: returns false without queueing anything. The override stays open, so
     * subclasses can replace it.
     */
    override fun startCalibrationSession(): Boolean {
        return false
    }

    override fun startSendNotification(newNotification: NotificationBaseObj): Boolean {
        return false
    }

    override fun cleanUp() {
        super.cleanUp()
        mQuickCommandQueue.clear()
    }

    override fun setNullCurrentSession() {
        // Putting the null session back is what allows startSessionInQueueProcess to pick the next
        // queued session.
        currentSession = BleSessionAbs.createNullSession(getBleAdapter().context)
    }

    override fun clearQuickCommandQueue() {
        mQuickCommandQueue.clear()
    }

    override fun startSessionInQueueProcess() {
        // Only one session runs at a time, and while one is active the queued sessions wait for a
        // later call.
        if (BleSession.isNull(currentSession)) {
            // The high-priority queue is emptied before anything in the low queue is started.
            var session = highSessionQueue.poll()
            if (session == null) {
                session = lowSessionQueue.poll()
            }
            // A polled session that is not a BleSessionAbs has already been taken off its queue
            // and is not started.
            if (session != null && session is BleSessionAbs) {
                FLogger.local.d(TAG, ".startSessionInQueueProcess() - next session is $session")
                currentSession = session
                currentSession.start()
            } else {
                FLogger.local.d(TAG, ".startSessionInQueueProcess() - queue is empty. Be idle now.")
            }
        } else {
            FLogger.local.d(TAG, ".startSessionInQueueProcess() - a session is exist, session will be start later.")
        }
    }

    override fun startGetVibrationStrengthSession(): Boolean {
        // Returns true once the session is queued, whatever the session's later outcome; the other
        // queueing start methods follow the same rule.
        queueSessionAndStart(GetVibrationStrengthSession(mBleAdapter, bleSessionCallback))
        return true
    }

    override fun startSetVibrationStrengthSession(vibrationStrengthLevelObj: VibrationStrengthObj): Boolean {
        queueSessionAndStart(SetVibrationStrengthSession(vibrationStrengthLevelObj, mBleAdapter, bleSessionCallback))
        return true
    }

    override fun startGetRssiSession(): Boolean {
        queueSessionAndStart(ReadRssiSession(mBleAdapter, bleSessionCallback))
        return true
    }

    override fun startGetBatteryLevelSession(): Boolean {
        queueSessionAndStart(GetBatteryLevelSession(mBleAdapter, bleSessionCallback))
        return true
    }

    override fun startSetLocalizationData(localizationData: LocalizationData): Boolean {
        return false
    }

    override fun startPlayAnimationSession(): Boolean {
        queueSessionAndStart(PlayAnimationSession(mBleAdapter, bleSessionCallback))
        return true
    }

    override fun startUnlinkSession(): Boolean {
        queueSessionAndStart(UnlinkSession(mBleAdapter, bleSessionCallback))
        return true
    }

    override fun startSetStepGoal(stepGoal: Int): Boolean {
        queueSessionAndStart(SetStepGoalSession(stepGoal, mBleAdapter, bleSessionCallback))
        return true
    }

    override fun startSetMultipleAlarmsSession(multipleAlarmList: List<AlarmSetting>): Boolean {
        return false
    }

    override fun startSetAutoMultiAlarms(multipleAlarmList: List<AlarmSetting>): Boolean {
        return false
    }

    override fun startReadRealTimeStepSession(): Boolean {
        queueSessionAndStart(ReadRealTimeStepsSession(mBleAdapter, bleSessionCallback))
        return true
    }

    override fun startUpdateCurrentTime(): Boolean {
        queueSessionAndStart(UpdateCurrentTimeSession(mBleAdapter, bleSessionCallback))
        return true
    }

    /**
     * Each call sends at most one command and then launches a coroutine on Dispatchers.Default
     * that calls this method again. That call gets the lock only after the current one returns, so
     * commands go out one per step until the queue is empty or the device stops being ready.
     * Example: three queued commands on a ready device produce three chained sends plus a last
     * call that finds the queue empty.
     */
    @Synchronized
    private fun processQuickCommandQueue() {
        // While the device is not ready, commands stay queued until the next CONNECTED.
        if (!getBleAdapter().isDeviceReady()) {
            return
        }
        val quickCommand = mQuickCommandQueue.poll()
        if (quickCommand != null) {
            onQuickCommandAction(quickCommand)
            // keep draining the queue in a coroutine
            CoroutineScope(Dispatchers.Default).launch {
                processQuickCommandQueue()
            }
        }
    }

    abstract fun onQuickCommandAction(quickCommand: Any)

    /**
     * Synchronized on the same lock as processQuickCommandQueue, so adding a command and the first
     * drain step cannot interleave with a running step. If the device is not ready, the command
     * simply waits in the queue.
     */
    @Synchronized
    fun addToQuickCommandQueue(obj: Any) {
        mQuickCommandQueue.add(obj)
        processQuickCommandQueue()
    }

    override fun sendCustomCommand(command: CustomRequest) {
        mBleAdapter.sendCustomCommand(command)
    }

    override fun isDeviceReady(): Boolean {
        return mBleAdapter.isDeviceReady()
    }

    open fun handleDeviceStateChanged(device: Device, previousState: State, newState: State) {
        FLogger.local.d(TAG, ".onDeviceStateChanged, device=" +
                "${device.deviceInformation.serialNumber}, previousState=" +
                "$previousState, newState=$newState")

        when(newState){
            State.CONNECTED -> {
                // communication state
                communicationResultCallback.onGattConnectionStateChanged(getBleAdapter().serial, BluetoothGatt.STATE_CONNECTED)
                // process pending quick commands
                processQuickCommandQueue()
            }
            else -> {
                // Every state other than CONNECTED, including intermediate ones, is reported as
                // STATE_DISCONNECTED.
                communicationResultCallback.onGattConnectionStateChanged(getBleAdapter().serial, BluetoothGatt.STATE_DISCONNECTED)
            }
        }
    }

    /**
     * Only logs by default; subclasses override this method to act on events.
     */
    open fun handleEventReceived(device: Device, event: DeviceEvent) {
        FLogger.local.d(TAG, ".onEventReceived(), device=${device.deviceInformation.serialNumber}, event=$event")
    }

    /**
     * Callback for monitoring events about state of the connection to the remote device.
     */
    private val mStateCallback: Device.DeviceListener = object : Device.DeviceListener {
        // Forwards to the open handler methods so that subclasses can change the behaviour.
        override fun onDeviceStateChanged(device: Device, previousState: State, newState: State) {
            handleDeviceStateChanged(device, previousState, newState)
        }

        override fun onEventReceived(device: Device, event: DeviceEvent) {
            handleEventReceived(device, event)
        }
    }

    companion object {
        private val TAG = BleCommunicatorAbs::class.java.simpleName
        /**
         * One thread serves every instance. It is started once, when the companion object is
         * initialised, and nothing here ever quits it.
         */
        val handlerThread = HandlerThread(BleCommunicatorAbs::class.java.simpleName)

        init {
            handlerThread.start()
        }
    }

    /**
     * Runs after mStateCallback has been initialised, because Kotlin runs property initialisers
     * and init blocks in declaration order, so the listener registered here is non-null.
     */
    init {
        mHandler = Handler(handlerThread.looper)
        // currentSession has no initializer, so it must be set here before any session method uses
        // it.
        currentSession = BleSessionAbs.createNullSession(context)
        // register state callback
        mBleAdapter.registerBluetoothStateCallback(mStateCallback)
    }
}

/*
 * Connects one BLE watch, identified by serial and MAC address, to the app through a
 * BleAdapterImpl handed to the base class. App requests become session objects passed to
 * queueSessionAndStart, and calls from the key-exchange, workout and watch-param flows are
 * forwarded to the current session only when it implements the matching interface. Events from the
 * watch are turned into an event-id ordinal plus a Bundle for communicationResultCallback. Watch
 * requests are remembered so the app's later DeviceAppResponse can be matched to them. Responses,
 * music messages and notifications go through addToQuickCommandQueue, are sent in
 * onQuickCommandAction, and on failure are queued again until their countdown object expires.
 */
package com.evlaria.frameworks.buttonservice.communite.ble.device

import android.content.Context
import android.os.Bundle
import com.solrerio.Observable
import com.solrerio.blesdk.device.Device
import com.solrerio.blesdk.device.data.Version
import com.solrerio.blesdk.device.data.music.MusicEvent
import com.solrerio.blesdk.device.event.DeviceEvent
import com.solrerio.blesdk.device.event.notification.AlarmSyncNotification
import com.solrerio.blesdk.device.event.notification.AppNotificationControlNotification
import com.solrerio.blesdk.device.event.notification.CommuteTimeWatchAppNotification
import com.solrerio.blesdk.device.event.notification.DeviceConfigSyncNotification
import com.solrerio.blesdk.device.event.notification.DeviceNotification
import com.solrerio.blesdk.device.event.notification.MusicControlNotification
import com.solrerio.blesdk.device.event.notification.NotificationFilterSyncNotification
import com.solrerio.blesdk.device.event.request.CommuteTimeWatchAppRequest
import com.solrerio.blesdk.device.event.request.DeviceRequest
import com.solrerio.blesdk.device.event.request.MicroAppRequest
import com.solrerio.blesdk.device.event.request.RingPhoneRequest
import com.solrerio.blesdk.model.devicedata.DeviceData
import com.solrerio.blesdk.model.enumerate.CommuteTimeWatchAppAction
import com.solrerio.fitness.FitnessData
import com.evlaria.frameworks.buttonservice.ButtonService
import com.evlaria.frameworks.buttonservice.communite.ble.BleCommunicator
import com.evlaria.frameworks.buttonservice.communite.ble.IExchangeKeySession
import com.evlaria.frameworks.buttonservice.communite.ble.IReadWorkoutStateSession
import com.evlaria.frameworks.buttonservice.communite.ble.ISetWatchParamStateSession
import com.evlaria.frameworks.buttonservice.communite.ble.session.CalibrationDeviceSession
import com.evlaria.frameworks.buttonservice.communite.ble.session.ClearLinkMappingSession
import com.evlaria.frameworks.buttonservice.communite.ble.session.ConnectDeviceSession
import com.evlaria.frameworks.buttonservice.communite.ble.session.OtaSession
import com.evlaria.frameworks.buttonservice.communite.ble.session.PairingNewDeviceSession
import com.evlaria.frameworks.buttonservice.communite.ble.session.ReadCurrentWorkoutSessionSession
import com.evlaria.frameworks.buttonservice.communite.ble.session.SetAutoBackgroundImageConfigSession
import com.evlaria.frameworks.buttonservice.communite.ble.session.SetAutoBiometricDataSession
import com.evlaria.frameworks.buttonservice.communite.ble.session.SetAutoComplicationSession
import com.evlaria.frameworks.buttonservice.communite.ble.session.SetAutoLocalizationDataSession
import com.evlaria.frameworks.buttonservice.communite.ble.session.SetAutoMappingsSession
import com.evlaria.frameworks.buttonservice.communite.ble.session.SetAutoMultiAlarmsSession
import com.evlaria.frameworks.buttonservice.communite.ble.session.SetAutoNotificationFiltersConfigSession
import com.evlaria.frameworks.buttonservice.communite.ble.session.SetAutoSecondTimezoneSession
import com.evlaria.frameworks.buttonservice.communite.ble.session.SetAutoWatchAppsSession
import com.evlaria.frameworks.buttonservice.communite.ble.session.SetBackgroundImageConfigSession
import com.evlaria.frameworks.buttonservice.communite.ble.session.SetComplicationSession
import com.evlaria.frameworks.buttonservice.communite.ble.session.SetFrontLightEnableSession
import com.evlaria.frameworks.buttonservice.communite.ble.session.SetHeartRateModeSession
import com.evlaria.frameworks.buttonservice.communite.ble.session.SetImplicitDeviceConfigSession
import com.evlaria.frameworks.buttonservice.communite.ble.session.SetImplicitDisplayUnitSession
import com.evlaria.frameworks.buttonservice.communite.ble.session.SetInactiveNudgeConfigSession
import com.evlaria.frameworks.buttonservice.communite.ble.session.SetLinkMappingsSession
import com.evlaria.frameworks.buttonservice.communite.ble.session.SetMultiAlarmsSession
import com.evlaria.frameworks.buttonservice.communite.ble.session.SetNotificationFiltersConfigSession
import com.evlaria.frameworks.buttonservice.communite.ble.session.SetPresetAppsSession
import com.evlaria.frameworks.buttonservice.communite.ble.session.SetSecondTimezoneSession
import com.evlaria.frameworks.buttonservice.communite.ble.session.SetWatchAppsSession
import com.evlaria.frameworks.buttonservice.communite.ble.session.StopCurrentWorkoutSessionSession
import com.evlaria.frameworks.buttonservice.communite.ble.session.SwitchActiveDeviceSession
import com.evlaria.frameworks.buttonservice.communite.ble.session.SyncSession
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.BleAdapterImpl
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.BleCommunicatorAbs
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.ErrorCodeBuilder
import com.evlaria.frameworks.buttonservice.enums.HeartRateMode
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.evlaria.frameworks.buttonservice.model.FirmwareData
import com.evlaria.frameworks.buttonservice.model.InactiveNudgeData
import com.evlaria.frameworks.buttonservice.model.LocalizationData
import com.evlaria.frameworks.buttonservice.model.UserBiometricData
import com.evlaria.frameworks.buttonservice.model.UserDisplayUnit
import com.evlaria.frameworks.buttonservice.model.UserProfile
import com.evlaria.frameworks.buttonservice.model.alarm.AlarmSetting
import com.evlaria.frameworks.buttonservice.model.background.BackgroundConfig
import com.evlaria.frameworks.buttonservice.model.complicationapp.DeviceAppResponse
import com.evlaria.frameworks.buttonservice.model.complicationapp.mapping.ComplicationAppMappingSettings
import com.evlaria.frameworks.buttonservice.model.microapp.mapping.BLEMapping
import com.evlaria.frameworks.buttonservice.model.notification.AppNotificationFilterSettings
import com.evlaria.frameworks.buttonservice.model.notification.NotificationBaseObj
import com.evlaria.frameworks.buttonservice.model.watchapp.mapping.WatchAppMappingSettings
import com.evlaria.frameworks.buttonservice.model.watchapp.response.MusicResponse
import com.evlaria.frameworks.buttonservice.model.watchapp.response.MusicTrackInfoResponse
import com.evlaria.frameworks.buttonservice.model.watchapp.response.NotifyMusicEventResponse
import com.evlaria.frameworks.buttonservice.model.watchparams.WatchParamsFileMapping
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.HashMap

/**
 * Passes the same context and serial to both the new BleAdapterImpl and the base class, so the
 * adapter and the communicator always refer to one watch.
 */
class DeviceCommunicator(
    context: Context,
    serial: String,
    macAddress: String,
    communicationResultCallback: BleCommunicator.CommunicationResultCallback
) : BleCommunicatorAbs(BleAdapterImpl(context, serial, macAddress), context, serial, communicationResultCallback) {

    /**
     * Latest request from the watch for each event id, keyed by deviceEventId.name. In this class
     * entries are only added or overwritten, so a second request with the same id replaces the
     * first. A non-forced response is then built against whichever request came last.
     */
    val mDeviceAppRequests: HashMap<String, DeviceRequest> = HashMap()

    /**
     * Sync data exists only while a SyncSession is the current session; any other session, or
     * none, gives an empty list rather than null.
     */
    override fun getSyncData(): List<FitnessData> {
        if (currentSession is SyncSession) {
            log("Current session is Sync Session, start get sync data.")
            // filterNotNull returns a new list without null entries, so a session holding [a,
            // null, b] gives [a, b] to the caller.
            return (currentSession as SyncSession).syncData.filterNotNull()
        }
        log("Current session is not Sync Session, empty sync data.")
        return ArrayList()
    }

    /**
     * Always returns false, so callers are told heart-rate notifications cannot be turned on for
     * this device type.
     */
    override fun enableHeartRateNotification(): Boolean {
        return false
    }

    /**
     * Always returns false, matching enableHeartRateNotification.
     */
    override fun disableHeartRateNotification(): Boolean {
        return false
    }

    /**
     * Nothing is returned, so the caller cannot tell whether the confirmation reached a session; a
     * failure shows up only in the local and remote logs.
     */
    override fun confirmStopWorkout(serial: String, status: Boolean) {
        val session = currentSession
        // The current session is read once into a local, so the type check and the log message
        // refer to the same object.
        if (session is IReadWorkoutStateSession) {
            (session as? IReadWorkoutStateSession)?.confirmStopWorkout(serial, status)
        } else {
            FLogger.local.d(TAG, ".confirmStopWorkout() FAILED, current session=$session")
            FLogger.remote.i(
                FLogger.Component.BLE, FLogger.Session.OTHER, serial, TAG, "confirmStopWorkout FAILED, currentSession=$session"
            )
        }
    }

    /**
     * Picks one of three session calls. success=false calls onGetWatchParamFailed whatever
     * watchParam holds. success=true with watchParam=null moves the session on with doNextState.
     * success=true with a mapping hands it to setLatestWatchParam.
     */
    override fun onSetWatchParamResponse(serial: String, success: Boolean, watchParam: WatchParamsFileMapping?) {
        val session = currentSession
        if (session is ISetWatchParamStateSession) {
            // The failure check comes before the null check, so a failed response carrying a
            // mapping is still treated as a failure.
            if (!success) {
                (session as? ISetWatchParamStateSession)?.onGetWatchParamFailed()
            } else {
                if (watchParam == null) {
                    (session as? ISetWatchParamStateSession)?.doNextState()
                } else {
                    (session as? ISetWatchParamStateSession)?.setLatestWatchParam(serial, watchParam)
                }
            }
        } else {
            // Reached when no session that sets watch params is running, for example when a late
            // response arrives after the session ended; the response is dropped.
            FLogger.local.d(TAG, ".onSetWatchParamResponse() FAILED, current session=$session")
            FLogger.remote.i(
                FLogger.Component.BLE, FLogger.Session.OTHER, serial, TAG, "onSetWatchParamResponse FAILED, currentSession=$session"
            )
        }
    }

    /**
     * The return value tells the caller whether a key-exchange session took the key; false means
     * the data was logged and dropped.
     */
    override fun onReceiveServerSecretKey(data: ByteArray?, order: Int): Boolean {
        val session = currentSession
        return if (session is IExchangeKeySession) {
            // The cast reads currentSession again rather than using the local, so the key goes to
            // whichever session is current at that moment.
            val exchangeKeySession = currentSession as? IExchangeKeySession
            exchangeKeySession?.onReceiveServerSecretKey(data, order)
            true
        } else {
            FLogger.local.d(TAG, ".onReceiveServerSecretKey() FAILED, current session=$session")
            FLogger.remote.i(
                FLogger.Component.BLE, FLogger.Session.OTHER, serial, TAG, "onReceiveServerSecretKey FAILED, currentSession=$session"
            )
            // Same failure path as the other key-exchange callbacks: local debug log, remote info
            // log, then false.
            false
        }
    }

    /**
     * A ping is accepted only while a key-exchange session runs; otherwise it is logged and false
     * is returned.
     */
    override fun onPing(): Boolean {
        val session = currentSession
        return if (session is IExchangeKeySession) {
            (currentSession as? IExchangeKeySession)?.onPing()
            true
        } else {
            FLogger.local.d(TAG, ".onPing() FAILED, current session=$session")
            FLogger.remote.i(
                FLogger.Component.BLE, FLogger.Session.OTHER, serial, TAG, "onPing FAILED, currentSession=$session"
            )
            false
        }
    }

    /**
     * Works the same way as onReceiveServerSecretKey, but forwards to onReceiveRandomKey. The
     * order value is passed through unchanged so the session can place each part of the data.
     */
    override fun onReceiveServerRandomKey(data: ByteArray?, order: Int): Boolean {
        val session = currentSession
        return if (session is IExchangeKeySession) {
            val exchangeKeySession = currentSession as? IExchangeKeySession
            exchangeKeySession?.onReceiveRandomKey(data, order)
            true
        } else {
            FLogger.local.d(TAG, ".onReceiveServerRandomKey() FAILED, current session=$session")
            FLogger.remote.i(
                FLogger.Component.BLE, FLogger.Session.OTHER, serial, TAG, "onReceiveServerRandomKey FAILED, currentSession=$session"
            )
            false
        }
    }

    /**
     * Unlike the two server-key callbacks, no order is passed; the session gets the whole current
     * key in one call.
     */
    override fun onReceiveCurrentSecretKey(data: ByteArray?): Boolean {
        val session = currentSession
        if (session is IExchangeKeySession) {
            (currentSession as? IExchangeKeySession?)?.onReceiveCurrentSecretKey(data)
            return true
        } else {
            FLogger.local.d(TAG, ".onReceiveCurrentSecretKey() FAILED, current session=$session")
            FLogger.remote.i(
                FLogger.Component.BLE, FLogger.Session.OTHER, serial, TAG, "onReceiveCurrentSecretKey FAILED, currentSession=$session"
            )
            return false
        }
    }

    /**
     * Locks on this, the same monitor the send methods hold, so adding a notification cannot
     * interleave with a send in progress.
     */
    internal fun sendDianaNotification(notificationBaseObj: NotificationBaseObj) {
        synchronized(this) { addToQuickCommandQueue(notificationBaseObj) }
    }

    /**
     * Sorts watch events into three kinds. DeviceRequest and MicroAppRequest are stored in
     * mDeviceAppRequests so a response can be matched later. DeviceNotification is only reported.
     * Any other event goes to the base class.
     */
    override fun handleEventReceived(device: Device, deviceEvent: DeviceEvent) {
        FLogger.local.d(TAG, ".handleEventReceived, device = $device.deviceInformation.serialNumber, event = $deviceEvent")
        // DeviceRequest is tested before MicroAppRequest, so an event that matches both types
        // takes this branch.
        if (deviceEvent is DeviceRequest) {
            FLogger.remote.i(
                FLogger.Component.BLE,
                FLogger.Session.HANDLE_WATCH_REQUEST,
                serial,
                TAG,
                "Receive device request, device=" + serial + ", device event=" + deviceEvent
            )
            // Stored before the callback fires, so a response built during the callback can
            // already find its request.
            mDeviceAppRequests[deviceEvent.deviceEventId.name] = deviceEvent
            val bundle = Bundle()
            // Only two request types add extras; for any other request the Bundle stays empty and
            // the receiver gets just the event-id ordinal.
            if (deviceEvent is RingPhoneRequest) {
                bundle.putInt("DEVICE_REQUEST_ACTION", deviceEvent.action.ordinal)
            } else if (deviceEvent is CommuteTimeWatchAppRequest) {
                // A commute-time request is always reported as START, with the requested
                // destination under DEVICE_REQUEST_EXTRA.
                bundle.putInt("DEVICE_REQUEST_ACTION", CommuteTimeWatchAppAction.START.ordinal)
                bundle.putString("DEVICE_REQUEST_EXTRA", deviceEvent.destination)
            }
            // The event id is sent as an enum ordinal, so the receiver must decode it with the
            // same enum order; reordering the enum changes the meaning of stored or sent numbers.
            communicationResultCallback.onDeviceAppsRequest(deviceEvent.deviceEventId.ordinal, bundle, serial)
        } else if (deviceEvent is DeviceNotification) {
            FLogger.remote.i(
                FLogger.Component.BLE,
                FLogger.Session.OTHER,
                serial,
                TAG,
                "Receive device notification, device=" + serial + ", event=" + deviceEvent
            )
            // Notifications are not stored in mDeviceAppRequests, so a non-forced response can
            // never be matched to one.
            val bundle = Bundle()
            when (deviceEvent) {
                is MusicControlNotification -> {
                    // The SDK music action is first mapped to the app's MusicMediaAction, and that
                    // enum's ordinal is what goes into the Bundle.
                    val musicAction: Int = NotifyMusicEventResponse.MusicMediaAction.fromSDKMusicAction(deviceEvent.action).ordinal
                    bundle.putInt(ButtonService.MUSIC_ACTION_EVENT, musicAction)
                }

                is NotificationFilterSyncNotification -> {
                    // The notification kinds below each put their action ordinal under
                    // DEVICE_REQUEST_ACTION; a notification kind not listed here is sent with an
                    // empty Bundle.
                    bundle.putInt("DEVICE_REQUEST_ACTION", deviceEvent.action.ordinal)
                }

                is AlarmSyncNotification -> {
                    bundle.putInt("DEVICE_REQUEST_ACTION", deviceEvent.action.ordinal)
                }

                is DeviceConfigSyncNotification -> {
                    bundle.putInt("DEVICE_REQUEST_ACTION", deviceEvent.action.ordinal)
                }

                is AppNotificationControlNotification -> {
                    bundle.putInt("DEVICE_REQUEST_ACTION", deviceEvent.action.ordinal)
                }

                is CommuteTimeWatchAppNotification -> {
                    bundle.putInt("DEVICE_REQUEST_ACTION", deviceEvent.action.ordinal)
                }
            }
            communicationResultCallback.onDeviceAppsRequest(deviceEvent.deviceEventId.ordinal, bundle, serial)
        } else if (deviceEvent is MicroAppRequest) {
            FLogger.remote.i(
                FLogger.Component.BLE,
                FLogger.Session.HANDLE_WATCH_REQUEST,
                serial,
                TAG,
                "Receive micro app request, device=" + serial + ", event=" + deviceEvent
            )
            // Micro-app requests are stored like device requests but are always reported with an
            // empty Bundle.
            mDeviceAppRequests[deviceEvent.deviceEventId.name] = deviceEvent
            communicationResultCallback.onDeviceAppsRequest(deviceEvent.deviceEventId.ordinal, Bundle(), serial)
        } else {
            // Events that are neither requests nor notifications are handled by the base class.
            super.handleEventReceived(device, deviceEvent)
        }
    }

    /**
     * Sends one queued command, chosen by runtime type. The types checked here are the same three
     * this class puts on the queue: DeviceAppResponse, MusicResponse and NotificationBaseObj. Any
     * other object is ignored without a log entry.
     */
    override fun onQuickCommandAction(command: Any) {
        if (command is DeviceAppResponse) {
            sendDeviceAppResponseFromQueue(command)
        } else if (command is MusicResponse) {
            sendMusicResponseFromQueue(command as MusicResponse)
        } else if (command is NotificationBaseObj) {
            sendNotificationFromQueue(command as NotificationBaseObj)
        }
    }

    /**
     * Sends one music response while holding the lock. The countdown is lowered on every attempt,
     * even when nothing is sent. When the send fails, the same object is queued again, so the
     * isExpire check at the top is the only point in this method that stops repeated retries.
     */
    private fun sendMusicResponseFromQueue(baseRequest: MusicResponse) {
        synchronized(this) {
            if (!baseRequest.lifeCountDownObject.isExpire()) {
                FLogger.local.d(TAG, "device with serial = " + bleAdapter.getSerial() + " .sendMusicResponseFromQueue() = " + baseRequest.toString())
                // Stays null when the type is not supported or no SDK event can be built; no
                // callbacks are then attached and no retry happens.
                var thread: Observable<Unit>? = null
                when (baseRequest) {
                    is NotifyMusicEventResponse -> {
                        // toSDKMusicEvent can return null; that case is logged as an error and the
                        // response is dropped.
                        val musicEvent: MusicEvent? = baseRequest.toSDKMusicEvent()
                        if (musicEvent != null) {
                            FLogger.remote.d(
                                FLogger.Component.BLE,
                                FLogger.Session.OTHER,
                                serial,
                                TAG,
                                "NotifyMusicEvent: ${baseRequest.toRemoteLogString()}"
                            )
                            thread = bleAdapter.notifyMusicEvent(FLogger.Session.OTHER, musicEvent)
                        } else {
                            FLogger.local.e(TAG, "device with serial = " + bleAdapter.getSerial() + " .sendMusicResponseFromQueue() fail cause by sdkMusicEvent=" + musicEvent)
                        }
                    }
                    is MusicTrackInfoResponse -> {
                        FLogger.remote.d(
                            FLogger.Component.BLE, FLogger.Session.OTHER, serial, TAG, "SendTrackInfo: ${baseRequest.toRemoteLogString()}"
                        )
                        thread = bleAdapter.sendTrackInfo(FLogger.Session.OTHER, baseRequest.toSDKTrackInfo())
                    }
                    else -> {
                        FLogger.local.d(
                            TAG, "device with serial = " + bleAdapter.getSerial() + " .sendMusicResponseFromQueue() no support value = " + baseRequest.toRemoteLogString()
                        )
                    }
                }
                // Called before the send result is known, so failed and successful attempts both
                // count against the countdown.
                baseRequest.lifeCountDownObject.goDown()
                // The handlers run later, when the adapter reports a result, so they run after
                // this synchronized block has been left.
                thread?.onSuccess {
                    FLogger.remote.i(
                        FLogger.Component.BLE, FLogger.Session.OTHER, serial, TAG, "Send respond: ${baseRequest.type} Success"
                    )
                    FLogger.local.d(TAG, "device with serial = " + bleAdapter.getSerial() + " .sendDeviceAppResponseFromQueue() = " + baseRequest.toString() + ", result success")
                }?.onError { throwable ->
                    val status: ErrorCodeBuilder.Step? = when (baseRequest) {
                        is NotifyMusicEventResponse -> ErrorCodeBuilder.Step.NOTIFY_MUSIC_EVENT
                        is MusicTrackInfoResponse -> ErrorCodeBuilder.Step.SEND_TRACK_INFO
                        else -> null
                    }
                    // status is null only for types that never produce a send, so in practice the
                    // remote error log covers both supported types.
                    if (null != status) {
                        FLogger.remote.e(
                            FLogger.Component.BLE,
                            FLogger.Session.OTHER,
                            serial,
                            TAG,
                            "Send respond: ${baseRequest.type} Failed, error=${ErrorCodeBuilder.build(status, ErrorCodeBuilder.Component.SDK, throwable)}"
                        )
                    }

                    FLogger.local.d(
                        TAG,
                        "device with serial = " + bleAdapter.getSerial() + " .sendDeviceAppResponseFromQueue() = " + baseRequest.toString() + ", push back by result error=" + throwable.errorCode
                    )
                    // Put the response back into the queue to retry
                    CoroutineScope(Dispatchers.Main).launch {
                        startSendMusicAppResponse(baseRequest)
                    }
                }
            }
        }
    }

    /**
     * Sends a notification and, on failure, queues it again through sendDianaNotification. Each
     * attempt lowers its countdown first, and an expired notification is skipped without a log
     * entry.
     */
    private fun sendNotificationFromQueue(notificationBaseObj: NotificationBaseObj) {
        synchronized(this) {
            if (!notificationBaseObj.lifeCountDownObject.isExpire()) {
                FLogger.local.d(TAG, " .sendNotificationFromQueue() = $notificationBaseObj, serial=$serial")
                FLogger.remote.d(
                    FLogger.Component.BLE, FLogger.Session.OTHER, serial, TAG, "Send notification: ${notificationBaseObj.toRemoteLogString()}"
                )
                // sendNotification may return null; the ?. calls below then attach no handlers, so
                // the notification is neither confirmed nor retried.
                val thread = bleAdapter.sendNotification(FLogger.Session.OTHER, notificationBaseObj)
                // Lowered whether the send succeeds or fails, as in the music path.
                notificationBaseObj.lifeCountDownObject.goDown()
                thread?.onSuccess {
                    FLogger.remote.i(
                        FLogger.Component.BLE, FLogger.Session.OTHER, serial, TAG, "Send notification: ${notificationBaseObj.toRemoteLogString()} Success"
                    )
                    FLogger.local.d(TAG, " .sendNotificationFromQueue() = $notificationBaseObj, result=success")
                }?.onError { throwable ->
                    FLogger.remote.e(
                        FLogger.Component.BLE,
                        FLogger.Session.OTHER,
                        serial,
                        TAG,
                        "Send notification: ${notificationBaseObj.toRemoteLogString()} Failed, error=" + ErrorCodeBuilder.build(
                            ErrorCodeBuilder.Step.SEND_APP_NOTIFICATION, ErrorCodeBuilder.Component.SDK, throwable
                        )
                    )
                    // The error code is logged locally before the retry is scheduled.
                    FLogger.local.d(TAG, " .sendNotificationFromQueue() = " + notificationBaseObj + ", error="
                        + throwable.errorCode)
                    // Put the notification back into the queue to retry
                    CoroutineScope(Dispatchers.Main).launch {
                        // Queued again through the same locked entry point the app uses, so a
                        // retry waits its turn behind items already queued.
                        sendDianaNotification(notificationBaseObj)
                    }
                }
            }
        }
    }

    /**
     * Uses lifeTimeObject, whose countdown startSendDeviceAppResponse starts, instead of a
     * lifeCountDownObject. An expired response is dropped without a log entry.
     */
    private fun sendDeviceAppResponseFromQueue(deviceAppResponse: DeviceAppResponse) {
        synchronized(this) {
            if (!deviceAppResponse.lifeTimeObject.isExpire()) {
                // A forced update builds its DeviceData from the response alone and does not need
                // a stored watch request.
                if (deviceAppResponse.isForceUpdate) {
                    sendResponseToWatch(deviceAppResponse, deviceAppResponse.getSDKDeviceData())
                } else {
                    // Matched by event-id name, the same key handleEventReceived uses when storing
                    // requests.
                    val key = deviceAppResponse.deviceEventId.name
                    val deviceAppRequest = mDeviceAppRequests[key]
                    if (deviceAppRequest != null) {
                        // The micro-app major and minor versions become single bytes with Kotlin
                        // toByte, which keeps only the low 8 bits. For example, 200.toByte() gives
                        // -56, so version numbers above 127 arrive as negative bytes.
                        sendResponseToWatch(
                            deviceAppResponse, deviceAppResponse.getSDKDeviceResponse(
                                deviceAppRequest, Version(
                                    bleAdapter.getMicroAppMajorVersion().toByte(),
                                    bleAdapter.getMicroAppMinorVersion().toByte()
                                )
                            )
                        )
                    } else {
                        // With no stored request of this id, the response cannot be built; it is
                        // logged as an error and not retried.
                        FLogger.remote.e(
                            FLogger.Component.BLE,
                            FLogger.Session.HANDLE_WATCH_REQUEST,
                            serial,
                            TAG,
                            ErrorCodeBuilder.build(ErrorCodeBuilder.Step.SEND_RESPOND, ErrorCodeBuilder.Component.SDK, ErrorCodeBuilder.AppError.UNKNOWN),
                            ErrorCodeBuilder.Step.SEND_RESPOND,
                            "Send respond: " + deviceAppResponse.deviceEventId.name + " Failed. deviceAppRequest with key[" + key + "] does not exist."
                        )
                        FLogger.local.e(TAG, "device with serial = " + bleAdapter.getSerial() + " .sendDeviceAppResponseFromQueue(), deviceAppRequest with key[" + key + "] does not exist.")
                    }
                }
            }
        }
    }

    /**
     * Common send path for both forced and matched responses. A null deviceData means the response
     * could not be built for the stored request, or for a forced update; that case is logged and
     * not retried.
     */
    private fun sendResponseToWatch(deviceAppResponse: DeviceAppResponse, deviceData: DeviceData?) {
        FLogger.remote.i(
            FLogger.Component.BLE, FLogger.Session.HANDLE_WATCH_REQUEST, serial, TAG, "Send respond: $deviceAppResponse"
        )
        if (null != deviceData) {
            FLogger.local.d(TAG, "device with serial = " + bleAdapter.getSerial() + " .sendDeviceAppResponseFromQueue() = " + deviceAppResponse.toString())
            // A null result from sendRespond is handled by the check below: no handlers are
            // attached and nothing is logged for the result.
            val thread = bleAdapter.sendRespond(FLogger.Session.HANDLE_WATCH_REQUEST, deviceData)
            if (thread != null) {
                thread.onSuccess {
                    FLogger.remote.i(
                        FLogger.Component.BLE,
                        FLogger.Session.HANDLE_WATCH_REQUEST,
                        serial,
                        TAG,
                        "Send respond: " + deviceAppResponse.deviceEventId.name + " Success"
                    )
                    FLogger.local.d(TAG, "device with serial = " + bleAdapter.getSerial() + " .sendDeviceAppResponseFromQueue() = " + deviceAppResponse.toString() + ", result success")
                }?.onError { throwable ->
                    FLogger.remote.e(
                        FLogger.Component.BLE,
                        FLogger.Session.HANDLE_WATCH_REQUEST,
                        serial,
                        TAG,
                        ErrorCodeBuilder.build(ErrorCodeBuilder.Step.SEND_RESPOND, ErrorCodeBuilder.Component.SDK, throwable),
                        ErrorCodeBuilder.Step.SEND_RESPOND,
                        "Send respond: " + deviceAppResponse.deviceEventId.name + " Failed"
                    )
                    FLogger.local.d(TAG, "device with serial = " + bleAdapter.getSerial() + " .sendDeviceAppResponseFromQueue() = " + deviceAppResponse.toString() + ", push back by result error=" + throwable.errorCode)
                    // Put the response back into the queue to retry
                    CoroutineScope(Dispatchers.Main).launch {
                        // The retry goes through startSendDeviceAppResponse with the same
                        // isForceUpdate value, so a forced response is retried as forced and a
                        // matched one is matched again against mDeviceAppRequests.
                        startSendDeviceAppResponse(deviceAppResponse, deviceAppResponse.isForceUpdate)
                    }
                }
            }
        } else {
            FLogger.remote.e(
                FLogger.Component.BLE,
                FLogger.Session.HANDLE_WATCH_REQUEST,
                serial,
                TAG,
                ErrorCodeBuilder.build(ErrorCodeBuilder.Step.SEND_RESPOND, ErrorCodeBuilder.Component.SDK, ErrorCodeBuilder.AppError.UNKNOWN),
                ErrorCodeBuilder.Step.SEND_RESPOND,
                "Send respond: " + deviceAppResponse.deviceEventId.name + " Failed. device request type is not match with device response"
            )
            // The local message covers both possible causes: a request type that does not match
            // the response, or a forced update whose DeviceData could not be built.
            FLogger.local.e(TAG, " .sendDeviceAppResponseFromQueue(), device request type is not match with device response or could not get DeviceData from DeviceAppResponse when forceUpdate")
        }
    }

    /**
     * Like most start methods below, this ignores the result of queueSessionAndStart and always
     * returns true; the result is only known later through bleSessionCallback.
     */
    override fun startConnectionDeviceSession(isAuthRequired: Boolean): Boolean {
        queueSessionAndStart(ConnectDeviceSession(isAuthRequired, bleAdapter, bleSessionCallback))
        return true
    }

    override fun startSetNotificationFilterSettings(notificationFilterSettings: AppNotificationFilterSettings): Boolean {
        queueSessionAndStart(SetNotificationFiltersConfigSession(notificationFilterSettings, bleAdapter, bleSessionCallback))
        return true
    }

    override fun startSetMultipleAlarmsSession(multipleAlarmList: List<AlarmSetting>): Boolean {
        // The adapter comes before the alarm list here, unlike most constructors in this class,
        // where the data comes first.
        val session = SetMultiAlarmsSession(bleAdapter, multipleAlarmList, bleSessionCallback)
        queueSessionAndStart(session)
        return true
    }

    override fun startSetFrontLightEnable(enable: Boolean): Boolean {
        queueSessionAndStart(SetFrontLightEnableSession(enable, bleAdapter, bleSessionCallback))
        return true
    }

    override fun startSetHeartRateMode(heartRateMode: HeartRateMode): Boolean {
        queueSessionAndStart(SetHeartRateModeSession(heartRateMode, bleAdapter, bleSessionCallback))
        return true
    }

    override fun startStopCurrentWorkoutSession(): Boolean {
        queueSessionAndStart(StopCurrentWorkoutSessionSession(bleAdapter, bleSessionCallback))
        return true
    }

    /**
     * Switching and pairing sessions also get communicationResultCallback, so they can report to
     * the app directly as well as through bleSessionCallback.
     */
    override fun startSwitchDeviceSession(newDevice: UserProfile): Boolean {
        queueSessionAndStart(SwitchActiveDeviceSession(newDevice, bleAdapter, bleSessionCallback, communicationResultCallback))
        return true
    }

    override fun startSyncingSession(newDevice: UserProfile): Boolean {
        queueSessionAndStart(SyncSession(bleAdapter, bleSessionCallback, newDevice))
        return true
    }

    /**
     * secretKeyBytes!! throws NullPointerException when the key is null, before the adapter is
     * called.
     */
    override fun setSecretKey(secretKeyBytes: ByteArray?) {
        mBleAdapter.setSecretKey(FLogger.Session.OTHER, secretKeyBytes!!)
    }

    /**
     * Unlike most start methods, this returns the result of queueSessionAndStart, so the caller
     * can see whether the session was accepted.
     */
    override fun startSetSecondTimezoneSession(secondTimezoneId: String): Boolean {
        val session = SetSecondTimezoneSession(secondTimezoneId, bleAdapter, bleSessionCallback)
        return queueSessionAndStart(session)
    }

    /**
     * Also returns the result of queueSessionAndStart instead of a fixed true.
     */
    override fun startSetLinkMappingSession(mappings: List<BLEMapping>): Boolean {
        val session = SetLinkMappingsSession(mappings, bleAdapter, bleSessionCallback)
        return queueSessionAndStart(session)
    }

    override fun startReadCurrentWorkoutSession(): Boolean {
        queueSessionAndStart(ReadCurrentWorkoutSessionSession(bleAdapter, bleSessionCallback))
        return true
    }

    override fun startCalibrationSession(): Boolean {
        queueSessionAndStart(CalibrationDeviceSession(bleAdapter, bleSessionCallback))
        return true
    }

    override fun startPairingSession(newDevice: UserProfile): Boolean {
        val session = PairingNewDeviceSession(newDevice, bleAdapter, bleSessionCallback, communicationResultCallback)
        queueSessionAndStart(session)
        return true
    }

    /**
     * Starts the expiry countdown and stores forceUpdate on the object before queuing it. This
     * order matters because sendDeviceAppResponseFromQueue reads both later from the object. A
     * retry calls this method again, so the countdown is started again for each attempt.
     */
    override fun startSendDeviceAppResponse(deviceAppResponse: DeviceAppResponse, forceUpdate: Boolean) {
        deviceAppResponse.lifeTimeObject.startExpireTimeCountDown()
        // Kept on the response itself, so the retry in sendResponseToWatch can pass the same flag
        // back.
        deviceAppResponse.isForceUpdate = forceUpdate
        addToQuickCommandQueue(deviceAppResponse)
    }

    /**
     * Queued under the same lock as sendDianaNotification; the music countdown object is not reset
     * here.
     */
    override fun startSendMusicAppResponse(baseRequest: MusicResponse) {
        synchronized(this) {
            this.addToQuickCommandQueue(baseRequest)
        }
    }

    /**
     * Always returns true; whether the notification is delivered is reported only through the logs
     * in sendNotificationFromQueue.
     */
    override fun startSendNotification(newNotification: NotificationBaseObj): Boolean {
        this.sendDianaNotification(newNotification)
        return true
    }

    override fun startSetAutoMultiAlarms(listAlarm: List<AlarmSetting>): Boolean {
        queueSessionAndStart(SetAutoMultiAlarmsSession(listAlarm, bleAdapter, bleSessionCallback))
        return true
    }

    override fun startSetAutoWatchApps(watchAppMappingSettings: WatchAppMappingSettings): Boolean {
        queueSessionAndStart(SetAutoWatchAppsSession(watchAppMappingSettings, bleAdapter, bleSessionCallback))
        return true
    }

    override fun startSetWatchApps(watchAppMappingSettings: WatchAppMappingSettings): Boolean {
        queueSessionAndStart(SetWatchAppsSession(watchAppMappingSettings, bleAdapter, bleSessionCallback))
        return true
    }

    override fun startSetImplicitDeviceConfig(userProfile: UserProfile): Boolean {
        queueSessionAndStart(SetImplicitDeviceConfigSession(userProfile, bleAdapter, bleSessionCallback))
        return true
    }

    override fun startSetImplicitDisplayUnitSettings(userDisplayUnit: UserDisplayUnit): Boolean {
        queueSessionAndStart(SetImplicitDisplayUnitSession(userDisplayUnit, bleAdapter, bleSessionCallback))
        return true
    }

    /**
     * Returns the result of queueSessionAndStart, as the other timezone and mapping methods do.
     */
    override fun startSetAutoSecondTimezone(timeZoneId: String): Boolean {
        val session = SetAutoSecondTimezoneSession(timeZoneId, bleAdapter, bleSessionCallback)
        return queueSessionAndStart(session)
    }

    /**
     * Builds a ClearLinkMappingSession from the given mappings and returns whether it was queued.
     */
    override fun startCleanLinkMappingSession(mappings: List<BLEMapping>): Boolean {
        return queueSessionAndStart(ClearLinkMappingSession(mappings, bleAdapter, bleSessionCallback))
    }

    override fun startSetAutoMapping(mappings: List<BLEMapping>): Boolean {
        val session = SetAutoMappingsSession(mappings, bleAdapter, bleSessionCallback)
        return queueSessionAndStart(session)
    }

    /**
     * Any of the three settings may be null; the nulls are passed to SetPresetAppsSession
     * unchanged.
     */
    override fun startSetPresetApps(
        watchAppMappingSettings: WatchAppMappingSettings?,
        complicationAppMappingSettings: ComplicationAppMappingSettings?,
        backgroundConfig: BackgroundConfig?
    ): Boolean {
        // The constructor takes complication settings before watch-app settings, the reverse of
        // this method's parameter order, so the two must not be swapped when editing.
        queueSessionAndStart(SetPresetAppsSession(complicationAppMappingSettings, watchAppMappingSettings, backgroundConfig, bleAdapter, bleSessionCallback))
        return true
    }

    /**
     * A public "set" call that builds an auto session: localization data always goes through
     * SetAutoLocalizationDataSession.
     */
    override fun startSetLocalizationData(localizationData: LocalizationData): Boolean {
        queueSessionAndStart(SetAutoLocalizationDataSession(localizationData, bleAdapter, bleSessionCallback))
        return true
    }

    override fun startSetComplicationApps(complicationAppMappingSettings: ComplicationAppMappingSettings): Boolean {
        queueSessionAndStart(SetComplicationSession(complicationAppMappingSettings, bleAdapter, bleSessionCallback))
        return true
    }

    override fun startSetAutoComplicationApps(complicationAppMappingSettings: ComplicationAppMappingSettings): Boolean {
        queueSessionAndStart(SetAutoComplicationSession(complicationAppMappingSettings, bleAdapter, bleSessionCallback))
        return true
    }

    override fun startSetAutoBackgroundImageConfig(backgroundConfig: BackgroundConfig): Boolean {
        queueSessionAndStart(SetAutoBackgroundImageConfigSession(backgroundConfig, bleAdapter, bleSessionCallback))
        return true
    }

    override fun startSetBackgroundImageConfig(backgroundConfig: BackgroundConfig): Boolean {
        queueSessionAndStart(SetBackgroundImageConfigSession(backgroundConfig, bleAdapter, bleSessionCallback))
        return true
    }

    override fun startSetAutoBiometricData(userBiometricData: UserBiometricData): Boolean {
        queueSessionAndStart(SetAutoBiometricDataSession(userBiometricData, bleAdapter, bleSessionCallback))
        return true
    }

    override fun startSetAutoNotificationFilterSettings(notificationFilterSettings: AppNotificationFilterSettings): Boolean {
        queueSessionAndStart(SetAutoNotificationFiltersConfigSession(notificationFilterSettings, bleAdapter, bleSessionCallback))
        return true
    }

    override fun startSetInactiveNudgeConfigSession(inactiveNudgeData: InactiveNudgeData): Boolean {
        queueSessionAndStart(SetInactiveNudgeConfigSession(inactiveNudgeData, bleAdapter, bleSessionCallback))
        return true
    }

    /**
     * Like pairing and switching, the OTA session gets communicationResultCallback as well as the
     * firmware data and user profile.
     */
    override fun startOtaSession(deviceFile: FirmwareData, userProfile: UserProfile): Boolean {
        queueSessionAndStart(OtaSession(deviceFile, userProfile, bleAdapter, bleSessionCallback, communicationResultCallback))
        return true
    }
}

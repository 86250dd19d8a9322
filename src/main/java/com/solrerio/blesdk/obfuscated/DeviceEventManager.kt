/*
 * Routes events from a device to that device's listeners through
 * DeviceImplementation.notifyEventReceived, turning some raw events into typed notifications or
 * requests first. dispatchEvent switches on the event type: a few types pass through unchanged,
 * several are cast and rewrapped, and JSON file events are expanded by parseJsonRequestEvent into
 * zero or more typed events keyed by app id. For background sync, authentication and battery
 * events, the raw event is delivered first. The derived notifications or follow-up fetches happen
 * only when that first delivery reports success. Event types with no branch, and subtypes that no
 * branch recognises, are dropped silently.
 */
package com.solrerio.blesdk.obfuscated

import com.solrerio.LogDispatcher
import com.solrerio.blesdk.device.event.DeviceEvent
import com.solrerio.blesdk.device.event.notification.AlarmSyncNotification
import com.solrerio.blesdk.device.event.notification.AppNotificationControlNotification
import com.solrerio.blesdk.device.event.notification.AuthenticationRequestNotification
import com.solrerio.blesdk.device.event.notification.BatteryNotification
import com.solrerio.blesdk.device.event.notification.CommuteTimeWatchAppNotification
import com.solrerio.blesdk.device.event.notification.DeviceConfigSyncNotification
import com.solrerio.blesdk.device.event.notification.MusicControlNotification
import com.solrerio.blesdk.device.event.notification.NotificationFilterSyncNotification
import com.solrerio.blesdk.device.event.request.BuddyChallengePlayerDataUpdatedRequest
import com.solrerio.blesdk.device.event.request.ChanceOfRainComplicationRequest
import com.solrerio.blesdk.device.event.request.CommuteTimeETAMicroAppRequest
import com.solrerio.blesdk.device.event.request.CommuteTimeTravelMicroAppRequest
import com.solrerio.blesdk.device.event.request.CommuteTimeWatchAppRequest
import com.solrerio.blesdk.device.event.request.IFTTTWatchAppRequest
import com.solrerio.blesdk.device.event.request.RingMyPhoneMicroAppRequest
import com.solrerio.blesdk.device.event.request.RingPhoneRequest
import com.solrerio.blesdk.device.event.request.WeatherComplicationRequest
import com.solrerio.blesdk.device.event.request.WeatherWatchAppRequest
import com.solrerio.blesdk.model.enumerate.CommuteTimeWatchAppAction
import com.solrerio.blesdk.model.enumerate.RingPhoneAction
import com.solrerio.blesdk.model.microapp.enumerate.MicroAppId
import com.solrerio.blesdk.model.microapp.enumerate.MicroAppVariantId
import com.solrerio.blesdk.model.watchapp.config.ButtonEvent

/**
 * Has no fields, so both methods depend only on the arguments passed in.
 */
internal class DeviceEventManager {
    companion object {}

    /**
     * Each event's runtime class must match its eventType, because the branches cast without
     * checking; a mismatch throws ClassCastException.
     */
    fun dispatchEvent(device: DeviceImplementation, deviceEvent: BaseDeviceEvent) {
        when(deviceEvent.eventType) {
            EventType.JSON_FILE_EVENT -> {
                val jsonRequestEvent = deviceEvent as JSONRequestEvent
                // Each parsed event is delivered separately, in the order returned; an empty array
                // delivers nothing.
                val events = parseJsonRequestEvent(jsonRequestEvent)
                events.forEach {
                    device.notifyEventReceived(it)
                }
            }
            // Heartbeats, like time sync events, are passed to listeners unchanged.
            EventType.HEARTBEAT_EVENT -> {
                device.notifyEventReceived(deviceEvent)
            }
            EventType.SERVICE_CHANGE_EVENT -> {
                // The HID flag is set before listeners hear of the service change, so they already
                // see it as true.
                device.setMaintainingHidConnection(true)
                device.notifyEventReceived(deviceEvent)
            }
            // Connection parameter changes reach no listener because this branch is empty.
            EventType.CONNECTION_PARAM_CHANGE_EVENT -> {

            }
            EventType.APP_NOTIFICATION_EVENT -> {
                (deviceEvent as AppNotificationControlEvent).run {
                    // sequence is read from the outer event, while notificationUid and action come
                    // from the run receiver; both are the same object here.
                    device.notifyEventReceived(AppNotificationControlNotification(
                        sequence = deviceEvent.sequence,
                        notificationUid = notificationUid,
                        action = action
                    ))
                }
            }
            EventType.MUSIC_EVENT -> {
                (deviceEvent as MusicControlEvent).run {
                    // Only the sequence and action of the music event are carried into the
                    // notification.
                    device.notifyEventReceived(
                        MusicControlNotification(
                            sequence = deviceEvent.sequence,
                            action = action
                        )
                    )
                }

            }
            EventType.BACKGROUND_SYNC_EVENT -> {
                // With background sync disabled, the whole event, frames included, is dropped.
                if (device.isBackgroundSyncEnabled()) {
                    // The raw BackgroundSyncEvent is delivered first, and its frames are processed
                    // only in the onSuccess callback of that delivery.
                    device.notifyEventReceived(deviceEvent as BackgroundSyncEvent).onSuccess {
                        (deviceEvent as BackgroundSyncEvent).frames.forEach {
                            // An entry matches when its shortId (the type byte followed by 0xFF)
                            // covers every set bit of the handle, and the first match wins. For
                            // example, 0x0A01 fails against 0x00FF through 0x09FF and matches
                            // ALARM at 0x0AFF. A handle with high byte 0 matches OTA, which falls
                            // into the empty else.
                            when (DeviceFileType.fromShortId(it.fileHandle)) {
                                DeviceFileType.HARDWARE_LOG -> {
                                    // Hardware-log and data-collection fetches start only for GET
                                    // frames; other actions on these files are ignored.
                                    if (it.action == GattOperation.GET) {
                                        device.getHardwareLog(false, true)
                                    }
                                }
                                DeviceFileType.DATA_COLLECTION_FILE -> {
                                    if (it.action == GattOperation.GET) {
                                        device.getDataCollectionFile(false, true)
                                    }
                                }
                                // Alarm, device-config and notification-filter frames each produce
                                // a notification for any action, and the frame's action is passed
                                // through as backgroundSyncAction.
                                DeviceFileType.ALARM -> {
                                    device.notifyEventReceived(
                                        AlarmSyncNotification(
                                            sequence = deviceEvent.sequence,
                                            backgroundSyncAction = it.action
                                        )
                                    )
                                }
                                DeviceFileType.DEVICE_CONFIG -> {
                                    device.notifyEventReceived(
                                        DeviceConfigSyncNotification(
                                            sequence = deviceEvent.sequence,
                                            backgroundSyncAction = it.action
                                        )
                                    )
                                }
                                // The event's sequence is passed as this notification's status
                                // argument.
                                DeviceFileType.NOTIFICATION_FILTER -> {
                                    device.notifyEventReceived(
                                        NotificationFilterSyncNotification(
                                            status = deviceEvent.sequence,
                                            backgroundSyncAction = it.action
                                        )
                                    )
                                }
                                DeviceFileType.ACTIVITY_FILE -> {
                                    if (it.action == GattOperation.GET) {
                                        // A GET on the activity file starts a background sync
                                        // instead of sending a notification.
                                        device.syncInBackground()
                                    }
                                }
                                else -> {}
                            }
                        }
                    }
                }
            }
            EventType.MICRO_APP_EVENT -> {
                (deviceEvent as MicroAppAsyncEvent).run {
                    // Only ring-phone and commute-time micro apps are forwarded; any other micro
                    // app id is dropped.
                    when(deviceEvent.microAppEvent.microAppId) {
                        MicroAppId.RING_PHONE -> {
                            device.notifyEventReceived(
                                RingMyPhoneMicroAppRequest(
                                    deviceEvent.sequence,
                                    microAppEvent
                                )
                            )
                        }
                        MicroAppId.COMMUTE_TIME -> {
                            // Commute time splits on variant: ETA and TRAVEL each get their own
                            // request type, and any other variant is dropped.
                            when(deviceEvent.microAppEvent.variant) {
                                MicroAppVariantId.ETA -> {
                                    device.notifyEventReceived(
                                        CommuteTimeETAMicroAppRequest(
                                            deviceEvent.sequence,
                                            microAppEvent
                                        )
                                    )
                                }
                                MicroAppVariantId.TRAVEL -> {
                                    device.notifyEventReceived(
                                        CommuteTimeTravelMicroAppRequest(
                                            sequence = deviceEvent.sequence,
                                            commuteTimeTravelMicroAppEvent = microAppEvent
                                        )
                                    )
                                }
                                else -> {}
                            }
                        }
                        else -> {}
                    }
                }
            }
            EventType.TIME_SYNC_EVENT -> {
                device.notifyEventReceived(deviceEvent)
            }
            EventType.AUTHENTICATION_REQUEST_EVENT -> {
                // The AuthenticationRequestNotification carries only the sequence and is sent only
                // if delivering the raw event succeeds.
                device.notifyEventReceived(deviceEvent).onSuccess {
                    device.notifyEventReceived(
                        AuthenticationRequestNotification(
                            deviceEvent.sequence
                        )
                    )
                }
            }
            EventType.BATTERY_EVENT -> {
                (deviceEvent as BatteryEvent).run {
                    // Battery state and percentage go into a BatteryNotification only after the
                    // raw event's delivery succeeds.
                    device.notifyEventReceived(deviceEvent).onSuccess {
                        device.notifyEventReceived(
                            BatteryNotification(
                                sequence = deviceEvent.sequence,
                                batteryState = batteryState,
                                batteryPercentage = batteryPercentage
                            )
                        )
                    }
                }
            }
            else -> {}
        }


    }

    /**
     * Builds one event for each entry of requestedApps whose value is a JSON object and whose key
     * and fields match a known shape. Entries that fail any check are skipped rather than raising.
     * The sequence and requestId of the outer event are shared by every event produced. Result
     * order follows the key iteration order, and the array is empty when nothing matches.
     */
    fun parseJsonRequestEvent(jsonRequestEvent: JSONRequestEvent): Array<DeviceEvent> {
        LogDispatcher.instance.debug("DeviceEventManager", "parseJSONRequestEvent invoked: ${jsonRequestEvent.toJSONString(2)}")
        val sequence = jsonRequestEvent.sequence
        val requestId = jsonRequestEvent.requestId
        val arrayListRequestedEvents = ArrayList<DeviceEvent>()
        jsonRequestEvent.requestedApps.keys().forEach { appId ->
            val data = jsonRequestEvent.requestedApps.optJSONObject(appId)
            val deviceEvent = data?.run {
                when (appId) {
                    "ringMyPhone" -> {
                        // optString returns an empty string for a missing key, so this let always
                        // runs; an action name that findByName cannot resolve drops the entry.
                        this.optString("action")?.let { actionLogName ->
                            RingPhoneAction.findByName(actionLogName)?.let {
                                RingPhoneRequest(
                                    sequence,
                                    requestId,
                                    it
                                )
                            }
                        }
                    }
                    "commuteApp._.config.commute_info" -> {
                        // A missing dest becomes an empty destination rather than a skip. A
                        // DESTINATION action yields a notification without requestId. Any other
                        // resolved action yields a request that carries requestId but not the
                        // action. An unresolved action drops the entry.
                        this.optString("dest")?.let { destinationLogName ->
                            val actionFromData = CommuteTimeWatchAppAction.FACTORY.fromJsonName(this.optString("action"))
                            actionFromData?.let {
                                when (actionFromData) {
                                    CommuteTimeWatchAppAction.DESTINATION -> {
                                        CommuteTimeWatchAppNotification(
                                            sequence = sequence,
                                            destination = destinationLogName,
                                            action = actionFromData
                                        )
                                    }

                                    else -> {
                                        CommuteTimeWatchAppRequest(
                                            sequence = sequence,
                                            requestId = requestId,
                                            destination = destinationLogName
                                        )
                                    }
                                }
                            }
                        }
                    }
                    "buddyChallenge" -> {
                        // An empty or missing challenge id becomes null; that, or an update type
                        // that fromJsonValue cannot resolve, drops the entry.
                        val challengeId = this.optString(JSONKey.CHALLENGE_ID.logName).takeIf { it.isNotEmpty() }
                        val type = data.optString(JSONKey.TYPE.logName, "").run {
                            BuddyChallengePlayerDataUpdatedRequest.UpdateType.fromJsonValue(this)
                        }
                        // Missing numeric fields read as 0 through optInt's default. For example,
                        // a payload with only steps gives calories 0 and heartRate 0.
                        val step = data.optInt(JSONKey.STEP.logName)
                        val calories = data.optInt(JSONKey.CALORIES.logName)
                        val heartRate = data.optInt(JSONKey.HR_BPM.logName)
                        if (challengeId != null && type != null) {
                            BuddyChallengePlayerDataUpdatedRequest(
                                sequence = sequence,
                                requestId = requestId,
                                requestType = type,
                                challengeId = challengeId,
                                stepCount = step,
                                calories = calories,
                                heartRate = heartRate
                            )
                        } else {
                            null
                        }
                    }
                    "chanceOfRainSSE._.config.info" -> {
                        // This request and the two weather requests ignore the payload's contents;
                        // the value only needs to be a JSON object.
                        ChanceOfRainComplicationRequest(
                            sequence,
                            requestId
                        )
                    }
                    "weatherInfo" -> {
                        WeatherComplicationRequest(
                            sequence,
                            requestId
                        )
                    }
                    "weatherApp._.config.locations" -> {
                        WeatherWatchAppRequest(
                            sequence,
                            requestId
                        )
                    }
                    "iftttApp._.config.buttons" -> {
                        // An unrecognised button_evt drops the entry, and a missing alias becomes
                        // "Unknown".
                        ButtonEvent.findByLogName(this.optString("button_evt"))?.let {
                            IFTTTWatchAppRequest(
                                sequence = sequence,
                                requestId = requestId,
                                deviceEvent = it,
                                alias = this.optString("alias", "Unknown")
                            )
                        }
                    }
                    else -> {
                        null
                    }
                }
            }
            // Null results from unmatched keys or failed lookups are not added.
            deviceEvent?.run { arrayListRequestedEvents.add(this) }
        }
        return arrayListRequestedEvents.toTypedArray()
    }
}

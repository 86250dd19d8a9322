package com.solrerio

import com.solrerio.blesdk.device.data.music.MusicAction
import com.solrerio.blesdk.device.data.notification.AppNotificationControlAction
import com.solrerio.blesdk.model.enumerate.BatteryState
import com.solrerio.blesdk.obfuscated.AppNotificationControlEvent
import com.solrerio.blesdk.obfuscated.AuthenticationRequestEvent
import com.solrerio.blesdk.obfuscated.BackgroundSyncEvent
import com.solrerio.blesdk.obfuscated.BatteryEvent
import com.solrerio.blesdk.obfuscated.ConnectionParamChangeEvent
import com.solrerio.blesdk.obfuscated.ConnectionParameters
import com.solrerio.blesdk.obfuscated.DeviceCommand
import com.solrerio.blesdk.obfuscated.BaseDeviceEvent
import com.solrerio.blesdk.obfuscated.EventType
import com.solrerio.blesdk.obfuscated.HeartbeatEvent
import com.solrerio.blesdk.obfuscated.JSONRequestEvent
import com.solrerio.blesdk.obfuscated.MicroAppAsyncEvent
import com.solrerio.blesdk.obfuscated.MusicControlEvent
import com.solrerio.blesdk.obfuscated.ServiceChangeEvent
import com.solrerio.blesdk.obfuscated.TimeSyncEvent
import org.json.JSONException
import org.json.JSONObject
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.ConcurrentHashMap

/**
 * Turns the notifications of the async channel into device events.
 *
 * No file gives the byte layout; this one is chosen. Every message starts with the header its ack
 * also has: DeviceCommand.NOTIFY, the EventType value, the sequence byte. The payload follows;
 * numbers are little endian:
 * - heartbeat, service change, time sync, authentication request: nothing;
 * - connection param change: interval, latency, timeout, 2 unsigned bytes each;
 * - app notification: the action code, then the notification uid (4 bytes);
 * - music: the action code;
 * - background sync: the chains BackgroundSyncEvent reads;
 * - micro app: the raw micro app event;
 * - battery: the state value, then the percentage;
 * - JSON file: the request id (2 unsigned bytes), the length of the whole JSON text in UTF-8
 *   bytes (2 unsigned bytes), then the text's first bytes; further messages with the same type and
 *   sequence carry the rest of the text. The event comes out once the whole text has arrived, so
 *   the parser keeps the unfinished text per device until then.
 * A message that doesn't start with NOTIFY, has an unknown type, or is too short or malformed for
 * its type gives null, as does each JSON message before the last.
 */
object DeviceEventParser {
    private const val HEADER_SIZE = 3
    private const val JSON_HEADER_SIZE = 4

    private class PendingJsonEvent(val sequence: Byte, val requestId: Int, val totalLength: Int) {
        val text = ByteArrayOutputStream()
    }

    /** Unfinished JSON file events, by device MAC address. */
    private val pendingJsonEvents = ConcurrentHashMap<String, PendingJsonEvent>()

    fun parse(macAddress: String, data: ByteArray): BaseDeviceEvent? {
        if (data.size < HEADER_SIZE || data[0] != DeviceCommand.NOTIFY.value) {
            return null
        }
        val eventType = EventType.fromValue(data[1]) ?: return null
        val sequence = data[2]
        val payload = data.copyOfRange(HEADER_SIZE, data.size)
        val buffer = ByteBuffer.wrap(payload).order(ByteOrder.LITTLE_ENDIAN)
        return try {
            when (eventType) {
                EventType.JSON_FILE_EVENT -> parseJsonPart(macAddress, sequence, payload)
                EventType.HEARTBEAT_EVENT -> HeartbeatEvent(sequence)
                EventType.CONNECTION_PARAM_CHANGE_EVENT -> ConnectionParamChangeEvent(
                    sequence,
                    ConnectionParameters(
                        buffer.getShort(0).toUnsignedInt(),
                        buffer.getShort(2).toUnsignedInt(),
                        buffer.getShort(4).toUnsignedInt()
                    )
                )
                EventType.APP_NOTIFICATION_EVENT -> AppNotificationControlAction.fromCode(buffer.get(0))?.let {
                    AppNotificationControlEvent(sequence, buffer.getInt(1), it)
                }
                EventType.MUSIC_EVENT -> MusicAction.fromCode(buffer.get(0))?.let { MusicControlEvent(sequence, it) }
                EventType.BACKGROUND_SYNC_EVENT -> BackgroundSyncEvent.CREATOR.fromEventData(sequence, payload)
                EventType.SERVICE_CHANGE_EVENT -> ServiceChangeEvent(sequence)
                EventType.MICRO_APP_EVENT -> MicroAppAsyncEvent.createFromBytes(sequence, payload)
                EventType.TIME_SYNC_EVENT -> TimeSyncEvent(sequence)
                EventType.AUTHENTICATION_REQUEST_EVENT -> AuthenticationRequestEvent(sequence)
                EventType.BATTERY_EVENT -> BatteryState.findByValue(buffer.get(0))?.let {
                    BatteryEvent(sequence, it, buffer.get(1))
                }
            }
        } catch (e: IndexOutOfBoundsException) {
            null
        } catch (e: IllegalArgumentException) {
            null
        } catch (e: JSONException) {
            null
        }
    }

    /** Forgets the unfinished event kept for the device, e.g. when it disconnects. */
    fun clear(macAddress: String) {
        pendingJsonEvents.remove(macAddress)
    }

    private fun parseJsonPart(macAddress: String, sequence: Byte, payload: ByteArray): BaseDeviceEvent? {
        val pending = pendingJsonEvents[macAddress]
        val event = if (pending != null && pending.sequence == sequence) {
            pending.text.write(payload, 0, payload.size)
            pending
        } else {
            // A first message; a new sequence drops whatever text an earlier event left.
            pendingJsonEvents.remove(macAddress)
            val buffer = ByteBuffer.wrap(payload).order(ByteOrder.LITTLE_ENDIAN)
            PendingJsonEvent(sequence, buffer.getShort(0).toUnsignedInt(), buffer.getShort(2).toUnsignedInt()).also {
                it.text.write(payload, JSON_HEADER_SIZE, payload.size - JSON_HEADER_SIZE)
                pendingJsonEvents[macAddress] = it
            }
        }
        if (event.text.size() < event.totalLength) {
            return null
        }
        pendingJsonEvents.remove(macAddress)
        val text = String(event.text.toByteArray(), 0, event.totalLength, Charsets.UTF_8)
        return JSONRequestEvent(sequence, event.requestId, JSONObject(text))
    }
}

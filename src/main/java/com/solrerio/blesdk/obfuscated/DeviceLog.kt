package com.solrerio.blesdk.obfuscated

import com.solrerio.SystemInformation
import com.solrerio.blesdk.device.DeviceInformation
import org.json.JSONObject

/** A log entry about one device, as phases and requests write them. */
typealias DeviceLog = EventLogEntry

/**
 * An entry of no session yet: device and system information are filled in by the log writer
 * when it writes the entry.
 */
fun EventLogEntry(event: String, eventType: LogEventType, bleAdapter: String, phaseName: String, phaseId: String,
                  success: Boolean, extraData: JSONObject = JSONObject()): EventLogEntry =
    EventLogEntry(event, eventType, bleAdapter, phaseName, phaseId, success, "",
        DeviceInformation("", bleAdapter, ""), SystemInformation("", "", "", 0, "", ""), extraData)

/** The same, within a connection session: the entry carries the session's uuid. */
fun EventLogEntry(event: String, eventType: LogEventType, bleAdapter: String, phaseName: String, phaseId: String,
                  success: Boolean, sessionUuid: String, extraData: JSONObject = JSONObject()): EventLogEntry =
    EventLogEntry(event, eventType, bleAdapter, phaseName, phaseId, success, sessionUuid,
        DeviceInformation("", bleAdapter, ""), SystemInformation("", "", "", 0, "", ""), extraData)

/** A phase's log entry: the phase's name and uuid go with the event. */
fun DeviceLog(event: String, eventType: LogEventType, bleAdapter: String, phaseName: String, phaseUuid: String,
              success: Boolean, extraInfo: JSONObject = JSONObject()): EventLogEntry =
    EventLogEntry(event, eventType, bleAdapter, phaseName, phaseUuid, success, extraInfo)

/** An entry of the SDK's own events (its GATT server, say), under the name the server uses. */
fun SdkLogEntry(event: String, eventType: LogEventType, bleAdapter: String, phaseName: String, phaseId: String,
                success: Boolean, extra: JSONObject = JSONObject()): EventLogEntry =
    EventLogEntry(event, eventType, bleAdapter, phaseName, phaseId, success, extra)

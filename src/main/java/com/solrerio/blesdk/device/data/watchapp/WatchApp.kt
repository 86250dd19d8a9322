/*
 * Base model for an app on a watch button: an id, the button event that triggers it, and a data
 * config. toJSONObject gives the button-list entry, and getDataConfigJSON gives app-specific
 * settings, empty here and extended by subclasses. The parcel layout is id name, button event
 * ordinal, then the data config. Creator peeks at the id to choose a subclass creator, and that
 * subclass's parcel constructor reaches the base one, which reads all three fields in that order.
 */
package com.solrerio.blesdk.device.data.watchapp

import android.os.Parcel
import android.os.Parcelable
import com.solrerio.SdkEventLogger
import com.solrerio.blesdk.contract.JSONAbleObject
import com.solrerio.blesdk.model.watchapp.config.ButtonEvent
import com.solrerio.blesdk.model.watchapp.config.data.WatchAppDataConfig
import com.solrerio.blesdk.obfuscated.EmptyWatchAppDataConfig
import org.json.JSONException
import org.json.JSONObject

abstract class WatchApp : JSONAbleObject, Parcelable {

    val id: WatchAppId
    open val dataConfig: WatchAppDataConfig
    /**
     * Mutable so WatchAppConfig can assign the button after construction; it takes part in equals
     * and hashCode.
     */
    var buttonEvent: ButtonEvent = ButtonEvent.TOP_SHORT_PRESS_RELEASE

    constructor(
        id: WatchAppId,
        buttonEvent: ButtonEvent = ButtonEvent.TOP_SHORT_PRESS_RELEASE,
        dataConfig: WatchAppDataConfig = EmptyWatchAppDataConfig()
    ) {
        this.id = id
        this.buttonEvent = buttonEvent
        this.dataConfig = dataConfig
    }

    constructor(parcel: Parcel) {
        // Throws if the string is null or names no WatchAppId constant, so writeToParcel must
        // store id.name rather than rawName.
        this.id = WatchAppId.valueOf(parcel.readString()!!)
        // Decoded by ordinal, so reordering ButtonEvent constants changes which event a stored
        // parcel restores to.
        this.buttonEvent = ButtonEvent.values()[parcel.readInt()]
        this.dataConfig = parcel.readParcelable(WatchAppDataConfig::class.java.classLoader)!!
    }

    open fun getDataConfigJSON(): JSONObject = JSONObject()

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares exact classes, so two different subclasses with equal fields are still unequal.
        if (javaClass != other?.javaClass) return false
        other as WatchApp
        if (id != other.id) return false
        if (buttonEvent != other.buttonEvent) return false
        if (dataConfig != other.dataConfig) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + buttonEvent.hashCode()
        result = 31 * result + dataConfig.hashCode()
        return result
    }

    /**
     * For WEATHER this gives "name": "weatherApp" plus the event's logName under "button_evt".
     * EMPTY's jsonName is JSONObject.NULL, so its name is JSON null. A JSONException is logged,
     * and the object built so far is returned.
     */
    override fun toJSONObject(): JSONObject {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("name", id.jsonName)
                .put("button_evt", buttonEvent.logName)
        } catch (e: JSONException) {
            SdkEventLogger.logger.log(e)
        }
        return jsonObject
    }

    /**
     * Field order must match the parcel constructor: name string, then ordinal int, then
     * parcelable config.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel?.writeString(id.name)
        parcel?.writeInt(buttonEvent.ordinal)
        parcel?.writeParcelable(dataConfig, flags)
    }

    class Creator : Parcelable.Creator<WatchApp> {
        override fun createFromParcel(parcel: Parcel): WatchApp {
            // Remember the start, since reading the id moves the position past it.
            val startPosition = parcel.dataPosition()
            val id = WatchAppId.valueOf(parcel.readString()!!)
            // Rewind so the concrete creator reads the app from its start
            parcel.setDataPosition(startPosition)
            // The when is an exhaustive expression over WatchAppId, so each new id needs a branch
            // here and a subclass with its own CREATOR.
            return when (id) {
                WatchAppId.DIAGNOSTICS -> DiagnosticsWatchApp.CREATOR.createFromParcel(parcel)
                WatchAppId.WELLNESS -> WellnessWatchApp.CREATOR.createFromParcel(parcel)
                WatchAppId.WORKOUT -> WorkoutWatchApp.CREATOR.createFromParcel(parcel)
                WatchAppId.MUSIC -> MusicWatchApp.CREATOR.createFromParcel(parcel)
                WatchAppId.NOTIFICATIONS_PANEL -> NotificationPanelWatchApp.CREATOR.createFromParcel(parcel)
                WatchAppId.EMPTY -> EmptyWatchApp.CREATOR.createFromParcel(parcel)
                WatchAppId.STOP_WATCH -> StopWatchWatchApp.CREATOR.createFromParcel(parcel)
                WatchAppId.ASSISTANT -> AssistantWatchApp.CREATOR.createFromParcel(parcel)
                WatchAppId.TIMER -> TimerWatchApp.CREATOR.createFromParcel(parcel)
                WatchAppId.WEATHER -> WeatherWatchApp.CREATOR.createFromParcel(parcel)
                WatchAppId.COMMUTE -> CommuteTimeWatchApp.CREATOR.createFromParcel(parcel)
            }
        }

        override fun newArray(size: Int): Array<WatchApp?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }

}

/*
 * A preset item holding the watch apps assigned to the buttons, each placed by its buttonEvent.
 * toAssignmentJson, which toJSONObject also returns, builds one object. That object holds a
 * buttons array of each app's toJSONObject, with every app's data config JSON merged into the
 * root. Parceling writes the superclass part first, then the apps as a parcelable array, and the
 * parcel constructor reads them back in that order.
 */
package com.solrerio.blesdk.device.data.watchapp

import android.os.Parcel
import android.os.Parcelable
import com.solrerio.JsonMerger
import com.solrerio.blesdk.model.preset.DevicePresetItem
import com.solrerio.blesdk.model.watchapp.config.ButtonEvent
import org.json.JSONArray
import org.json.JSONObject

class WatchAppConfig : DevicePresetItem {

    companion object {
        @JvmField
        val CREATOR = Creator()

        val topButtonEvent: ButtonEvent = ButtonEvent.TOP_SHORT_PRESS_RELEASE
        val middleButtonEvent: ButtonEvent = ButtonEvent.MIDDLE_SHORT_PRESS_RELEASE
        val bottomButtonEvent: ButtonEvent = ButtonEvent.BOTTOM_SHORT_PRESS_RELEASE
    }

    /**
     * A HashSet, so apps that are equal collapse to one entry and iteration order is unspecified.
     */
    val watchApps = HashSet<WatchApp>()

    constructor(parcel: Parcel) : super(parcel) {
        val watchApps =
            parcel.readParcelableArray(WatchApp::class.java.classLoader)!!
                .filterNotNull().map { it as WatchApp }
        this.watchApps.addAll(watchApps)
    }

    constructor(
        topButton: WatchApp,
        middleButton: WatchApp,
        bottomButton: WatchApp
    ) {
        // Events are set before insertion because WatchApp.hashCode includes buttonEvent; this
        // also modifies the caller's objects.
        topButton.buttonEvent = topButtonEvent
        middleButton.buttonEvent = middleButtonEvent
        bottomButton.buttonEvent = bottomButtonEvent
        watchApps.add(topButton)
        watchApps.add(middleButton)
        watchApps.add(bottomButton)
    }

    /**
     * Keeps each app's existing buttonEvent, so the getters below find only the events the caller
     * already set.
     */
    constructor(watchAppAssignment: Array<WatchApp>) {
        watchApps.addAll(watchAppAssignment)
    }

    override fun toAssignmentJson(): JSONObject {
        val jsonObj = JSONObject()
        val buttons = JSONArray()
        // Runs in set order rather than top, middle, bottom, so the order of the buttons array is
        // unspecified.
        watchApps.forEach {
            buttons.put(it.toJSONObject())
            JsonMerger.merge(jsonObj, it.getDataConfigJSON())
        }
        // Put after the merges, so this key replaces any buttons key that a data config supplied.
        jsonObj.put("master._.config.buttons", buttons)
        return jsonObj
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        return watchApps == (other as WatchAppConfig).watchApps
    }

    /**
     * Returns the first app with the top event. It throws NullPointerException when no app has it,
     * for example after the array constructor without a top assignment.
     */
    fun getTopButton(): WatchApp =
        this.watchApps.firstOrNull {
            it.buttonEvent == topButtonEvent
        }!!

    fun getMiddleButton(): WatchApp =
        this.watchApps.firstOrNull {
            it.buttonEvent == middleButtonEvent
        }!!

    fun getBottomButton(): WatchApp =
        this.watchApps.firstOrNull {
            it.buttonEvent == bottomButtonEvent
        }!!

    override fun hashCode(): Int {
        return watchApps.hashCode()
    }

    override fun toJSONObject(): JSONObject {
        return toAssignmentJson()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel?.writeParcelableArray(watchApps.toTypedArray(), flags)
    }

    class Creator : Parcelable.Creator<WatchAppConfig> {
        override fun createFromParcel(parcel: Parcel): WatchAppConfig {
            return WatchAppConfig(parcel)
        }

        override fun newArray(size: Int): Array<WatchAppConfig?> {
            return arrayOfNulls(size)
        }
    }


}

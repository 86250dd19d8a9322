/*
 * A watch app tied to WatchAppId.COMMUTE whose data config carries destinations. It writes no
 * parcel fields of its own, so WatchApp handles parceling in full. getDataConfigJSON extends the
 * base's empty object with the destinations array.
 */
package com.solrerio.blesdk.device.data.watchapp

import android.os.Parcel
import android.os.Parcelable
import com.solrerio.blesdk.model.watchapp.config.ButtonEvent
import com.solrerio.blesdk.model.watchapp.config.data.CommuteTimeWatchAppDataConfig
import org.json.JSONObject

class CommuteTimeWatchApp : WatchApp {

    constructor(dataConfig: CommuteTimeWatchAppDataConfig) : super(WatchAppId.COMMUTE, dataConfig = dataConfig)

    constructor(dataConfig: CommuteTimeWatchAppDataConfig, buttonEvent: ButtonEvent) : super(
        WatchAppId.COMMUTE,
        buttonEvent = buttonEvent,
        dataConfig = dataConfig
    )

    constructor(parcel: Parcel) : super(parcel)

    /**
     * Yields one key, so two destinations become a two-element array under
     * "commuteApp._.config.destinations". WatchAppConfig merges this into the root assignment
     * object.
     */
    override fun getDataConfigJSON(): JSONObject =
        super.getDataConfigJSON()
            .put(
                "commuteApp._.config.destinations",
                org.json.JSONArray(dataConfig.destinations.toList())
            )

    /**
     * Narrows the base field by cast, so a non-commute config read from a parcel makes this throw
     * ClassCastException.
     */
    override val dataConfig: CommuteTimeWatchAppDataConfig
        get() = super.dataConfig as CommuteTimeWatchAppDataConfig

    class Creator : Parcelable.Creator<CommuteTimeWatchApp> {
        override fun createFromParcel(parcel: Parcel): CommuteTimeWatchApp {
            return CommuteTimeWatchApp(parcel)
        }

        override fun newArray(size: Int): Array<CommuteTimeWatchApp?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }

}

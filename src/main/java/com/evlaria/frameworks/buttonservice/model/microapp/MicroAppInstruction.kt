/*
 * Gives micro-app instructions a Parcelable base that stores the runtime subclass name, a
 * declaration id and a variant id, and rebuilds the matching subclass reflectively through
 * CREATOR. The parcel layout is the name string, then the declaration ordinal, then the variant
 * ordinal. CREATOR reads the name and the Parcel constructor reads the two ordinals, so subclasses
 * add their own fields after calling writeToParcel. A nested enum maps string keys and device
 * event ids to micro-app entries, each with two boolean flags.
 */
package com.evlaria.frameworks.buttonservice.model.microapp

import android.os.Parcel
import android.os.Parcelable
import com.solrerio.blesdk.device.event.DeviceEventId
import com.solrerio.blesdk.model.devicedata.DeviceData
import com.solrerio.blesdk.model.microapp.enumerate.MicroAppId
import com.solrerio.blesdk.model.microapp.enumerate.MicroAppVariantId
import java.lang.reflect.InvocationTargetException

abstract class MicroAppInstruction : Parcelable {
    /**
     * Holds the runtime class name, so a subclass instance records its own name. writeToParcel
     * puts this name first for CREATOR to load.
     */
    val className: String

    var declarationID: MicroAppId?

    var variantID: MicroAppVariantId?

    abstract val microAppData: DeviceData

    constructor(parcel: Parcel) {
        className = javaClass.name
        // The ints index values() directly, so an out-of-range int throws
        // ArrayIndexOutOfBoundsException.
        declarationID = MicroAppId.values()[parcel.readInt()]
        variantID = MicroAppVariantId.values()[parcel.readInt()]
    }

    constructor(declarationID: MicroAppId, variantID: MicroAppVariantId) {
        className = javaClass.name
        this.declarationID = declarationID
        this.variantID = variantID
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(className)
        // Writes the ordinals in the same order the Parcel constructor reads them. Both ids must
        // be non-null here, or the non-null assertion throws.
        parcel.writeInt(declarationID!!.ordinal)
        parcel.writeInt(variantID!!.ordinal)
    }

    enum class MicroAppID(val value : String, val isNeedHID: Boolean, val isNeedStreaming: Boolean) {
        UAPP_HID_MEDIA_CONTROL_MUSIC("music-control", true, false),
        UAPP_HID_MEDIA_VOL_UP_ID("music-volumn-up", true, false),
        UAPP_HID_MEDIA_VOL_DOWN_ID("music-volumn-down", true, false),
        UAPP_ACTIVITY_TAGGING_ID("activity", false, false),
        UAPP_GOAL_TRACKING_ID("goal-tracking", false, false),
        UAPP_DATE_ID("date", false, false),
        UAPP_TIME2_ID("second-time-zone", false, false),
        UAPP_ALERT_ID("alert", false, false),
        UAPP_ALARM_ID("alarm", false, false),
        UAPP_PROGRESS_ID("activity", false, false),
        UAPP_WEATHER_STANDARD("weather", false, true),
        UAPP_COMMUTE_TIME("commute-time", false, true),
        UAPP_TOGGLE_MODE("sequence", false, false),
        UAPP_RING_PHONE("ring-my-phone", false, true),
        UAPP_SELFIE("selfie", true, false),
        UAPP_STOPWATCH("stopwatch", false, false),
        UAPP_UNKNOWN("unknown", false, false);

        companion object {
            /**
             * Returns the first entry whose value matches, in declaration order. For example,
             * "activity" gives UAPP_ACTIVITY_TAGGING_ID rather than UAPP_PROGRESS_ID. An unmatched
             * string falls back to UAPP_TOGGLE_MODE, not UAPP_UNKNOWN.
             */
            fun getMicroAppId(value:String) : MicroAppID{
                for (microAppId in MicroAppID.values()) {
                    if(microAppId.value == value) {
                        return microAppId
                    }
                }
                return UAPP_TOGGLE_MODE
            }

            /**
             * Compares the raw int with DeviceEventId ordinals. The ring-my-phone event maps to
             * UAPP_RING_PHONE, either commute-time event maps to UAPP_COMMUTE_TIME, and any other
             * value maps to UAPP_UNKNOWN.
             */
            fun getMicroAppIdFromDeviceEventId(deviceEventId: Int): MicroAppID {
                if (deviceEventId == DeviceEventId.RING_MY_PHONE_MICRO_APP.ordinal) {
                    return UAPP_RING_PHONE
                }
                return if (deviceEventId == DeviceEventId.COMMUTE_TIME_ETA_MICRO_APP.ordinal || deviceEventId == DeviceEventId.COMMUTE_TIME_TRAVEL_MICRO_APP.ordinal) {
                    UAPP_COMMUTE_TIME
                } else UAPP_UNKNOWN

            }
        }
    }

    companion object {
        @JvmField
        var CREATOR: Parcelable.Creator<MicroAppInstruction> = object : Parcelable.Creator<MicroAppInstruction> {
            // The stored class name is instantiated through its Parcel constructor.
            override fun createFromParcel(parcel: Parcel): MicroAppInstruction? {
                val className = parcel.readString()
                var clazz: Class<*>
                try {
                    // Loads the class without static initialization. Names that are not
                    // MicroAppInstruction subclasses are rejected before any constructor is looked
                    // up.
                    clazz = Class.forName(className!!, false, MicroAppInstruction::class.java.classLoader)
                    if (!MicroAppInstruction::class.java.isAssignableFrom(clazz)) {
                        return null
                    }
                    var constructor = clazz.getDeclaredConstructor(Parcel::class.java)
                    constructor.isAccessible = true
                    return constructor.newInstance(parcel) as MicroAppInstruction
                } catch (e: ClassNotFoundException) {
                    e.printStackTrace()
                } catch (e: NoSuchMethodException) {
                    e.printStackTrace()
                } catch (e: IllegalAccessException) {
                    e.printStackTrace()
                } catch (e: InstantiationException) {
                    e.printStackTrace()
                } catch (e: InvocationTargetException) {
                    e.printStackTrace()
                }
                // Reached when any caught reflection step fails. The stack trace has been printed,
                // and the parcel entry comes back as null.
                return null
            }

            override fun newArray(size: Int): Array<MicroAppInstruction?> {
                return arrayOfNulls(size)
            }
        }
    }
}

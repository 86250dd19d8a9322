/*
 * Defines the abstract base for notifications that cross process boundaries as Parcelables and can
 * be converted to the SDK's AppNotification. Writing stores only the runtime class name, and the
 * companion CREATOR reads it back, loads that class by reflection and calls its Parcel
 * constructor, so each concrete subclass supplies its own fields and the (Parcel) constructor that
 * reads them. The two nested enums map one-to-one onto the SDK's type and flag enums, and toString
 * and toRemoteLogString render the object as JSON through Gson.
 */
package com.evlaria.frameworks.buttonservice.model.notification

import android.os.Parcel
import android.os.Parcelable
import com.solrerio.blesdk.device.data.notification.AppNotification
import com.solrerio.blesdk.device.data.notification.NotificationFlag
import com.solrerio.blesdk.device.data.notification.NotificationType
import com.google.gson.Gson
import com.evlaria.frameworks.buttonservice.model.LifeCountDownObject
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException

abstract class NotificationBaseObj() : Parcelable {

    /**
     * Reads nothing from the parcel; the class name was already consumed by CREATOR, so any field
     * reading happens in the subclass constructor.
     */
    constructor(parcel: Parcel) : this()

    /**
     * Must stay declared above the init block, because initializers run in declaration order;
     * placed after it, the countdown would be built with 0 instead of 7.
     */
    @JvmField
    val LIFE_COUNT_DOWN = 7
    /**
     * The lateinit properties throw UninitializedPropertyAccessException if read before a subclass
     * assigns them.
     */
    lateinit var message: String
    lateinit var title: String
    lateinit var notificationFlags: List<NotificationBaseObj.ANotificationFlag>
    val lifeCountDownObject: LifeCountDownObject
    lateinit var notificationType: ANotificationType
    lateinit var sender: String
    var uid: Int = 0

    enum class ANotificationType {
        UNSUPPORTED,
        INCOMING_CALL,
        TEXT,
        NOTIFICATION,
        EMAIL,
        CALENDAR,
        MISSED_CALL,
        REMOVED;

        /**
         * Exhaustive when over the enum, so adding a constant fails to compile until it gets an
         * SDK mapping here.
         */
        fun toSDKNotificationType(): NotificationType {
            return when (this) {
                UNSUPPORTED -> NotificationType.UNSUPPORTED
                INCOMING_CALL -> NotificationType.INCOMING_CALL
                TEXT -> NotificationType.TEXT
                NOTIFICATION -> NotificationType.NOTIFICATION
                EMAIL -> NotificationType.EMAIL
                CALENDAR -> NotificationType.CALENDAR
                MISSED_CALL -> NotificationType.MISSED_CALL
                REMOVED -> NotificationType.REMOVED
            }
        }
    }

    enum class ANotificationFlag {
        SILENT,
        IMPORTANT,
        PRE_EXISTING,
        ALLOW_USER_ACTION;

        fun toSDKNotificationFlag(): NotificationFlag {
            return when (this) {
                SILENT -> NotificationFlag.SILENT
                IMPORTANT -> NotificationFlag.IMPORTANT
                PRE_EXISTING -> NotificationFlag.PRE_EXISTING
                ALLOW_USER_ACTION -> NotificationFlag.ALLOW_USER_ACTION
            }
        }
    }

    init {
        lifeCountDownObject = LifeCountDownObject(LIFE_COUNT_DOWN)
    }

    override fun describeContents(): Int {
        return 0
    }

    abstract fun toSDKNotification(): AppNotification

    /**
     * Member extension, callable only inside this class or a scope where this object is the
     * receiver; it keeps list order and length.
     */
    fun List<ANotificationFlag>.toSDKNotificationFlags(): List<NotificationFlag> = map {
        it.toSDKNotificationFlag()
    }

    override fun toString(): String {
        // Gson serializes fields by reflection; unassigned lateinit fields are null on the JVM and
        // are omitted by Gson's default settings.
        return Gson().toJson(this)
    }

    open fun toRemoteLogString(): String = Gson().toJson(this)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only the class name is written, and it has to be the first string in the parcel because
        // createFromParcel reads it before anything else.
        parcel.writeString(javaClass.name)
    }

    companion object {
        @JvmField
        var CREATOR: Parcelable.Creator<NotificationBaseObj> = object : Parcelable.Creator<NotificationBaseObj> {
            // Instantiates the concrete subclass whose name was written by writeToParcel.
            override fun createFromParcel(parcel: Parcel): NotificationBaseObj? {
                return try {
                    // The false argument loads the class without running its static initializers;
                    // a null name throws at the !! and is not caught below.
                    val objectClass = Class.forName(parcel.readString()!!, false, NotificationBaseObj::class.java.classLoader)
                    // Returns null for a loaded class outside this hierarchy instead of building
                    // it.
                    if (!NotificationBaseObj::class.java.isAssignableFrom(objectClass)) {
                        return null
                    }
                    val constructor: Constructor<*> = objectClass.getDeclaredConstructor(Parcel::class.java)
                    // Makes private or protected Parcel constructors usable.
                    constructor.isAccessible = true
                    constructor.newInstance(parcel) as NotificationBaseObj
                } catch (e: ClassNotFoundException) {
                    e.printStackTrace()
                    null
                } catch (e: NoSuchMethodException) {
                    e.printStackTrace()
                    null
                } catch (e: IllegalAccessException) {
                    e.printStackTrace()
                    null
                } catch (e: InstantiationException) {
                    e.printStackTrace()
                    null
                } catch (e: InvocationTargetException) {
                    e.printStackTrace()
                    null
                }
            }

            override fun newArray(size: Int): Array<NotificationBaseObj?> {
                return arrayOfNulls(size)
            }
        }
    }
}

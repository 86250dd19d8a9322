/*
 * Models one notification on top of NotificationBaseObj, carrying a uid, notification type, source
 * app, title, sender, message and flags. It can be turned into an SDK AppNotification or flattened
 * into a Parcel and rebuilt from one. The Parcel reader must consume values in exactly the order
 * writeToParcel emits them, first the base class's fields and then this class's, and enum values
 * travel as ordinals. The nested AApplicationName describes an app and is Parcelable too. Its
 * companion holds a list of known apps searched by package name, with FOSSIL returned when nothing
 * matches.
 */
package com.evlaria.frameworks.buttonservice.model.notification

import android.os.Parcel
import android.os.Parcelable
import com.solrerio.blesdk.device.data.notification.AppNotification

class DianaNotificationObj : NotificationBaseObj {
    /**
     * Source app of the notification; toSDKNotification sends only its packageName, and the Parcel
     * constructor substitutes FOSSIL if none was written.
     */
    var notificationApp: AApplicationName

    /**
     * Delegates to the single-argument constructor first, so notificationApp is set before the
     * other fields are assigned. The notificationType given here is stored independently of
     * appName.notificationType; the two may differ.
     */
    constructor(uid: Int, notificationType: ANotificationType, appName: AApplicationName, title: String, sender: String, message: String, notificationFlags: List<ANotificationFlag>) : this(appName) {
        this.uid = uid
        this.notificationType = notificationType
        this.title = title
        this.sender = sender
        this.message = message
        this.notificationFlags = notificationFlags
    }

    /**
     * Reads fields in the same order writeToParcel writes them, after super(parcel) has consumed
     * the base class's share; any mismatch in order shifts every later read.
     */
    constructor(parcel: Parcel) : super(parcel) {
        this.uid = parcel.readInt()
        // The ordinal indexes straight into values(), so an out-of-range number throws
        // ArrayIndexOutOfBoundsException, and reordering ANotificationType's constants changes
        // which type a stored ordinal decodes to.
        this.notificationType = ANotificationType.values()[parcel.readInt()]
        // A null read falls back to FOSSIL, the same default getSupportedBySDKApp uses; a null
        // string read below becomes "".
        this.notificationApp = parcel.readParcelable(AApplicationName::class.java.classLoader) ?: AApplicationName.FOSSIL
        this.title = parcel.readString() ?: ""
        this.sender = parcel.readString() ?: ""
        this.message = parcel.readString() ?: ""
        // A fresh ArrayList is assigned here so that the cast inside the loop below succeeds;
        // assigning any other List type would make that cast throw.
        this.notificationFlags = arrayListOf<ANotificationFlag>()
        // Flags are stored as their ordinals
        val flagOrdinals = arrayListOf<Any?>()
        // With a null class loader the boxed Integers written by writeList come back as plain
        // numbers, hence the Number cast below.
        parcel.readList(flagOrdinals, null)
        // map is used only for its side effect; each ordinal is looked up in
        // ANotificationFlag.values(), so ordinals [0, 2] become the flags at positions 0 and 2, in
        // that order.
        flagOrdinals.map {
            (this.notificationFlags as ArrayList<ANotificationFlag>).add(ANotificationFlag.values()[(it as Number).toInt()])
        }
    }

    /**
     * Calls the base class's no-argument constructor and sets only the app, leaving every other
     * field as the base class sets it.
     */
    constructor(notificationApp: AApplicationName) : super() {
        this.notificationApp = notificationApp
    }

    /**
     * Includes only uid, app and flags; title, sender and message are never part of this string.
     */
    override fun toRemoteLogString(): String {
        return "UID=$uid, notificationApp=$notificationApp, flag=$notificationFlags"
    }

    /**
     * Maps the type and flags through their toSDK converters and passes the app's package name
     * rather than its display name; a null-free flag list becomes an array in the same order.
     */
    override fun toSDKNotification(): AppNotification {
        return AppNotification(
            notificationType.toSDKNotificationType(),
            uid,
            notificationApp.packageName,
            title,
            sender,
            message,
            notificationFlags.toSDKNotificationFlags().toTypedArray()
        )
    }

    /**
     * Base fields go first, matching super(parcel) in the reading constructor, followed by uid,
     * type ordinal, app, the three strings and the flag ordinals.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        with(parcel) {
            writeInt(uid)
            writeInt(notificationType.ordinal)
            // Writes the nested Parcelable inline through its own writeToParcel, so its four
            // values sit between the type ordinal and the title.
            writeParcelable(notificationApp, flags)
            writeString(title)
            writeString(sender)
            writeString(message)
            // Builds a new list of Int ordinals, for example flags at positions 1 and 3 become [1,
            // 3], which the reading constructor maps back through values().
            parcel.writeList(arrayListOf<Int>().apply {
                notificationFlags.map {
                    this.add(it.ordinal)
                }
            })
        }
    }

    /**
     * Data class, so two instances are equal when all four fields match; a Parcel round trip
     * yields a new but equal object.
     */
    data class AApplicationName(
        val appName: String,
        val packageName: String,
        val iconFwPath: String,
        val notificationType: ANotificationType
    ) : Parcelable {
        /**
         * Reads appName, packageName, iconFwPath and the type ordinal in the order writeToParcel
         * writes them; null strings become "".
         */
        constructor(parcel: Parcel) : this(
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            ANotificationType.values()[parcel.readInt()]
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(appName)
            parcel.writeString(packageName)
            parcel.writeString(iconFwPath)
            // Stored as an ordinal, so decoding depends on ANotificationType keeping its constant
            // order.
            parcel.writeInt(notificationType.ordinal)
        }

        /**
         * Returns 0 because no file descriptors are written.
         */
        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<AApplicationName> = object : Parcelable.Creator<AApplicationName> {
                override fun createFromParcel(parcel: Parcel): AApplicationName {
                    return AApplicationName(parcel)
                }

                override fun newArray(size: Int): Array<AApplicationName?> {
                    return arrayOfNulls(size)
                }
            }

            val BANK_OF_AMERICA = AApplicationName("Bank of America", "com.bankofamerica.eventsplanner", "icBankofamerica.bin", ANotificationType.NOTIFICATION)
            val CAPITAL_ONE = AApplicationName("Capital One", "com.ie.capitalone.uk", "icCapitalone.bin", ANotificationType.NOTIFICATION)
            val CITIBANK = AApplicationName("Citi Mobile", "com.citi.citimobile", "icCitigroup.bin", ANotificationType.NOTIFICATION)
            val MINT = AApplicationName("Mint", "com.mint", "icMint.bin", ANotificationType.NOTIFICATION)
            val PAYPAL_MOBILE_CASH = AApplicationName("PayPal", "com.paypal.android.p2pmobile", "icPaypal.bin", ANotificationType.NOTIFICATION)
            val PAYPAL_BUSINESS = AApplicationName("PayPal", "com.paypal.merchant.client", "icPaypal.bin", ANotificationType.NOTIFICATION)
            val SQUARE_CASH = AApplicationName("Square Cash", "com.squareup.cash", "icSquareUp.bin", ANotificationType.NOTIFICATION)
            val VENMO = AApplicationName("Venmo", "com.venmo", "icVenmo.bin", ANotificationType.NOTIFICATION)
            val GRUBHUB = AApplicationName("Grubhub", "com.grubhub.androido", "food_white.bin", ANotificationType.NOTIFICATION)
            val POSTMATES = AApplicationName("Postmates", "com.postmates.android", "icPostmates.bin", ANotificationType.NOTIFICATION)
            val SEAMLESS = AApplicationName("Seamless", "com.seamlessweb.android.view", "icSeamlessweb.bin", ANotificationType.NOTIFICATION)
            val BADOO = AApplicationName("Badoo", "com.badoo.mobile", "icBadoo.bin", ANotificationType.NOTIFICATION)
            val HIPCHAT = AApplicationName("Hipchat", "com.hipchat", "icHipchat.bin", ANotificationType.NOTIFICATION)
            val KIK = AApplicationName("Kik", "kik.android", "icKik.bin", ANotificationType.NOTIFICATION)
            val OUTLOOK = AApplicationName("Outlook", "com.microsoft.office.outlook", "icOutlook.bin", ANotificationType.NOTIFICATION)
            val SKYPE = AApplicationName("Skype", "com.skype.raider", "icSkype.bin", ANotificationType.NOTIFICATION)
            val SKYPE_BUSINESS = AApplicationName("Skype Business", "com.microsoft.office.lync15", "icSkypebusiness.bin", ANotificationType.NOTIFICATION)
            val SLACK = AApplicationName("Slack", "com.Slack", "icSlack.bin", ANotificationType.NOTIFICATION)
            val TELEGRAM = AApplicationName("Telegram", "org.telegram.messenger", "icTelegram.bin", ANotificationType.NOTIFICATION)
            val TINDER = AApplicationName("Tinder", "com.tinder", "icTinder.bin", ANotificationType.NOTIFICATION)
            val VIBER = AApplicationName("Viber", "com.viber.voip", "icViber.bin", ANotificationType.NOTIFICATION)
            val PANDORA = AApplicationName("Pandora", "com.pandora.android", "icPandora.bin", ANotificationType.NOTIFICATION)
            val SHAZAM = AApplicationName("Shazam", "com.shazam.android", "icShazam.bin", ANotificationType.NOTIFICATION)
            val SPOTIFY = AApplicationName("Spotify", "com.spotify.music", "icSpotify.bin", ANotificationType.NOTIFICATION)
            val FLICKR = AApplicationName("Flickr", "com.flickr.android", "icFlickr.bin", ANotificationType.NOTIFICATION)
            val FOURSQUARE = AApplicationName("Foursquare", "com.joelapenna.foursquared", "icFoursquare.bin", ANotificationType.NOTIFICATION)
            val GOOGLE_PLUS = AApplicationName("Google+", "com.google.android.apps.plus", "icGoogleplus.bin", ANotificationType.NOTIFICATION)
            val LINKEDIN = AApplicationName("LinkedIn", "com.linkedin.android", "icLinkedin.bin", ANotificationType.NOTIFICATION)
            val PINTEREST = AApplicationName("Pinterest", "com.pinterest", "icPinterest.bin", ANotificationType.NOTIFICATION)
            val SINA_WEIBO = AApplicationName("Sina Weibo", "com.sina.weibo", "icWeibo.bin", ANotificationType.NOTIFICATION)
            val TUMBLR = AApplicationName("Tumblr", "com.tumblr", "icTumblr.bin", ANotificationType.NOTIFICATION)
            val VIADEO = AApplicationName("Viadeo", "com.viadeo.android", "icViadeo.bin", ANotificationType.NOTIFICATION)
            val SWARM = AApplicationName("Swarm", "com.foursquare.robin", "icSwarm.bin", ANotificationType.NOTIFICATION)
            val ESPN = AApplicationName("ESPN", "com.espn.score_center", "icEspn.bin", ANotificationType.NOTIFICATION)
            val AIRBNB = AApplicationName("Airbnb", "com.airbnb.android", "icAirbnb.bin", ANotificationType.NOTIFICATION)
            val AMERICAN_AIRLINES = AApplicationName("American Airlines", "com.aa.android", "icAmericanairlines.bin", ANotificationType.NOTIFICATION)
            val DELTA = AApplicationName("Fly Delta", "com.delta.mobile.android", "icDelta.bin", ANotificationType.NOTIFICATION)
            val LYFT = AApplicationName("Lyft", "me.lyft.android", "icLyft.bin", ANotificationType.NOTIFICATION)
            val UBER = AApplicationName("Uber", "com.ubercab", "icUber.bin", ANotificationType.NOTIFICATION)
            val UNITED_AIRLINES = AApplicationName("United Airlines", "com.united.mobile.android", "icKakaoTalk.bin", ANotificationType.NOTIFICATION)
            /**
             * These entries carry INCOMING_CALL, MISSED_CALL, TEXT, CALENDAR and EMAIL types
             * instead of NOTIFICATION, and lookups match their packageName strings exactly, so
             * getSupportedBySDKApp("miss call") returns PHONE_MISSED_CALL.
             */
            val PHONE_INCOMING_CALL = AApplicationName("Phone", "com.apple.mobilephone", "icIncomingCall.icon", ANotificationType.INCOMING_CALL)
            val PHONE_MISSED_CALL = AApplicationName("Phone", "miss call", "icMissedCall.icon", ANotificationType.MISSED_CALL)
            val MESSAGES = AApplicationName("Messages", "text message", "icMessage.icon", ANotificationType.TEXT)
            val GOOGLE_CALENDAR = AApplicationName("Google Calendar", "com.google.android.calendar", "icCalendar.icon", ANotificationType.CALENDAR)
            val GMAIL = AApplicationName("Gmail", "com.google.android.gm", "icEmail.icon", ANotificationType.EMAIL)
            val HANGOUTS = AApplicationName("Hangouts", "com.google.android.talk", "icHangouts.icon", ANotificationType.NOTIFICATION)
            val MESSENGER = AApplicationName("Messenger", "com.facebook.orca", "icMessenger.icon", ANotificationType.NOTIFICATION)
            val WHATSAPP = AApplicationName("WhatsApp", "com.whatsapp", "icWhatsapp.icon", ANotificationType.NOTIFICATION)
            val FACEBOOK = AApplicationName("Facebook", "com.facebook.katana", "icFacebook.icon", ANotificationType.NOTIFICATION)
            val TWITTER = AApplicationName("Twitter", "com.twitter.android", "icTwitter.icon", ANotificationType.NOTIFICATION)
            val INSTAGRAM = AApplicationName("Instagram", "com.instagram.android", "icInstagram.icon", ANotificationType.NOTIFICATION)
            val SNAPCHAT = AApplicationName("Snapchat", "com.snapchat.android", "icSnapchat.icon", ANotificationType.NOTIFICATION)
            val WECHAT = AApplicationName("WeChat", "com.tencent.mm", "icWeChat.icon", ANotificationType.NOTIFICATION)
            /**
             * Shares "com.sina.weibo" with SINA_WEIBO; since WEIBO comes earlier in
             * SUPPORTED_ICON_NOTIFICATION_APPS, a lookup of that package returns WEIBO.
             */
            val WEIBO = AApplicationName("Weibo", "com.sina.weibo", "icWeibo.icon", ANotificationType.NOTIFICATION)
            val LINE = AApplicationName("Line", "jp.naver.line.android", "icLine.icon", ANotificationType.NOTIFICATION)
            val GOOGLE_FIT = AApplicationName("Google Fit", "com.google.android.apps.fitness", "", ANotificationType.NOTIFICATION)
            val KAKAO_TALK = AApplicationName("KakaoTalk", "com.kakao.talk", "icKakaoTalk.bin", ANotificationType.NOTIFICATION)
            val FOSSIL = AApplicationName("Fossil Smartwatches", "com.solrerio.wearables.fossil", "icFossil.bin", ANotificationType.NOTIFICATION)

            /**
             * Search order for both lookups follows this list, not the declaration order above,
             * and the first entry whose package matches wins. It is a mutable ArrayList, so adding
             * or removing entries at runtime changes what both lookups find.
             */
            val SUPPORTED_ICON_NOTIFICATION_APPS = arrayListOf(
                PHONE_INCOMING_CALL,
                PHONE_MISSED_CALL,
                MESSAGES,
                GOOGLE_CALENDAR,
                GMAIL,
                HANGOUTS,
                MESSAGES,
                WHATSAPP,
                FACEBOOK,
                TWITTER,
                INSTAGRAM,
                SNAPCHAT,
                WECHAT,
                WEIBO,
                LINE,
                GOOGLE_FIT,
                KAKAO_TALK,
                FOSSIL,
                BANK_OF_AMERICA,
                CITIBANK,
                CAPITAL_ONE,
                MINT,
                PAYPAL_BUSINESS,
                PAYPAL_MOBILE_CASH,
                VENMO,
                SQUARE_CASH,
                AIRBNB,
                LYFT,
                UBER,
                DELTA,
                AMERICAN_AIRLINES,
                UNITED_AIRLINES,
                ESPN,
                FLICKR,
                FOURSQUARE,
                GOOGLE_PLUS,
                LINKEDIN,
                PINTEREST,
                SINA_WEIBO,
                TUMBLR,
                VIADEO,
                PANDORA,
                SHAZAM,
                SPOTIFY,
                BADOO,
                HIPCHAT,
                KIK,
                OUTLOOK,
                SKYPE,
                SKYPE_BUSINESS,
                SLACK,
                TINDER,
                VIBER,
                TELEGRAM,
                GRUBHUB,
                POSTMATES,
                SEAMLESS,
                MESSENGER,
                SWARM
            )

            /**
             * Linear scan that returns the first entry whose packageName equals the argument, for
             * example "com.whatsapp" gives WHATSAPP. An unknown package such as "com.example"
             * falls through to FOSSIL, so the result alone cannot tell a miss from a real FOSSIL
             * match.
             */
            fun getSupportedBySDKApp(packageName: String): AApplicationName {
                SUPPORTED_ICON_NOTIFICATION_APPS.forEach {
                    if (it.packageName == packageName) {
                        return it
                    }
                }
                return AApplicationName.FOSSIL

            }

            /**
             * True exactly when getSupportedBySDKApp would find a match. That includes FOSSIL's
             * own package, "com.solrerio.wearables.fossil".
             */
            fun isPackageNameSupportedBySDK(packageName: String): Boolean {
                // any stops at the first match and returns false for an unknown package, whereas
                // getSupportedBySDKApp still returns FOSSIL in that case, so callers needing to
                // tell the two apart should check here first.
                return SUPPORTED_ICON_NOTIFICATION_APPS.any {
                    it.packageName == packageName
                }
            }
        }
    }


}

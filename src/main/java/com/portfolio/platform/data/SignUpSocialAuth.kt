/*
 * Moves the social sign-up request between Android components as a Parcelable. writeToParcel
 * writes the eight strings and then the diagnostic flag in one fixed order. The Parcel
 * constructor, reached through CREATOR.createFromParcel, reads them back in that same order.
 */
package com.portfolio.platform.data

import android.os.Parcel
import android.os.Parcelable

/**
 * What a sign-up through a social service (apple, facebook, google, wechat...) sends to the
 * server (AuthApiGuestService.registerSocial): the service, its token and the profile.
 */
data class SignUpSocialAuth(
    var service: String = "",
    var token: String = "",
    var email: String = "",
    var firstName: String = "",
    var lastName: String = "",
    var birthday: String = "",
    var gender: String = "",
    var clientId: String = "",
    var isDiagnosticEnabled: Boolean = false
) : Parcelable {

    /**
     * Reads must match the write order in writeToParcel field for field. A null string read back
     * becomes an empty string, and any non-zero int reads as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "", parcel.readString() ?: "", parcel.readString() ?: "", parcel.readString() ?: "",
        parcel.readString() ?: "", parcel.readString() ?: "", parcel.readString() ?: "", parcel.readString() ?: "",
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(service)
        parcel.writeString(token)
        parcel.writeString(email)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(birthday)
        parcel.writeString(gender)
        parcel.writeString(clientId)
        // The flag goes out as the int 1 or 0, which the Parcel constructor turns back into a
        // Boolean.
        parcel.writeInt(if (isDiagnosticEnabled) 1 else 0)
    }

    override fun describeContents(): Int = 0

    /**
     * Android looks up a static field named CREATOR when it rebuilds a Parcelable, so the
     * companion carries that name.
     */
    companion object CREATOR : Parcelable.Creator<SignUpSocialAuth> {
        override fun createFromParcel(parcel: Parcel): SignUpSocialAuth = SignUpSocialAuth(parcel)

        /**
         * The slots start as null, hence the nullable element type.
         */
        override fun newArray(size: Int): Array<SignUpSocialAuth?> = arrayOfNulls(size)
    }
}

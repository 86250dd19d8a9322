/*
 * Holds the email sign-up fields and carries them through a Parcel. writeToParcel writes seven
 * strings and then the flag, and the Parcel constructor, reached through CREATOR, reads them back
 * in that same order.
 */
package com.portfolio.platform.data

import android.os.Parcel
import android.os.Parcelable

/** What the email sign-up sends to the server (AuthApiGuestService.registerEmail). */
data class SignUpEmailAuth(
    var email: String = "",
    var password: String = "",
    var firstName: String = "",
    var lastName: String = "",
    var birthday: String = "",
    var gender: String = "",
    var clientId: String = "",
    var isDiagnosticEnabled: Boolean = false
) : Parcelable {

    /**
     * A null string read back becomes empty, and any nonzero int means diagnostics are on.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "", parcel.readString() ?: "", parcel.readString() ?: "", parcel.readString() ?: "",
        parcel.readString() ?: "", parcel.readString() ?: "", parcel.readString() ?: "", parcel.readInt() != 0
    )

    /**
     * This order must match the constructor's reads, because swapping two writes would swap those
     * fields when the object is rebuilt.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
        parcel.writeString(password)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(birthday)
        parcel.writeString(gender)
        parcel.writeString(clientId)
        // The boolean is written as 1 or 0 and read back with readInt.
        parcel.writeInt(if (isDiagnosticEnabled) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SignUpEmailAuth> {
        override fun createFromParcel(parcel: Parcel): SignUpEmailAuth = SignUpEmailAuth(parcel)

        override fun newArray(size: Int): Array<SignUpEmailAuth?> = arrayOfNulls(size)
    }
}

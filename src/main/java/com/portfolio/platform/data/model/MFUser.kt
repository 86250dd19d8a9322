/*
 * Gson reads and writes the user by the SerializedName keys. The four session token fields carry
 * no key annotation, so they go by their Kotlin names. clone gives a copy with its own
 * integrations list, and getAge turns the birthday string into a whole-year age.
 */
package com.portfolio.platform.data.model

import com.portfolio.platform.enums.AuthType
import com.portfolio.platform.enums.Unit
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The signed-in user: profile, body measures, units, commute addresses and the tokens of the
 * session. Units are the values of com.portfolio.platform.enums.Unit; gender is the name of a
 * com.portfolio.platform.enums.Gender; birthday is yyyy-MM-dd.
 */
data class MFUser(
    @SerializedName("id") var userId: String = "",
    @SerializedName("createdAt") var createdAt: String? = null,
    @SerializedName("updatedAt") var updatedAt: String? = null,
    @SerializedName("email") var email: String? = null,
    @SerializedName("authType") var authType: AuthType = AuthType.EMAIL,
    @SerializedName("username") var username: String? = null,
    @SerializedName("activeDeviceId") var activeDeviceId: String? = null,
    @SerializedName("firstName") var firstName: String = "",
    @SerializedName("lastName") var lastName: String = "",
    @SerializedName("weightInGrams") var weightInGrams: Int = 0,
    @SerializedName("heightInCentimeters") var heightInCentimeters: Int = 0,
    @SerializedName("heightUnit") var heightUnit: Unit = Unit.METRIC,
    @SerializedName("weightUnit") var weightUnit: Unit = Unit.METRIC,
    @SerializedName("distanceUnit") var distanceUnit: Unit = Unit.METRIC,
    @SerializedName("temperatureUnit") var temperatureUnit: Unit = Unit.METRIC,
    @SerializedName("home") var home: String? = null,
    @SerializedName("work") var work: String? = null,
    @SerializedName("birthday") var birthday: String? = null,
    @SerializedName("gender") var gender: String? = null,
    @SerializedName("profilePicture") var profilePicture: String? = null,
    @SerializedName("brand") var brand: String? = null,
    @SerializedName("registerDate") var registerDate: String? = null,
    @SerializedName("integrations") var integrations: List<String>? = null,
    @SerializedName("useDefaultBiometric") var isUseDefaultBiometric: Boolean = true,
    @SerializedName("useDefaultGoals") var isUseDefaultGoals: Boolean = true,
    @SerializedName("emailOptIn") var isEmailOptIn: Boolean = false,
    @SerializedName("diagnosticEnabled") var isDiagnosticEnabled: Boolean = false,
    @SerializedName("isOnboardingComplete") var isOnboardingComplete: Boolean = false,
    @SerializedName("registrationComplete") var isRegistrationComplete: Boolean = false,
    var userAccessToken: String? = null,
    var refreshToken: String? = null,
    var accessTokenExpiresAt: String? = null,
    var accessTokenExpiresIn: Int = 0
) {
    // copy() alone would hand the same integrations list object to both users. toList gives the
    // clone its own list, while strings and enums are shared as they are.
    fun clone(): MFUser = copy(integrations = integrations?.toList())

    // @JvmStatic lets Java call MFUser.getAge directly, without going through Companion.
    companion object {
        /** Whole years from [birthday] (yyyy-MM-dd) to today; 0 when it is missing or unreadable. */
        @JvmStatic
        fun getAge(birthday: String?): Int {
            // Null and empty both return here, before any parsing.
            if (birthday.isNullOrEmpty()) return 0
            // Any parse exception becomes null, and the elvis then returns 0, so an unreadable
            // birthday never throws to the caller.
            val date = try {
                // Locale.US keeps digit parsing independent of the phone's language.
                // SimpleDateFormat is lenient by default, so an out-of-range value such as month
                // 13 rolls over into the next year instead of failing.
                SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(birthday)
            } catch (e: Exception) {
                null
            } ?: return 0
            val born = Calendar.getInstance().apply { time = date }
            val today = Calendar.getInstance()
            // Starts from the difference in years, takes one off if this year's birthday has not
            // come yet, and clamps a negative result from a future birthday to 0.
            var age = today.get(Calendar.YEAR) - born.get(Calendar.YEAR)
            // Example: born in month 8 on day 15, and today is month 8, day 14, thirty-four years
            // later. The year difference of 34 drops to 33; on day 15 it stays 34.
            if (today.get(Calendar.MONTH) < born.get(Calendar.MONTH) ||
                (today.get(Calendar.MONTH) == born.get(Calendar.MONTH) &&
                    today.get(Calendar.DAY_OF_MONTH) < born.get(Calendar.DAY_OF_MONTH))) age--
            return if (age < 0) 0 else age
        }
    }
}

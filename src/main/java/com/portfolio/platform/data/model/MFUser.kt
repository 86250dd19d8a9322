package com.portfolio.platform.data.model

import com.portfolio.platform.enums.AuthType
import com.portfolio.platform.enums.Unit
import com.google.gson.annotations.SerializedName as re2
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The signed-in user: profile, body measures, units, commute addresses and the tokens of the
 * session. Units are the values of com.portfolio.platform.enums.Unit; gender is the name of a
 * com.portfolio.platform.enums.Gender; birthday is yyyy-MM-dd.
 */
data class MFUser(
    @re2("id") var userId: String = "",
    @re2("createdAt") var createdAt: String? = null,
    @re2("updatedAt") var updatedAt: String? = null,
    @re2("email") var email: String? = null,
    @re2("authType") var authType: AuthType = AuthType.EMAIL,
    @re2("username") var username: String? = null,
    @re2("activeDeviceId") var activeDeviceId: String? = null,
    @re2("firstName") var firstName: String = "",
    @re2("lastName") var lastName: String = "",
    @re2("weightInGrams") var weightInGrams: Int = 0,
    @re2("heightInCentimeters") var heightInCentimeters: Int = 0,
    @re2("heightUnit") var heightUnit: Unit = Unit.METRIC,
    @re2("weightUnit") var weightUnit: Unit = Unit.METRIC,
    @re2("distanceUnit") var distanceUnit: Unit = Unit.METRIC,
    @re2("temperatureUnit") var temperatureUnit: Unit = Unit.METRIC,
    @re2("home") var home: String? = null,
    @re2("work") var work: String? = null,
    @re2("birthday") var birthday: String? = null,
    @re2("gender") var gender: String? = null,
    @re2("profilePicture") var profilePicture: String? = null,
    @re2("brand") var brand: String? = null,
    @re2("registerDate") var registerDate: String? = null,
    @re2("integrations") var integrations: List<String>? = null,
    @re2("useDefaultBiometric") var isUseDefaultBiometric: Boolean = true,
    @re2("useDefaultGoals") var isUseDefaultGoals: Boolean = true,
    @re2("emailOptIn") var isEmailOptIn: Boolean = false,
    @re2("diagnosticEnabled") var isDiagnosticEnabled: Boolean = false,
    @re2("isOnboardingComplete") var isOnboardingComplete: Boolean = false,
    @re2("registrationComplete") var isRegistrationComplete: Boolean = false,
    var userAccessToken: String? = null,
    var refreshToken: String? = null,
    var accessTokenExpiresAt: String? = null,
    var accessTokenExpiresIn: Int = 0
) {
    fun clone(): MFUser = copy(integrations = integrations?.toList())

    companion object {
        /** Whole years from [birthday] (yyyy-MM-dd) to today; 0 when it is missing or unreadable. */
        @JvmStatic
        fun getAge(birthday: String?): Int {
            if (birthday.isNullOrEmpty()) return 0
            val date = try {
                SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(birthday)
            } catch (e: Exception) {
                null
            } ?: return 0
            val born = Calendar.getInstance().apply { time = date }
            val today = Calendar.getInstance()
            var age = today.get(Calendar.YEAR) - born.get(Calendar.YEAR)
            if (today.get(Calendar.MONTH) < born.get(Calendar.MONTH) ||
                (today.get(Calendar.MONTH) == born.get(Calendar.MONTH) &&
                    today.get(Calendar.DAY_OF_MONTH) < born.get(Calendar.DAY_OF_MONTH))) age--
            return if (age < 0) 0 else age
        }
    }
}

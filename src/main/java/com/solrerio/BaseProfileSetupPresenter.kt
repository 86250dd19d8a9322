/*
 * Declares the calls a profile setup view makes on its presenter: setters for gender, email, names
 * and the diagnostic and terms flags, a birthday change with its calendar, and account creation,
 * on top of BasePresenter's start and stop.
 */
package com.solrerio

import com.portfolio.platform.enums.Gender
import java.util.Calendar
import java.util.Date

/**
 * Presenter of the screen that ProfileSetupPresenter drives: the calls its view makes on it.
 */
abstract class BaseProfileSetupPresenter : BasePresenter() {
    abstract fun setGender(gender: Gender)
    abstract fun setEmail(email: String)
    abstract fun setFirstName(firstName: String)
    abstract fun setLastName(lastName: String)
    abstract fun onBirthDayChanged(data: Date, calendar: Calendar)
    abstract fun setDiagnosticEnabled(enabled: Boolean)
    abstract fun setTermsAccepted(accepted: Boolean)
    abstract fun createAccount()
    abstract fun getBirthdayCalendar(): Calendar
    abstract fun showBirthDate()
    abstract fun showDefaultBirthday()
}
